package welsatra.metrics.services.config;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import welsatra.metrics.services.AbstractUnitTest;

/**
 * {@code AbstractConfigUnitTest} is the base class from which other config test
 * classes extend.
 * 
 *
 */
public class AbstractConfigUnitTest extends AbstractUnitTest {

    /**
     * Returns an {@code MetricsConfig} object that saves to a {@code HashMap}.
     * 
     * @return a new object
     */
    protected final MetricsConfig createSavableConfig() {

        // Each call gets its own new map, so options saved by one test never reach another.
        return createMappedConfig(new HashMap<>());
    }

    /**
     * Returns an {@code MetricsConfig} object that does NOT save metrics options.
     * 
     * @return a new object
     */
    protected final MetricsConfig createUnsavableConfig() {

        // No map options are added, so there is nowhere to save; the tests expect setters on this
        // config to return false.
        return new MetricsConfigTestBuilder().build();
    }

    /**
     * Returns an {@code MetricsConfig} object that uses a Map of the given configs
     * as initial options.
     * 
     * @param configs
     *            to read as options
     * @return a new object
     */
    protected final MetricsConfig createMappedConfig(Map<String, Object> configs) {

        // The map is copied into a MapOptions, so later edits to configs are not seen and saves
        // never write back into it.
        return new MetricsConfigTestBuilder().withMap(configs).build();
    }

    /**
     * Creates a configuration using the given options that is configured to a test
     * MetricsApp.
     * 
     * @param configs
     *            to read initial configuration values
     * @param appName
     *            of the MetricsApp
     * @param rootDir
     *            of the metrics files
     * @param isEnabled
     *            whether the MetricsApp has metrics enabled
     * 
     * @return configuration
     */
    protected final MetricsConfig createTestAppConfig(Map<String, Object> configs, String appName, Path rootDir, boolean isEnabled) {

        // The app name, root directory and enabled flag go to the test app, not to the options
        // map.
        return new MetricsConfigTestBuilder().withMap(configs).buildTestApp(appName, rootDir, isEnabled);
    }
}
