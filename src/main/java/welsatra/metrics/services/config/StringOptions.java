package welsatra.metrics.services.config;

/**
 * {@code StringOptions} is an {@code Options} source that holds every value as
 * a string, such as preferences and properties; ints and booleans are parsed
 * from that string.
 * 
 *
 */
abstract class StringOptions implements Options {

    @Override
    public Integer getInt(String property) {

        String value = getString(property);

        Integer output = null;

        if (value != null) {

            try {

                output = Integer.valueOf(value);
            } catch (NumberFormatException e) {

                // Not a number: read as absent, as MapOptions does for another type.
            }
        }

        return output;
    }

    @Override
    public Boolean getBoolean(String property) {

        String value = getString(property);

        Boolean output = null;

        if ("true".equalsIgnoreCase(value) || "false".equalsIgnoreCase(value)) {

            output = Boolean.valueOf(value);
        }

        return output;
    }
}
