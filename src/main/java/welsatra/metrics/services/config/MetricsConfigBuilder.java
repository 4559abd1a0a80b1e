package welsatra.metrics.services.config;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.prefs.Preferences;

/**
 * {@code MetricsConfigBuilder} builds a {@code MetricsConfig} from option
 * sources. For each key, the source added first wins.
 * 
 *
 */
public class MetricsConfigBuilder {

    /**
     * Options in the order they were added.
     */
    private final List<Options> _options;

    /**
     * Creates a builder with no options.
     */
    public MetricsConfigBuilder() {

        _options = new ArrayList<>();
    }

    /**
     * Returns a configuration that reads the given preferences, where settings
     * are saved, then the system properties.
     * 
     * @param preferences
     *            node to read and save settings in
     * @return a new configuration
     */
    public static MetricsConfig forDefaultSettings(Preferences preferences) {

        return new MetricsConfigBuilder().withPreferenceOptions(preferences).withSystemPropertyOptions().build();
    }

    /**
     * Adds a preferences node, which settings can be saved into.
     * 
     * @param preferences
     *            node to read and save settings in
     * @return this object
     */
    public MetricsConfigBuilder withPreferenceOptions(Preferences preferences) {

        addOptions(new PreferencesOptions(preferences));

        return this;
    }

    /**
     * Adds the system properties, read when a setting is asked for.
     * 
     * @return this object
     */
    public MetricsConfigBuilder withSystemPropertyOptions() {

        addOptions(new PropertiesOptions(System.getProperties()));

        return this;
    }

    /**
     * Adds properties, such as those loaded from a file; they are only read.
     * 
     * @param properties
     *            to read settings from
     * @return this object
     */
    public MetricsConfigBuilder withPropertiesFile(Properties properties) {

        addOptions(new PropertiesOptions(properties));

        return this;
    }

    /**
     * Returns a configuration that reads the options added so far.
     * 
     * @return a new configuration
     */
    public MetricsConfig build() {

        return new MetricsConfig(getOptions());
    }

    /**
     * Adds an options source after those added before.
     * 
     * @param options
     *            to add
     */
    protected void addOptions(Options options) {

        _options.add(options);
    }

    /**
     * Returns the options added so far, in order.
     * 
     * @return the options
     */
    protected List<Options> getOptions() {

        return _options;
    }
}
