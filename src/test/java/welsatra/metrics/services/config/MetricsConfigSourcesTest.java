package welsatra.metrics.services.config;

import java.util.HashMap;
import java.util.Properties;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import org.junit.Assert;
import org.junit.Test;

public class MetricsConfigSourcesTest {

    @Test
    public void testSaveToPreferences() throws BackingStoreException {

        Preferences prefs = Preferences.userRoot().node("metrics_sources_test");
        prefs.clear();

        MetricsConfig config = new MetricsConfigBuilder().withPreferenceOptions(prefs).build();

        Assert.assertTrue(config.setMaxFilesStored(7));
        Assert.assertTrue(config.setMetricsEnabled(false));

        Assert.assertEquals(7, prefs.getInt("metrics-max-files-stored", -1));
        Assert.assertFalse(prefs.getBoolean("metrics-enabled", true));
        Assert.assertEquals(7, config.getMaxFilesStored());
        Assert.assertFalse(config.isMetricsEnabled());

        prefs.removeNode();
    }

    /**
     * Strings from a properties file are parsed; one that does not parse is read as absent. A
     * setter saves into the savable source behind the read-only one.
     */
    @Test
    public void testReadPropertiesAndSaveBehind() {

        Properties properties = new Properties();

        properties.setProperty("metrics-max-files-stored", "5");

        properties.setProperty("metrics-enabled", "false");

        MetricsConfigTestBuilder builder = new MetricsConfigTestBuilder();

        builder.withPropertiesFile(properties);

        MetricsConfig config = builder.withMap(new HashMap<>()).build();

        Assert.assertEquals(5, config.getMaxFilesStored());

        Assert.assertFalse(config.isMetricsEnabled());

        // Not a number, so the properties no longer hide the value saved in the map.
        properties.setProperty("metrics-max-files-stored", "five");

        Assert.assertTrue(config.setMaxFilesStored(3));

        Assert.assertEquals(3, config.getMaxFilesStored());
    }
}
