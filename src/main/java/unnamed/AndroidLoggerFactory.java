package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.slf4j.impl.AndroidLoggerAdapter;

/**
 * This class is an implementation of the {@link AdMetadata} interface for Android.
 * Each logger is an {@link AndroidLoggerAdapter} instance, cached by its abbreviated name.
 */
public class AndroidLoggerFactory implements AdMetadata {

    /**
     * Null string
     */
    public static final String NULL_STRING = "null";

    /**
     * The maximum length of a log name.
     */
    public static final int MAX_NAME_LENGTH = 23;

    /**
     * Map to hold instances of the loggers
     */
    private final ConcurrentMap<String, ConfigValue> loggerMap = new
            ConcurrentHashMap<String, ConfigValue>();

    // Warning: MAX_NAME_LENGTH must be >= 1:
    private static String getLastSegment(String name) {
        int length = name.length();
        int lastDotIndex = name.lastIndexOf('.');
        if (lastDotIndex != -1 && length - (lastDotIndex + 1) <=
                MAX_NAME_LENGTH) {
            return name.substring(lastDotIndex + 1);
        } else { // the final segment is too long, the ending may be descriptive (although not
            // as much as the middle segments)
            return "*" + name.substring(length - (MAX_NAME_LENGTH - 1));
        }
    }

    /**
     * Abbreviates a dot separated name: the leading segments are shortened to their first
     * character, and the final segment is kept where it fits.
     *
     * @param name classname or tag
     * @return abbreviated name whose maximum size is {@link #MAX_NAME_LENGTH}
     */
    public static String abbreviate(String name) {
        if (name == null) {
            return AndroidLoggerFactory.NULL_STRING;
        }
        int length = name.length();
        if (length <= MAX_NAME_LENGTH) { //
            // Enough space to keep entire name
            return name;
        }

        int indexFactor = 3;

        StringBuilder abbreviation = new StringBuilder(MAX_NAME_LENGTH + indexFactor);
        int currentIndex = 0;
        int nextIndex;
        int abbreviationTerminationIndex = 0;

        // Collect entire segments
        while ((nextIndex = name.indexOf('.', currentIndex)) != -1
                // There are more segments
                ) {
            abbreviation.append(name.charAt(currentIndex)); // append first char (of next segment)
            int currentSegmentLength = nextIndex - currentIndex;
            if (currentSegmentLength > 1) { // first segment was longer than first char => need
                // to attach abbreviation char
                abbreviation.append('*');
            }
            abbreviation.append('.'); // append abbreviation terminator dot
            currentIndex = nextIndex + 1; // forward to beginning of next segment
            abbreviationTerminationIndex = abbreviation.length();

            // Enough, go 'abbreviate' mode:
            if (abbreviationTerminationIndex > MAX_NAME_LENGTH) {
                // Take final segment and return
                return AndroidLoggerFactory.getLastSegment(name);
            }
        }

        // Done with all but final segment

        if (abbreviationTerminationIndex == 0) { // there is only one long segment
            return AndroidLoggerFactory.getLastSegment(name);
        }

        int trailingLength = length - currentIndex; // length of final segment
        if (abbreviationTerminationIndex + trailingLength <= MAX_NAME_LENGTH) { // final segment
            // is short enough: bravo
            return abbreviation.append(name, currentIndex, length).toString(); // return entire
            // abbreviated prefix + final segment
        } else { // final segment is too long: the description is more adequately described at its
            // final (most descriptive) end
            return AndroidLoggerFactory.getLastSegment(name);
        }
    }

    @Override
    public ConfigValue lookup(String name) {
        String abbreviatedName = AndroidLoggerFactory.abbreviate(name);
        ConfigValue loggerInstance = this.loggerMap.get(abbreviatedName);
        if (loggerInstance != null) {
            return loggerInstance;
        } else {
            ConfigValue newInstance = new AndroidLoggerAdapter(abbreviatedName);
            ConfigValue oldInstance = this.loggerMap.putIfAbsent(abbreviatedName, newInstance);
            return oldInstance == null ? newInstance : oldInstance;
        }
    }
}
