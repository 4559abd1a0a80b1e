/*
 * Checks MetricsService construction and its entry points: a null configuration must fail with
 * MetricsInitializationException, a filter can be set, null included, and createMetrics returns a
 * non-null Metrics for a plain path, a parent Metrics, a null parent, an omitted path and an empty
 * path. Most tests use the service built without a config map, and the removal test uses the
 * helper Metrics to confirm remove succeeds for each metric kind.
 */
package welsatra.metrics.services;

import java.util.ArrayList;
import java.util.List;

import org.junit.Assert;
import org.junit.Test;

public class MetricsServiceTest extends AbstractMetricsUnitTest{

    @Test(expected = MetricsInitializationException.class)
    public void testNullInit(){
        MetricsService service = new MetricsService(null);
        // Reached only if the constructor does not throw; Assert.fail raises an AssertionError,
        // which is not the expected exception, so the test then fails with this message.
        Assert.fail("Created service with null configuration." + service);
    }

    @Test
    public void testSetFilter(){
        MetricsService service  = createUnsavableMetricsService();
        // The filter takes a name and accepts everything; the assertTrue(true) lines only mark
        // that setting a filter, or passing null, threw nothing.
        service.setFilter((name) -> true);
        Assert.assertTrue(true);
    }

    @Test
    public void testSetFilter_null(){
        MetricsService service  = createUnsavableMetricsService();
        service.setFilter(null);
        Assert.assertTrue(true);
    }

    @Test
    public void testGetConfig(){
        MetricsService service  = createUnsavableMetricsService();
        Assert.assertNotNull(service.getConfig());
    }

    @Test
    public void testCreateMetrics(){
        MetricsService service  = createUnsavableMetricsService();
        Metrics metrics = service.createMetrics("Success");
        Assert.assertNotNull(metrics);
    }

    @Test
    public void testCreateMetricsFromMetrics(){
        MetricsService service  = createUnsavableMetricsService();
        Metrics metrics = service.createMetrics("Success");
        Metrics childMetrics = service.createMetrics(metrics, "Another Success");
        Assert.assertNotNull(childMetrics);
    }

    @Test
    public void testCreateMetricsFromMetrics_nullMetrics(){
        MetricsService service  = createUnsavableMetricsService();
        // The cast selects the overload taking a parent Metrics; a null parent still yields a
        // non-null child.
        Metrics childMetrics = service.createMetrics((Metrics) null, "Another Success");
        Assert.assertNotNull(childMetrics);
    }

    @Test
    public void testCreateMetricsFromMetrics_emptyPath(){
        MetricsService service  = createUnsavableMetricsService();
        Metrics metrics = service.createMetrics("Success");
        // Passing only the parent, with no path, is accepted here, whereas createMetrics with no
        // path on a Metrics throws in MetricsApiTest.
        Metrics childMetrics = service.createMetrics(metrics);
        Assert.assertNotNull(childMetrics);
    }

    @Test
    public void testCreateMetricsFromMetrics_blankPath(){
        MetricsService service  = createUnsavableMetricsService();
        Metrics metrics = service.createMetrics("Success");
        Metrics childMetrics = service.createMetrics(metrics, "");
        Assert.assertNotNull(childMetrics);
    }

    @Test
    public void testMetricRemoval(){
        Metrics metrics = createMetrics();
        List<String> failures= new ArrayList<>();
        AbstractMetric metric  = metrics.createCounter();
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
