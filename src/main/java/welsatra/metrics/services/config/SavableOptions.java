package welsatra.metrics.services.config;

/**
 * {@code SavableOptions} is an {@code Options} source that settings can be
 * saved into.
 * 
 *
 */
public interface SavableOptions extends Options {

    /**
     * Saves an int under the given key.
     * 
     * @param property
     *            key to save under
     * @param value
     *            to save
     * @return true when the value was saved
     */
    boolean putInt(String property, int value);

    /**
     * Saves a boolean under the given key.
     * 
     * @param property
     *            key to save under
     * @param value
     *            to save
     * @return true when the value was saved
     */
    boolean putBoolean(String property, boolean value);

    /**
     * Saves a string under the given key.
     * 
     * @param property
     *            key to save under
     * @param value
     *            to save
     * @return true when the value was saved
     */
    boolean putString(String property, String value);
}
