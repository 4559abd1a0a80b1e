/*
 * Shared contract tests for Metrics implementations: a concrete subclass names the classes it
 * expects an enabled service to produce, and each test checks that createMetrics and the create
 * methods for meter, histogram, counter and timer return exactly those classes. A parallel set of
 * _disabled tests uses a service with metrics switched off and expects the NoOp types whatever the
 * subclass returns. The remaining tests cover nesting a Metrics under another and how empty or
 * blank paths are handled.
 */
package welsatra.metrics.services;

import org.junit.Assert;
import org.junit.Test;

import welsatra.metrics.noop.NoOpCounter;
import welsatra.metrics.noop.NoOpHistogram;
import welsatra.metrics.noop.NoOpMeter;
import welsatra.metrics.noop.NoOpMetrics;
import welsatra.metrics.noop.NoOpTimer;
import welsatra.metrics.services.config.MetricsInvalidValueException;

public abstract class MetricsApiTest extends AbstractMetricsUnitTest{

    /**
     * Must return the exact runtime class, since the tests compare getClass with assertEquals
     * rather than using instanceof, so a subclass of the expected type fails.
     */
    protected abstract Class<? extends Metrics> getExpectedMetricsClass();

    protected abstract Class<? extends Meter> getExpectedMeterClass();

    protected abstract Class<? extends Histogram> getExpectedHistogramClass();

    protected abstract Class<? extends Counter> getExpectedCounterClass();

    protected abstract Class<? extends Timer> getExpectedTimerClass();

    /**
     * Each test builds its own service and Metrics, so no state carries between tests.
     */
    @Test
    public void testMetricsClass(){
        MetricsService service  = createSavableMetricsService();
        Metrics metrics = service.createMetrics("path");
        Assert.assertNotNull(metrics);
        Assert.assertEquals(getExpectedMetricsClass(), metrics.getClass());
    }

    @Test
    public void testMeterClass(){
        MetricsService service  = createSavableMetricsService();
        Metrics metrics = service.createMetrics("path");
        Meter meter = metrics.createMeter();
        Assert.assertNotNull(meter);
        Assert.assertEquals(getExpectedMeterClass(), meter.getClass());
    }

    @Test
    public void testHistogramClass(){
        MetricsService service  = createSavableMetricsService();
        Metrics metrics = service.createMetrics("path");
        Histogram hist = metrics.createHistogram();
        Assert.assertNotNull(hist);
        Assert.assertEquals(getExpectedHistogramClass(), hist.getClass());
    }

    @Test
    public void testCounterClass(){
        MetricsService service  = createSavableMetricsService();
        Metrics metrics = service.createMetrics("path");
        Counter counter = metrics.createCounter();
        Assert.assertNotNull(counter);
        Assert.assertEquals(getExpectedCounterClass(), counter.getClass());
    }

    @Test
    public void testTimerClass(){
        MetricsService service  = createSavableMetricsService();
        Metrics metrics = service.createMetrics("path");
        Timer timer = metrics.createTimer();
        Assert.assertNotNull(timer);
        Assert.assertEquals(getExpectedTimerClass(), timer.getClass());
    }

    /**
     * Only checks that nesting returns a non-null Metrics; how the two paths are joined is not
     * asserted.
     */
    @Test
    public void testMetricsCreateMetrics(){
        MetricsService service  = createSavableMetricsService();
        String start = "path";
        String end = "myPath";
        Metrics metrics = service.createMetrics(start);
        Metrics secondMetrics = metrics.createMetrics(end);
        Assert.assertNotNull(secondMetrics);
    }

    /**
     * The disabled checks hard-code the NoOp classes, so they apply to every subclass regardless
     * of its expected-class methods.
     */
    @Test
    public void testMetricsClass_disabled(){
        MetricsService service  = createDisabledMetricsService();
        Metrics metrics = service.createMetrics("path");
        Assert.assertNotNull(metrics);
        Assert.assertEquals(NoOpMetrics.class, metrics.getClass());
    }

    @Test
    public void testMeterClass_disabled(){
        MetricsService service  = createDisabledMetricsService();
        Metrics metrics = service.createMetrics("path");
        Meter meter = metrics.createMeter();
        Assert.assertNotNull(meter);
        Assert.assertEquals(NoOpMeter.class, meter.getClass());
    }

    @Test
    public void testHistogramClass_disabled(){
        MetricsService service  = createDisabledMetricsService();
        Metrics metrics = service.createMetrics("path");
        Histogram hist = metrics.createHistogram();
        Assert.assertNotNull(hist);
        Assert.assertEquals(NoOpHistogram.class, hist.getClass());
    }

    @Test
    public void testCounterClass_disabled(){
        MetricsService service  = createDisabledMetricsService();
        Metrics metrics = service.createMetrics("path");
        Counter counter = metrics.createCounter();
        Assert.assertNotNull(counter);
        Assert.assertEquals(NoOpCounter.class, counter.getClass());
    }

    @Test
    public void testTimerClass_disabled(){
        MetricsService service  = createDisabledMetricsService();
        Metrics metrics = service.createMetrics("path");
        Timer timer = metrics.createTimer();
        Assert.assertNotNull(timer);
        Assert.assertEquals(NoOpTimer.class, timer.getClass());
    }

    /**
     * Confirms that a disabled Metrics still returns a child Metrics rather than null.
     */
    @Test
    public void testCreateMetrics_disabled(){
        MetricsService service  = createDisabledMetricsService();
        String start = "path";
        String end = "myPath";
        Metrics metrics = service.createMetrics(start);
        Metrics secondMetrics = metrics.createMetrics(end);
        Assert.assertNotNull(secondMetrics);
    }

    /**
     * Passes only if MetricsInvalidValueException is thrown; the trigger here is calling
     * createMetrics with no path on an existing Metrics.
     */
    @Test(expected = MetricsInvalidValueException.class)
    public void testCreateMetrics_empty(){
        Metrics metrics = createMetrics();
        metrics.createMetrics();
    }

    /**
     * Unlike the no-path case above, an empty string given straight to the service, here the one
     * built without a config map, is accepted and yields a non-null Metrics.
     */
    @Test
    public void testCreateMetrics_blank(){
        MetricsService service  = createUnsavableMetricsService();
        Metrics metrics = service.createMetrics("");
        Assert.assertNotNull(metrics);
    }
}
