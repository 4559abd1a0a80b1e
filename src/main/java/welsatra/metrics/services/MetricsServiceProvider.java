package welsatra.metrics.services;

/**
 * The implementation of metrics that a MetricsService uses while metrics are on. A caller plugs
 * one in with a META-INF/services/welsatra.metrics.services.MetricsServiceProvider entry; the
 * service takes the first that java.util.ServiceLoader finds when it is built.
 */
public interface MetricsServiceProvider{

    /**
     * Returns the Metrics at the given path, the root when the path is empty. The service gives
     * the config and the name filter (getConfig(), getFilter()).
     */
    Metrics createMetrics(MetricsService service, String... path);
}
