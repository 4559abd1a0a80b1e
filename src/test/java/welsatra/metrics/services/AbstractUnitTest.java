/*
 * Base for unit tests that logs each test method's name at INFO before and after it runs, using
 * JUnit's TestName rule.
 */
package welsatra.metrics.services;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TestName;

public abstract class AbstractUnitTest {
    private static final Logger LOGGER = Logger.getLogger(AbstractMetricsUnitTest.class.getSimpleName());

    /**
     * JUnit 4 applies rules only on public fields; the rule gives setUp and tearDown the running
     * method's name.
     */
    @Rule
    public final TestName _testName = new TestName();

    protected AbstractUnitTest(){}

    @Before
    public void setUp(){
        println(_testName.getMethodName(), " starting.");
    }

    @After
    public void tearDown(){
        println(_testName.getMethodName(), " complete!");
        println();
    }

    /**
     * Joins the arguments with no separator; with no arguments it logs an empty message, which
     * tearDown uses as a spacer.
     */
    protected void println(String... args){
        StringBuilder sb = new StringBuilder();
        for(String s : args){
            sb.append(s);
        }
        LOGGER.log(Level.INFO, sb.toString());
    }
}
