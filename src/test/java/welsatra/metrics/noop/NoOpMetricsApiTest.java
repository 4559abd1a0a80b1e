/*
 * Supplies the expected classes for the inherited MetricsApiTest checks. A service with no
 * provider returns NoOpMetrics, whose factory methods give NoOpMeter, NoOpHistogram, NoOpCounter
 * and NoOpTimer.
 */
package welsatra.metrics.noop;

import welsatra.metrics.services.Counter;
import welsatra.metrics.services.Histogram;
import welsatra.metrics.services.Meter;
import welsatra.metrics.services.Metrics;
import welsatra.metrics.services.MetricsApiTest;
import welsatra.metrics.services.Timer;

/**
 * With no provider installed, an enabled service gives the NoOp classes.
 */
public class NoOpMetricsApiTest extends MetricsApiTest{

    @Override
    protected Class<? extends Metrics> getExpectedMetricsClass(){
        // MetricsService.createMetrics falls back to NoOpMetrics when ServiceLoader finds no
        // provider.
        return NoOpMetrics.class;
    }

    @Override
    protected Class<? extends Meter> getExpectedMeterClass(){
        return NoOpMeter.class;
    }

    @Override
    protected Class<? extends Histogram> getExpectedHistogramClass(){
        return NoOpHistogram.class;
    }

    @Override
    protected Class<? extends Counter> getExpectedCounterClass(){
        return NoOpCounter.class;
    }

    @Override
    protected Class<? extends Timer> getExpectedTimerClass(){
        return NoOpTimer.class;
    }
}
