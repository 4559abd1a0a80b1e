package welsatra.metrics.services.config;

import java.util.HashMap;
import java.util.Map;

/**
 * {@code MapOptions} is a {@code SavableOptions} that saves options to a map.
 * Reading is done as a single time read; the values are read once and not
 * updated.
 * 
 *
 */
final class MapOptions implements SavableOptions {

    /**
     * Map of options.
     */
    private final Map<String, Object> _objectMap;

    /**
     * Copies the given options into this object's own map.
     */
    MapOptions(Map<String, Object> objectMap) {

        // The map is copied, so puts here leave the caller's map unchanged and later edits by the
        // caller are not seen.
        _objectMap = new HashMap<>();
        _objectMap.putAll(objectMap);
    }

    @Override
    public Integer getInt(String property) {

        Object value = _objectMap.get(property);

        Integer output = null;

        // A missing key or a value of another type gives null, not a ClassCastException. For
        // example, a String "5" read through getInt gives null.
        if (value instanceof Integer) {

            output = (Integer) value;
        }

        return output;
    }

    @Override
    public Boolean getBoolean(String property) {

        Object value = _objectMap.get(property);

        Boolean output = null;

        if (value instanceof Boolean) {

            output = (Boolean) value;
        }

        return output;
    }

    @Override
    public String getString(String property) {

        Object value = _objectMap.get(property);

        String output = null;

        if (value instanceof String) {

            output = (String) value;
        }

        return output;
    }

    public boolean putInt(String property, int value) {

        // Overwrites any earlier value under the key, whatever its type, and always reports
        // success. The int is boxed to Integer, so getInt reads it back.
        _objectMap.put(property, value);

        return true;
    }

    public boolean putBoolean(String property, boolean value) {

        _objectMap.put(property, value);

        return true;
    }

    public boolean putString(String property, String value) {

        _objectMap.put(property, value);

        return true;
    }
}
