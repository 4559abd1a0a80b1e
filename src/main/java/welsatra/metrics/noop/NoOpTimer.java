package welsatra.metrics.noop;

import welsatra.metrics.services.Timer;

/**
 * A timer whose contexts time nothing.
 */
public final class NoOpTimer extends Timer{

    private static final Context CONTEXT = () -> {};

    @Override
    public Context start(){
        return CONTEXT;
    }
}
