package welsatra.metrics.services;

/**
 * A count that goes up and down, starting at 0.
 */
public abstract class Counter extends AbstractMetric{

    public abstract void inc();

    public abstract void inc(long n);

    public abstract void dec();

    public abstract void dec(long n);

    public abstract long getCount();
}
