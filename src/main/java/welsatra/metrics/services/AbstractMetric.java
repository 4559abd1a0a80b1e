package welsatra.metrics.services;

/**
 * The base of every metric a Metrics creates and removes.
 */
public abstract class AbstractMetric{
}
