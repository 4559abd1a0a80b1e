/*
 * Checks the validation and return values of MetricsConfig setters, using configs built by
 * AbstractConfigUnitTest. Setters return true when the config is backed by a savable map and false
 * when it is not. Invalid input such as null, blank or negative values raises
 * MetricsInvalidValueException. The custom-app tests build a MyAppMetricsConfig and check how the
 * app's enabled flag and root directory shape what the config reports.
 */
package welsatra.metrics.services.config;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;

import org.junit.Assert;
import org.junit.Test;

public class MetricsConfigTest extends AbstractConfigUnitTest {

    @Test(expected = MetricsInvalidValueException.class)
    public void testSetFilePrefix_blank() {

        final MetricsConfig config = createSavableConfig();
        config.setFilePrefix("");
        // Reached only if the setter did not throw, which turns a silent acceptance into a
        // failure.
        Assert.fail();
    }

    @Test(expected = MetricsInvalidValueException.class)
    public void testSetFilePrefix_null() {

        final MetricsConfig config = createSavableConfig();
        config.setFilePrefix(null);
        Assert.fail();
    }

    @Test
    public void testSetFilePrefix_text() {

        final MetricsConfig config = createSavableConfig();
        Assert.assertTrue(config.setFilePrefix("prefix_text"));
    }

    @Test
    public void testSetFilePrefix_text_notSavable() {

        final MetricsConfig config = createUnsavableConfig();
        // No savable options are added, so the setter reports that the value was not saved.
        Assert.assertFalse(config.setFilePrefix("prefix_text"));
    }

    @Test
    public void testSetMaxFilesStore_0() {

        final MetricsConfig config = createSavableConfig();
        final int stored = 0;
        // Zero is a valid count, since the lower bound rejects only negatives, as the -1 case
        // below shows.
        Assert.assertTrue(config.setMaxFilesStored(stored));
    }

    @Test
    public void testSetMaxFilesStore_0_Unsavable() {

        final MetricsConfig config = createUnsavableConfig();
        final int stored = 0;
        Assert.assertFalse(config.setMaxFilesStored(stored));
    }

    @Test
    public void testSetMaxFilesStore_max() {

        final MetricsConfig config = createSavableConfig();
        final int stored = Integer.MAX_VALUE;
        config.setMaxFilesStored(stored);
        // Integer.MAX_VALUE is expected to round-trip unchanged, so no upper cap applies when the
        // value is stored and read back.
        Assert.assertEquals(config.getMaxFilesStored(), stored);
    }

    @Test(expected = MetricsInvalidValueException.class)
    public void testSetMaxFilesStore_negative() {

        final MetricsConfig config = createSavableConfig();
        config.setMaxFilesStored(-1);
        Assert.fail();
    }

    @Test
    public void testSetMetricsEnabled() {

        final MetricsConfig config = createSavableConfig();
        Assert.assertTrue(config.setMetricsEnabled(true));
        Assert.assertTrue(config.isMetricsEnabled());
    }

    @Test
    public void testSetMetricsEnabled_false() {

        final MetricsConfig config = createSavableConfig();
        config.setMetricsEnabled(false);
        Assert.assertFalse(config.isMetricsEnabled());
    }

    @Test
    public void testSetPreferredFileLocation() {

        final MetricsConfig config = createSavableConfig();
        final String prefLoc = "File";
        config.setPreferredFileLocation(prefLoc);

        String configLoc = config.getPreferredFileLocation();

        // Only a prefix match is required, because the returned location may carry more than the
        // value that was set.
        boolean startsWith = configLoc.startsWith(prefLoc);

        Assert.assertTrue("Expected the preferred file location to start with \"" + prefLoc + "\" but got \"" + configLoc, startsWith);
    }

    @Test(expected = MetricsInvalidValueException.class)
    public void testSetPreferredFileLocation_blank() {

        final MetricsConfig config = createSavableConfig();
        config.setPreferredFileLocation("");
        Assert.fail();
    }

    @Test
    public void testSetCsvDelimiter_comma() {

        final MetricsConfig config = createSavableConfig();
        final String delim = ",";
        config.setCsvDelimiter(delim);
        Assert.assertEquals(config.getCsvDelimiter(), delim);
    }

    @Test(expected = MetricsInvalidValueException.class)
    public void testSetCsvDelimiter_null() {

        final MetricsConfig config = createSavableConfig();
        config.setCsvDelimiter(null);
        Assert.fail();
    }

    @Test(expected = MetricsInvalidValueException.class)
    public void testSetCsvDelimiter_blank() {

        // Uses an unsavable config, so the blank delimiter is expected to be rejected even where
        // nothing could be saved.
        final MetricsConfig config = createUnsavableConfig();
        config.setCsvDelimiter("");
        Assert.fail();
    }

    @Test
    public void testCustomApp_enabledFalse() {

        MetricsConfig config = createTestAppConfig(new HashMap<>(), "App", Paths.get(""), false);

        // The app was built with enabled false, and the assert expects that flag to override this
        // call.
        config.setMetricsEnabled(true);

        Assert.assertFalse(config.isMetricsEnabled());
    }

    @Test
    public void testCustomApp_enabledTrue() {

        MetricsConfig config = createTestAppConfig(new HashMap<>(), "App", Paths.get(""), true);

        config.setMetricsEnabled(true);

        // Enabled in both the app and the config, so the config reports true.
        Assert.assertTrue(config.isMetricsEnabled());
    }

    @Test
    public void testCustomApp_Path() {

        String pathText = "TestPath";

        String prefLoc = "PrefLoc";

        Path path = Paths.get(pathText);

        MetricsConfig config = createTestAppConfig(new HashMap<>(), "App", path, true);
        config.setPreferredFileLocation(prefLoc);

        Path filePath = config.getMetricsFileLocation();
        filePath = filePath.toAbsolutePath();

        // The resolved location is expected to include both the app's root directory and the
        // preferred location, here text containing both TestPath and PrefLoc.
        Assert.assertTrue(filePath.toString().contains(pathText));
        Assert.assertTrue(filePath.toString().contains(prefLoc));
    }

    @Test
    public void testCustomApp_PathNull() {

        String prefLoc = "PrefLoc";

        MetricsConfig config = createTestAppConfig(new HashMap<>(), "App", null, true);
        config.setPreferredFileLocation(prefLoc);

        Path filePath = config.getMetricsFileLocation();
        filePath = filePath.toAbsolutePath();

        // With no root directory, the location is expected to end with the preferred location
        // alone.
        Assert.assertTrue(filePath.endsWith(prefLoc));
    }
}
