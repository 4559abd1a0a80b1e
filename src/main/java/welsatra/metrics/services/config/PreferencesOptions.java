package welsatra.metrics.services.config;

import java.util.prefs.Preferences;

/**
 * {@code PreferencesOptions} is a {@code SavableOptions} that reads options
 * from, and saves them to, a {@code Preferences} node.
 * 
 *
 */
final class PreferencesOptions extends StringOptions implements SavableOptions {

    /**
     * Node that holds the options.
     */
    private final Preferences _preferences;

    /**
     * Reads and saves options in the given node.
     */
    PreferencesOptions(Preferences preferences) {

        _preferences = preferences;
    }

    @Override
    public String getString(String property) {

        return _preferences.get(property, null);
    }

    @Override
    public boolean putInt(String property, int value) {

        _preferences.putInt(property, value);

        return true;
    }

    @Override
    public boolean putBoolean(String property, boolean value) {

        _preferences.putBoolean(property, value);

        return true;
    }

    @Override
    public boolean putString(String property, String value) {

        _preferences.put(property, value);

        return true;
    }
}
