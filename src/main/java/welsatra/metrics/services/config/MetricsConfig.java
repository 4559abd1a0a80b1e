package welsatra.metrics.services.config;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import welsatra.metrics.services.MetricsApp;

/**
 * {@code MetricsConfig} holds the metrics settings. Each setting is read from
 * the first of its options that holds it, or takes a default when none does;
 * setters save into the first {@code SavableOptions}.
 * 
 *
 */
public class MetricsConfig {

    /**
     * Key of the prefix of metrics file names.
     */
    private static final String FILE_PREFIX = "metrics-file-prefix";

    /**
     * Key of the number of metrics files kept.
     */
    private static final String MAX_FILES_STORED = "metrics-max-files-stored";

    /**
     * Key of the flag that turns metrics on.
     */
    private static final String METRICS_ENABLED = "metrics-enabled";

    /**
     * Key of the preferred location of metrics files.
     */
    private static final String FILE_LOCATION = "metrics-file-location";

    /**
     * Key of the delimiter of CSV metrics files.
     */
    private static final String CSV_DELIMITER = "metrics-csv-delimiter";

    private static final String DEFAULT_FILE_PREFIX = "metrics";

    private static final int DEFAULT_MAX_FILES_STORED = 10;

    private static final boolean DEFAULT_METRICS_ENABLED = true;

    private static final String DEFAULT_FILE_LOCATION = "metrics";

    private static final String DEFAULT_CSV_DELIMITER = ",";

    /**
     * Options in the order they are read; the first to hold a key wins.
     */
    private final List<Options> _options;

    /**
     * Options that setters save into, or null when none can be saved.
     */
    private final SavableOptions _savableOptions;

    /**
     * Creates a configuration that reads the given options in order.
     * 
     * @param options
     *            to read, the first winning
     */
    public MetricsConfig(List<Options> options) {

        _options = new ArrayList<>(options);

        SavableOptions savable = null;

        for (Options option : _options) {

            if (option instanceof SavableOptions) {

                savable = (SavableOptions) option;
                break;
            }
        }

        _savableOptions = savable;
    }

    /**
     * Returns the prefix of metrics file names.
     * 
     * @return the prefix
     */
    public String getFilePrefix() {

        return read(options -> options.getString(FILE_PREFIX), DEFAULT_FILE_PREFIX);
    }

    /**
     * Sets the prefix of metrics file names.
     * 
     * @param prefix
     *            not null or blank
     * @return true when saved, false when this configuration cannot save
     * @throws MetricsInvalidValueException
     *             if the prefix is null or blank
     */
    public boolean setFilePrefix(String prefix) {

        checkNotBlank(prefix, "file prefix");

        return _savableOptions != null && _savableOptions.putString(FILE_PREFIX, prefix);
    }

    /**
     * Returns the number of metrics files kept.
     * 
     * @return the number of files
     */
    public int getMaxFilesStored() {

        return read(options -> options.getInt(MAX_FILES_STORED), DEFAULT_MAX_FILES_STORED);
    }

    /**
     * Sets the number of metrics files kept.
     * 
     * @param maxFilesStored
     *            zero or more
     * @return true when saved, false when this configuration cannot save
     * @throws MetricsInvalidValueException
     *             if the number is negative
     */
    public boolean setMaxFilesStored(int maxFilesStored) {

        if (maxFilesStored < 0) {

            throw new MetricsInvalidValueException("The max files stored cannot be negative: " + maxFilesStored);
        }

        return _savableOptions != null && _savableOptions.putInt(MAX_FILES_STORED, maxFilesStored);
    }

    /**
     * Returns whether metrics are on. They are off whenever the metrics app
     * has them off.
     * 
     * @return true when metrics are on
     */
    public boolean isMetricsEnabled() {

        MetricsApp app = getMetricsApp();

        return (app == null || app.isMetricsEnabled()) && read(options -> options.getBoolean(METRICS_ENABLED), DEFAULT_METRICS_ENABLED);
    }

    /**
     * Turns metrics on or off.
     * 
     * @param enabled
     *            true for on
     * @return true when saved, false when this configuration cannot save
     */
    public boolean setMetricsEnabled(boolean enabled) {

        return _savableOptions != null && _savableOptions.putBoolean(METRICS_ENABLED, enabled);
    }

    /**
     * Returns the preferred location of metrics files.
     * 
     * @return the location
     */
    public String getPreferredFileLocation() {

        return read(options -> options.getString(FILE_LOCATION), DEFAULT_FILE_LOCATION);
    }

    /**
     * Sets the preferred location of metrics files.
     * 
     * @param location
     *            not null or blank
     * @return true when saved, false when this configuration cannot save
     * @throws MetricsInvalidValueException
     *             if the location is null or blank
     */
    public boolean setPreferredFileLocation(String location) {

        checkNotBlank(location, "file location");

        return _savableOptions != null && _savableOptions.putString(FILE_LOCATION, location);
    }

    /**
     * Returns the delimiter of CSV metrics files.
     * 
     * @return the delimiter
     */
    public String getCsvDelimiter() {

        return read(options -> options.getString(CSV_DELIMITER), DEFAULT_CSV_DELIMITER);
    }

    /**
     * Sets the delimiter of CSV metrics files. White space is a valid
     * delimiter.
     * 
     * @param delimiter
     *            not null or empty
     * @return true when saved, false when this configuration cannot save
     * @throws MetricsInvalidValueException
     *             if the delimiter is null or empty
     */
    public boolean setCsvDelimiter(String delimiter) {

        if (delimiter == null || delimiter.isEmpty()) {

            throw new MetricsInvalidValueException("The CSV delimiter cannot be empty.");
        }

        return _savableOptions != null && _savableOptions.putString(CSV_DELIMITER, delimiter);
    }

    /**
     * Returns where metrics files go: the preferred location under the metrics
     * app's root directory, or the preferred location alone when there is no
     * app or no root directory.
     * 
     * @return the location of metrics files
     */
    public Path getMetricsFileLocation() {

        MetricsApp app = getMetricsApp();

        Path root = app == null ? null : app.getMetricsRootDirectory();

        String location = getPreferredFileLocation();

        return root == null ? Paths.get(location) : root.resolve(location);
    }

    /**
     * Returns the app these metrics belong to; this configuration has none.
     * 
     * @return the app, or null
     */
    protected MetricsApp getMetricsApp() {

        return null;
    }

    /**
     * Returns the first value that the reader finds in the options.
     * 
     * @param reader
     *            reads one value from an options source, null when absent
     * @param defaultValue
     *            returned when no options source holds the value
     * @return the value
     */
    private <T> T read(Function<Options, T> reader, T defaultValue) {

        for (Options options : _options) {

            T value = reader.apply(options);

            if (value != null) {

                return value;
            }
        }

        return defaultValue;
    }

    /**
     * Throws when the value is null or blank.
     * 
     * @param value
     *            to check
     * @param name
     *            of the setting, for the message
     */
    private static void checkNotBlank(String value, String name) {

        if (value == null || value.trim().isEmpty()) {

            throw new MetricsInvalidValueException("The " + name + " cannot be blank.");
        }
    }
}
