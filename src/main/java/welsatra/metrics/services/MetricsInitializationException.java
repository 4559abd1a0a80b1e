package welsatra.metrics.services;

/**
 * Thrown when a MetricsService cannot be started.
 */
public class MetricsInitializationException extends RuntimeException{

    private static final long serialVersionUID = 1L;

    public MetricsInitializationException(String message){
        super(message);
    }
}
