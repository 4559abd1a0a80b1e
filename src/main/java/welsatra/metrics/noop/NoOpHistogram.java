package welsatra.metrics.noop;

import welsatra.metrics.services.Histogram;

/**
 * A histogram that ignores its values.
 */
public final class NoOpHistogram extends Histogram{

    @Override
    public void update(int value){
    }

    @Override
    public void update(long value){
    }
}
