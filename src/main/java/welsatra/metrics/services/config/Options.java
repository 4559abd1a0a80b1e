package welsatra.metrics.services.config;

/**
 * {@code Options} is one source of metrics settings, read by key.
 * 
 *
 */
public interface Options {

    /**
     * Returns the value of the given key as an int.
     * 
     * @param property
     *            key to read
     * @return the value, or null when the key is absent or not an int
     */
    Integer getInt(String property);

    /**
     * Returns the value of the given key as a boolean.
     * 
     * @param property
     *            key to read
     * @return the value, or null when the key is absent or not a boolean
     */
    Boolean getBoolean(String property);

    /**
     * Returns the value of the given key as a string.
     * 
     * @param property
     *            key to read
     * @return the value, or null when the key is absent or not a string
     */
    String getString(String property);
}
