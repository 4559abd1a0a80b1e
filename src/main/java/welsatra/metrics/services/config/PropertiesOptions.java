package welsatra.metrics.services.config;

import java.util.Properties;

/**
 * {@code PropertiesOptions} is a read-only {@code Options} source over a
 * {@code Properties} object, such as a loaded properties file or the system
 * properties. Values are read when asked for.
 * 
 *
 */
final class PropertiesOptions extends StringOptions {

    /**
     * Properties to read.
     */
    private final Properties _properties;

    /**
     * Reads options from the given properties.
     */
    PropertiesOptions(Properties properties) {

        _properties = properties;
    }

    @Override
    public String getString(String property) {

        return _properties.getProperty(property);
    }
}
