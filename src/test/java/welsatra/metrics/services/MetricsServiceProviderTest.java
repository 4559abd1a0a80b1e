/*
 * Exercises the metric types obtained from the enabled test service rooted at TEST_PATH_ROOT and
 * asserts that this setup hands out the NoOp implementations for Metrics, Timer, Meter, Counter
 * and Histogram. The operation tests apply a change once and then check the count with a branch: a
 * NoOp metric must still report zero, while any other implementation must report the exact amount
 * applied. Each test that creates a metric removes it through the same Metrics at the end, and the
 * removal test checks that remove reports success for each kind.
 */
package welsatra.metrics.services;

import java.util.ArrayList;
import java.util.List;

import org.junit.Assert;
import org.junit.Test;

import welsatra.metrics.noop.NoOpCounter;
import welsatra.metrics.noop.NoOpHistogram;
import welsatra.metrics.noop.NoOpMeter;
import welsatra.metrics.noop.NoOpMetrics;
import welsatra.metrics.noop.NoOpTimer;

public class MetricsServiceProviderTest extends AbstractMetricsUnitTest {

    @Test
    public void testMetricsClass() throws Exception{
        Metrics createMetrics = createMetrics();
        // The simple class name is logged so the chosen implementation shows in the test output
        // even when the assertion passes.
        println("Creating Metrics class of type: ", createMetrics.getClass().getSimpleName());
        Assert.assertTrue(createMetrics instanceof NoOpMetrics);
    }

    @Test
    public void testTimer() throws Exception{
        Metrics metrics = createMetrics();
        Timer metric = metrics.createTimer();
        println("Creating Timer of type: ", metric.getClass().getSimpleName());
        Assert.assertTrue(metric instanceof NoOpTimer);
        // Removal comes after the assertion, so it is skipped when the assertion fails.
        metrics.remove(metric);
    }

    @Test
    public void testMeter() throws Exception{
        Metrics metrics = createMetrics();
        Meter metric = metrics.createMeter();
        println("Creating Meter of type: ", metric.getClass().getSimpleName());
        Assert.assertTrue(metric instanceof NoOpMeter);
        metrics.remove(metric);
    }

    @Test
    public void testCounter() throws Exception{
        Metrics metrics = createMetrics();
        Counter metric = metrics.createCounter();
        println("Creating Counter of type: ", metric.getClass().getSimpleName());
        Assert.assertTrue(metric instanceof NoOpCounter);
        metrics.remove(metric);
    }

    @Test
    public void testHistogram() throws Exception{
        Metrics metrics = createMetrics();
        Histogram metric = metrics.createHistogram();
        println("Creating Histogram of type: ", metric.getClass().getSimpleName());
        Assert.assertTrue(metric instanceof NoOpHistogram);
        metrics.remove(metric);
    }

    @Test
    public void testTimerStart() throws Exception{
        Metrics metrics = createMetrics();
        Timer metric = metrics.createTimer();
        // start must return a non-null Context here, NoOp included, since callers close what it
        // returns.
        Assert.assertTrue(metric.start() != null);
        metrics.remove(metric);
    }

    @Test
    public void testTimerClose() throws Exception{
        Metrics metrics = createMetrics();
        Timer metric =  metrics.createTimer();
        // Passes as long as start and close throw nothing; no duration is read back.
        Timer.Context context = metric.start();
        context.close();
        metrics.remove(metric);
    }

    @Test
    public void testMeterMark() throws Exception{
        Metrics metrics = createMetrics();
        Meter metric = metrics.createMeter();
        metric.mark();
        // The branch lets one test cover both behaviours: a NoOpMeter ignores mark() and stays at
        // 0, while a counting meter records one event.
        if(metric instanceof NoOpMeter){
            Assert.assertTrue(metric.getCount() == 0);
        } else {
            Assert.assertTrue(metric.getCount() == 1);
        }
        metrics.remove(metric);
    }

    @Test
    public void testMeterMarkLong() throws Exception{
        Metrics metrics = createMetrics();
        Meter metric = metrics.createMeter();
        // Marks 1000 events in one call, so a counting meter must reach 1000, not 1; the message
        // shows the actual count when it does not.
        metric.mark(1000L);
        if(metric instanceof NoOpMeter){
            Assert.assertTrue(metric.getCount() == 0);
        } else {
            Assert.assertTrue("Count " +  metric.getCount() + " is not equal to 1000L!",
                    metric.getCount() == 1000);
        }
        metrics.remove(metric);
    }

    @Test
    public void testHistogramUpdateInt() throws Exception{
        Metrics metrics = createMetrics();
        Histogram metric = metrics.createHistogram();
        // Histograms expose no count here, so the int and long update tests only prove that update
        // accepts the value without throwing.
        metric.update(100);
        metrics.remove(metric);
    }

    @Test
    public void testHistogramUpdateLong() throws Exception{
        Metrics metrics = createMetrics();
        Histogram metric = metrics.createHistogram();

        metric.update(10000L);
        metrics.remove(metric);
    }

    @Test
    public void testCounterDec() throws Exception{
        Metrics metrics = createMetrics();
        Counter metric = metrics.createCounter();
        // dec() with no argument subtracts one from zero, giving -1 for a counting implementation.
        metric.dec();
        if(metric instanceof NoOpCounter){
            Assert.assertTrue(metric.getCount() == 0);
        } else {
            Assert.assertTrue(metric.getCount() == -1);
        }
        metrics.remove(metric);
    }

    @Test
    public void testCounterDecLong() throws Exception{
        Metrics metrics = createMetrics();
        Counter metric = metrics.createCounter();
        // dec(100L) from zero gives -100; the inc tests below mirror this with 1 and 100.
        metric.dec(100L);
        if(metric instanceof NoOpCounter){
            Assert.assertTrue(metric.getCount() == 0);
        } else {
            Assert.assertTrue(metric.getCount() == -100);
        }
        metrics.remove(metric);
    }

    @Test
    public void testCounterInc() throws Exception{
        Metrics metrics = createMetrics();
        Counter metric = metrics.createCounter();
        metric.inc();
        if(metric instanceof NoOpCounter){
            Assert.assertTrue(metric.getCount() == 0);
        } else {
            Assert.assertTrue(metric.getCount() == 1);
        }
        metrics.remove(metric);
    }

    @Test
    public void testCounterIncLong() throws Exception{
        Metrics metrics = createMetrics();
        Counter metric = metrics.createCounter();
        metric.inc(100L);
        if(metric instanceof NoOpCounter){
            Assert.assertTrue(metric.getCount() == 0);
        } else {
            Assert.assertTrue(metric.getCount() == 100);
        }
        metrics.remove(metric);
    }

    /**
     * Failures are collected rather than asserted one by one, so a single run reports every metric
     * type that could not be removed, each on its own line.
     */
    @Test
    public void testMetricRemoval()throws Exception{
        Metrics metrics = createMetrics();
        List<String> failures= new ArrayList<>();
        // Declared as AbstractMetric so one variable can hold a counter, meter, histogram and
        // timer in turn, which compiles only because all four share that type.
        AbstractMetric metric = metrics.createCounter();
        if(!metrics.remove(metric)){
            failures.add("Did not successfully remove " + metric.getClass().getSimpleName());
        }

        metric = metrics.createMeter();
        if(!metrics.remove(metric)){
            failures.add("Did not successfully remove " + metric.getClass().getSimpleName());
        }

        metric = metrics.createHistogram();
        if(!metrics.remove(metric)){
            failures.add("Did not successfully remove " + metric.getClass().getSimpleName());
        }

        metric = metrics.createTimer();
        if(!metrics.remove(metric)){
            failures.add("Did not successfully remove " + metric.getClass().getSimpleName());
        }

        if(!failures.isEmpty()){
            StringBuilder sb = new StringBuilder();
            for(String s : failures){
                sb.append(s);
                sb.append("\n");
            }
            Assert.fail(sb.toString());
        }
    }
}
