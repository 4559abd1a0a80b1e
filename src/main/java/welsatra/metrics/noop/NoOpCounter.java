/*
 * Counter whose updates do nothing, so getCount reports 0 however often inc or dec is called.
 */
package welsatra.metrics.noop;

import welsatra.metrics.services.Counter;

/**
 * A counter that stays at 0.
 */
public final class NoOpCounter extends Counter{

    @Override
    public void inc(){
    }

    @Override
    public void inc(long n){
    }

    @Override
    public void dec(){
    }

    @Override
    public void dec(long n){
    }

    @Override
    public long getCount(){
        return 0;
    }
}
