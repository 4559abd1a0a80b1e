package welsatra.metrics.services;

import java.nio.file.Path;

import welsatra.metrics.services.config.MetricsConfig;

/**
 * An application that metrics belong to. A MetricsConfig bound to an app keeps metrics off while
 * the app has them off, and puts metrics files under the app's root directory.
 */
public interface MetricsApp{

    String getAppName();

    /**
     * May be null, for no root directory.
     */
    Path getMetricsRootDirectory();

    boolean isMetricsEnabled();

    MetricsConfig getAppConfig();
}
