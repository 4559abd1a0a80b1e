/*
 * Factory that hands out new do-nothing metrics and keeps no state, so every path below it
 * resolves to this same instance.
 */
package welsatra.metrics.noop;

import welsatra.metrics.services.AbstractMetric;
import welsatra.metrics.services.Counter;
import welsatra.metrics.services.Histogram;
import welsatra.metrics.services.Meter;
import welsatra.metrics.services.Metrics;
import welsatra.metrics.services.Timer;
import welsatra.metrics.services.config.MetricsInvalidValueException;

/**
 * Metrics that record nothing, given while metrics are off or no provider is installed.
 */
public final class NoOpMetrics implements Metrics{

    @Override
    public Metrics createMetrics(String... path){
        // An empty path is refused, as the Metrics contract states, even though no child would be
        // built.
        if(path.length == 0){
            throw new MetricsInvalidValueException("A child Metrics needs a path.");
        }
        // Every child path is this object, so a whole tree of NoOp paths is one instance.
        return this;
    }

    @Override
    public Counter createCounter(){
        // Each call returns a new counter that nothing tracks, which is why remove needs no
        // lookup.
        return new NoOpCounter();
    }

    @Override
    public Meter createMeter(){
        return new NoOpMeter();
    }

    @Override
    public Histogram createHistogram(){
        return new NoOpHistogram();
    }

    @Override
    public Timer createTimer(){
        return new NoOpTimer();
    }

    /**
     * Nothing is held, so every removal succeeds.
     */
    @Override
    public boolean remove(AbstractMetric metric){
        return true;
    }
}
