package welsatra.metrics.services;

import java.util.Iterator;
import java.util.ServiceLoader;
import java.util.function.Predicate;

import welsatra.metrics.noop.NoOpMetrics;
import welsatra.metrics.services.config.MetricsConfig;

/**
 * Hands out Metrics: from the installed MetricsServiceProvider while the config has metrics on,
 * NoOpMetrics while they are off or when no provider is installed.
 */
public class MetricsService{

    private final MetricsConfig _config;

    /**
     * The first provider found with the thread's context class loader, or null for none.
     */
    private final MetricsServiceProvider _provider;

    private Predicate<String> _filter;

    public MetricsService(MetricsConfig config){
        if(config == null){
            throw new MetricsInitializationException("A MetricsService needs a MetricsConfig.");
        }
        _config = config;
        Iterator<MetricsServiceProvider> providers = ServiceLoader.load(MetricsServiceProvider.class).iterator();
        _provider = providers.hasNext() ? providers.next() : null;
    }

    public MetricsConfig getConfig(){
        return _config;
    }

    /**
     * Sets the filter of metric names that the provider applies; null for none.
     */
    public void setFilter(Predicate<String> filter){
        _filter = filter;
    }

    public Predicate<String> getFilter(){
        return _filter;
    }

    public Metrics createMetrics(String... path){
        return createMetrics((Metrics) null, path);
    }

    /**
     * Returns the Metrics at the path below the parent, the root when the parent is null. With no
     * path this is the parent itself.
     */
    public Metrics createMetrics(Metrics parent, String... path){
        if(!_config.isMetricsEnabled() || (parent == null && _provider == null)){
            return new NoOpMetrics();
        }
        if(parent == null){
            return _provider.createMetrics(this, path);
        }
        return path.length == 0 ? parent : parent.createMetrics(path);
    }
}
