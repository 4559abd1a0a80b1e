package welsatra.metrics.services;

/**
 * The metrics at one path, and the factory of the metrics and child paths below it.
 */
public interface Metrics{

    /**
     * Returns the Metrics at the given path below this one.
     *
     * @throws welsatra.metrics.services.config.MetricsInvalidValueException when no path is given
     */
    Metrics createMetrics(String... path);

    Counter createCounter();

    Meter createMeter();

    Histogram createHistogram();

    Timer createTimer();

    /**
     * Returns true when the metric was one this Metrics handed out and is removed.
     */
    boolean remove(AbstractMetric metric);
}
