package welsatra.metrics.services.config;

import java.nio.file.Path;
import java.util.Map;

public class MetricsConfigTestBuilder extends MetricsConfigBuilder {

    public MyAppMetricsConfig buildTestApp(String appName, Path rootDir, boolean isEnabled) {

        // Uses the options gathered so far, so withMap and similar calls must come before this
        // one.
        return new MyAppMetricsConfig(getOptions(), appName, rootDir, isEnabled);
    }

    /**
     * Adds a copy of the given Map to the Options.
     * 
     * @param config
     *            Map of options
     * @return this object
     */
    public MetricsConfigTestBuilder withMap(Map<String, Object> config) {

        // MapOptions copies the map, so later edits to config are not seen.
        addOptions(new MapOptions(config));

        return this;
    }
}
