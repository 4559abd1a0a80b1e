/*
 * Tests how MetricsConfigBuilder merges options from preferences, system properties and a
 * Properties object, reading each result back through the built MetricsConfig's getters. The
 * preference tests share the user-root node "metrics_test", which is cleared or recreated before
 * use. Several tests set JVM-wide system properties such as "metrics-file-prefix", and these stay
 * set for later tests in the same run. testOrdering fixes which source wins when the same key
 * appears in more than one.
 */
package welsatra.metrics.services.config;

import java.util.Properties;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import org.junit.Assert;
import org.junit.Test;

public class MetricsConfigBuilderTest {

    @Test
    public void testDefaultSettings() throws BackingStoreException {

        String systemPrefix = "testing_defaults";

        boolean prefsEnabled = true;

        Preferences prefs = getCleanPreferences();

        prefs.putBoolean("metrics-enabled", prefsEnabled);

        System.setProperty("metrics-file-prefix", systemPrefix);

        MetricsConfig config = MetricsConfigBuilder.forDefaultSettings(prefs);

        // Set only after the config is built, so the assertion below expects the enabled flag from
        // preferences to hold despite this later property.
        System.setProperty("metrics-enabled", "false");

        Assert.assertEquals(Boolean.valueOf(prefsEnabled), Boolean.valueOf(config.isMetricsEnabled()));

        Assert.assertEquals(systemPrefix, config.getFilePrefix());
    }

    @Test
    public void testWithPreferenceOptions() throws BackingStoreException {

        boolean prefsEnabled = true;

        Preferences prefs = Preferences.userRoot().node("metrics_test");
        // clear() drops this node's keys so values from an earlier run cannot leak in, but unlike
        // getCleanPreferences it keeps the node and any children.
        prefs.clear();
        prefs.putBoolean("metrics-enabled", prefsEnabled);

        MetricsConfig config = new MetricsConfigBuilder().withPreferenceOptions(prefs).build();

        Assert.assertEquals(Boolean.valueOf(prefsEnabled), Boolean.valueOf(config.isMetricsEnabled()));
    }

    @Test
    public void testWithSystemOptions() {

        String systemPrefix = "testing_prefix";

        System.setProperty("metrics-file-prefix", systemPrefix);

        MetricsConfig config = new MetricsConfigBuilder().withSystemPropertyOptions().build();

        Assert.assertEquals(systemPrefix, config.getFilePrefix());
    }

    @Test
    public void testWithPropertiesOptions() {

        String fileLocation = "file_location";

        Properties properties = new Properties();

        properties.setProperty("metrics-file-location", fileLocation);

        MetricsConfig config = new MetricsConfigBuilder().withPropertiesFile(properties).build();

        Assert.assertEquals(fileLocation, config.getPreferredFileLocation());
    }

    @Test
    public void testOrdering() throws BackingStoreException {

        String filePrefix = "testing_defaults";

        boolean enabled = true;

        String fileLocation = "file_location";

        Properties properties = new Properties();

        Preferences prefs = getCleanPreferences();

        prefs.putBoolean("metrics-enabled", enabled);

        properties.setProperty("metrics-file-location", fileLocation);

        System.setProperty("metrics-file-prefix", filePrefix);

        System.setProperty("metrics-enabled", "false");

        properties.setProperty("metrics-enabled", "false");

        properties.setProperty("metrics-file-prefix", "This is not the right prefix.");

        // Sources are added in the order preferences, system, properties, and the asserts expect
        // the first source holding a key to win. The enabled flag comes from preferences (true
        // over two "false" values), the prefix comes from system over properties, and the location
        // comes only from properties.
        MetricsConfig config = new MetricsConfigBuilder().withPreferenceOptions(prefs).withSystemPropertyOptions().withPropertiesFile(properties)
            .build();

        Assert.assertEquals(Boolean.valueOf(enabled), Boolean.valueOf(config.isMetricsEnabled()));

        Assert.assertEquals(filePrefix, config.getFilePrefix());

        Assert.assertEquals(fileLocation, config.getPreferredFileLocation());
    }

    /**
     * Returns a clean Preference object.
     * 
     * @return a clean Preference object.
     * @throws BackingStoreException
     *             if the old node cannot be removed
     */
    private Preferences getCleanPreferences() throws BackingStoreException {

        String metrics_test = "metrics_test";

        Preferences prefs = Preferences.userRoot().node(metrics_test);

        // removeNode deletes the node together with its keys, and the removed handle cannot be
        // used again, so a fresh node is fetched from the root below.
        prefs.removeNode();

        return Preferences.userRoot().node(metrics_test);
    }

}
