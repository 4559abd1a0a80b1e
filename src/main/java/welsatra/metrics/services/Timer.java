package welsatra.metrics.services;

/**
 * Times what happens between start() and the close() of the context it returns.
 */
public abstract class Timer extends AbstractMetric{

    public abstract Context start();

    /**
     * One timing, ended by close().
     */
    public interface Context extends AutoCloseable{

        @Override
        void close();
    }
}
