/*
 * Factory helpers that build MetricsService instances from MetricsConfigTestBuilder for metrics
 * tests, in enabled, disabled and map-configured forms, plus a Metrics rooted at a fixed test
 * path. The savable and disabled services both go through createServiceForConfigMap, so both start
 * from an empty config map.
 */
package welsatra.metrics.services;

import java.util.HashMap;
import java.util.Map;

import welsatra.metrics.services.config.MetricsConfigTestBuilder;

public abstract class AbstractMetricsUnitTest extends AbstractUnitTest{

    protected static final String TEST_PATH_ROOT = "TestingPath";

    /**
     * Each call builds a fresh enabled service, so Metrics from different calls share no service.
     */
    protected final Metrics createMetrics(){
        return createSavableMetricsService()
                .createMetrics(TEST_PATH_ROOT);

    }

    protected final MetricsService createUnsavableMetricsService(){
        return new MetricsService(
                new MetricsConfigTestBuilder().build());
    }

    protected final MetricsService createSavableMetricsService(){
        return createServiceForConfigMap(new HashMap<>());
    }

    /**
     * The service is built enabled and then switched off through its live config, so this false
     * wins over the true that createServiceForConfigMap sets.
     */
    protected final MetricsService createDisabledMetricsService(){
        MetricsService service = createSavableMetricsService();
        service.getConfig().setMetricsEnabled(false);
        return service;
    }

    protected final MetricsService createServiceForConfigMap(Map<String, Object> configMap){
        MetricsService service = new MetricsService(
                new MetricsConfigTestBuilder()
                        .withMap(configMap)
                        .build());

        // Forces metrics on after building, overriding any enabled setting carried in the map.
        service.getConfig().setMetricsEnabled(true);

        return service;
    }

}
