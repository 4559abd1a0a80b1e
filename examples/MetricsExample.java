/*
 * Reads metrics settings from a preferences node, the system properties and a properties file,
 * prints them, tries two setters, then uses a MetricsService. The config reads its sources in the
 * order they were added, and the preferences node is the only one it can save into, so any value
 * saved there hides the file's value for the same key. The service gives NoOpMetrics when metrics
 * are off or no provider is installed. Its metrics are used and removed, and then metrics are
 * switched off.
 */
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;
import java.util.prefs.Preferences;

import welsatra.metrics.services.Counter;
import welsatra.metrics.services.Histogram;
import welsatra.metrics.services.Meter;
import welsatra.metrics.services.Metrics;
import welsatra.metrics.services.MetricsService;
import welsatra.metrics.services.Timer;
import welsatra.metrics.services.config.MetricsConfig;
import welsatra.metrics.services.config.MetricsConfigBuilder;
import welsatra.metrics.services.config.MetricsInvalidValueException;

/**
 * Builds a config from a preferences node and the properties file named by the first argument,
 * then uses a MetricsService with it.
 */
public class MetricsExample{

    public static void main(String[] args) throws Exception{
        // A node of the example's own, cleared so the file's values show on every run.
        Preferences prefs = Preferences.userRoot().node("welsatra_metrics_example");
        prefs.clear();
        Properties properties = new Properties();
        // args[0] names the properties file, and with no argument this throws
        // ArrayIndexOutOfBoundsException.
        try(InputStream in = new FileInputStream(args[0])){
            properties.load(in);
        }
        // The sources of MetricsConfigBuilder.forDefaultSettings(prefs), then the file.
        MetricsConfig config = new MetricsConfigBuilder()
                .withPreferenceOptions(prefs)
                .withSystemPropertyOptions()
                .withPropertiesFile(properties)
                .build();

        System.out.println("file prefix:        " + config.getFilePrefix());
        System.out.println("max files stored:   " + config.getMaxFilesStored());
        System.out.println("metrics enabled:    " + config.isMetricsEnabled());
        System.out.println("preferred location: " + config.getPreferredFileLocation());
        System.out.println("csv delimiter:      " + config.getCsvDelimiter());
        System.out.println("metrics files at:   " + config.getMetricsFileLocation());

        // The value is saved into the preferences node, which is read first, so getMaxFilesStored
        // now returns 3 whatever the file holds, until the next run clears the node.
        boolean saved = config.setMaxFilesStored(3);
        System.out.println("setMaxFilesStored(3) saved: " + saved + ", now " + config.getMaxFilesStored());
        try{
            // An empty prefix fails checkNotBlank, which throws before anything is saved.
            config.setFilePrefix("");
        } catch(MetricsInvalidValueException e){
            System.out.println("setFilePrefix(\"\") refused: " + e);
        }

        MetricsService service = new MetricsService(config);
        service.setFilter((name) -> !name.startsWith("internal"));
        // With no parent the service asks the provider. With no provider, or with metrics off in
        // any of the three sources, this gives a NoOpMetrics.
        Metrics metrics = service.createMetrics("example", "requests");
        // On a NoOpMetrics a child path gives back the same object.
        Metrics child = metrics.createMetrics("errors");
        System.out.println("metrics: " + metrics.getClass().getSimpleName() + ", child: " + child.getClass().getSimpleName());

        Counter counter = child.createCounter();
        counter.inc();
        Meter meter = metrics.createMeter();
        meter.mark();
        Histogram histogram = metrics.createHistogram();
        histogram.update(42);
        Timer timer = metrics.createTimer();
        try(Timer.Context context = timer.start()){
            System.out.println(counter.getClass().getSimpleName() + " count " + counter.getCount());
            System.out.println(meter.getClass().getSimpleName() + " count " + meter.getCount());
            System.out.println(histogram.getClass().getSimpleName() + " updated with 42");
            System.out.println(timer.getClass().getSimpleName() + " started");
        }
        // NoOpMetrics.remove returns true for any metric, so a NoOpMetrics here prints true four
        // times.
        System.out.println("removed: " + child.remove(counter) + " " + metrics.remove(meter) + " "
                + metrics.remove(histogram) + " " + metrics.remove(timer));

        config.setMetricsEnabled(false);
        // The saved false sits in the first source, so isMetricsEnabled is false and the service
        // gives NoOpMetrics even when a provider is installed.
        System.out.println("metrics off: " + service.createMetrics("example").getClass().getSimpleName());
    }
}
