package welsatra.metrics.services;

/**
 * Marks events; the count is the number of events marked.
 */
public abstract class Meter extends AbstractMetric{

    public abstract void mark();

    public abstract void mark(long n);

    public abstract long getCount();
}
