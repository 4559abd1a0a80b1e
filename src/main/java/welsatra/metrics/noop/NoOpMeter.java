package welsatra.metrics.noop;

import welsatra.metrics.services.Meter;

/**
 * A meter that ignores marks and stays at 0.
 */
public final class NoOpMeter extends Meter{

    @Override
    public void mark(){
    }

    @Override
    public void mark(long n){
    }

    @Override
    public long getCount(){
        return 0;
    }
}
