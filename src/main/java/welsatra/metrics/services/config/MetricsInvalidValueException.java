package welsatra.metrics.services.config;

/**
 * {@code MetricsInvalidValueException} is thrown when a metrics setting or
 * path is given a value it cannot take.
 * 
 *
 */
public class MetricsInvalidValueException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /**
     * Creates an exception with the given message.
     * 
     * @param message
     *            what was invalid
     */
    public MetricsInvalidValueException(String message) {

        super(message);
    }
}
