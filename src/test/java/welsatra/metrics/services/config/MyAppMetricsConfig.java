/*
 * A test MetricsConfig whose getMetricsApp returns a fixed MetricsApp built from the constructor
 * arguments, so tests can set the app name, root directory and enabled flag directly. The inner
 * MyApp reads the outer fields, and its getAppConfig returns null.
 */
package welsatra.metrics.services.config;

import java.nio.file.Path;
import java.util.List;

import welsatra.metrics.services.MetricsApp;

public class MyAppMetricsConfig extends MetricsConfig {

    private final String _appName;

    private final Path _rootDir;

    private final boolean _isEnabled;

    private final MetricsApp _app;

    public MyAppMetricsConfig(List<Options> options, String appName, Path rootDir, boolean isEnabled) {

        super(options);

        _appName = appName;
        _rootDir = rootDir;
        _isEnabled = isEnabled;

        _app = new MyApp();
    }

    protected MetricsApp getMetricsApp() {

        return _app;
    }

    private class MyApp implements MetricsApp {

        public String getAppName() {

            return _appName;
        }

        public Path getMetricsRootDirectory() {

            return _rootDir;
        }

        public boolean isMetricsEnabled() {

            return _isEnabled;
        }

        public MetricsConfig getAppConfig() {

            return null;
        }
    }

}
