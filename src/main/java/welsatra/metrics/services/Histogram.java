package welsatra.metrics.services;

/**
 * Records the distribution of values.
 */
public abstract class Histogram extends AbstractMetric{

    public abstract void update(int value);

    public abstract void update(long value);
}
