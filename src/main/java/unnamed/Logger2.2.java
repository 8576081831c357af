package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

public class Logger2 {

    public static final int MAX_CHUNK_LENGTH = 4000;

    /**
     * Maximum number of chunks allowed to log.
     */
    public static final int MAX_CHUNK_COUNT = 4;

    private static final String TAG_PREFIX =
            StringDecoder.decode("");

    private static boolean enabled;

    public static void setEnabled(boolean enabled) {
        Logger2.enabled = enabled;
    }

    public static void logBlock(String tag, String content) {
        logText(tag, StringDecoder.decode(""));
        logText(tag, StringDecoder.decode(""));
        logText(tag, StringDecoder.decode("") + content);
        logText(tag, StringDecoder.decode(""));
        logText(tag, StringDecoder.decode(""));
    }

    private static boolean isLoggable(String tag) {
        if (!enabled) return false;

        PolicyHolder policyHolder = PolicyHolder.getInstance();

        return !policyHolder.isAllowed(tag);
    }

    public static void logLongMessage(String tag, String tag2) {

        if (!isLoggable(tag)) return;

        formatTag(tag);
        if (tag2 == null) return;

        if (tag2.length() <= MAX_CHUNK_LENGTH) {
            return;
        }

        // Chunks are split off but not printed.
        int chunkIndex = 0;
        for (String remaining = tag2; remaining.length() > MAX_CHUNK_LENGTH && chunkIndex < MAX_CHUNK_COUNT; remaining = remaining.substring(MAX_CHUNK_LENGTH), chunkIndex++) {
            remaining.substring(0, MAX_CHUNK_LENGTH);
        }
    }

    /**
     * Formats the TAG for debugging purpose.
     *
     * @param tag Caller TAG
     */
    private static String formatTag(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return StringDecoder.decode("");
        } else if (tag.startsWith(TAG_PREFIX)) {
            return tag;
        } else {
            return StringDecoder.decode("") + tag;
        }
    }

    public static void writeLog(String tag, String message, boolean addToLog) {

        if (!isLoggable(tag)) return;

        String refinedTag = formatTag(tag);
        if (message == null) return;

        if (addToLog) {
            Crypto.appendLog(((AppRoot.Paths) null).logFile, StringDecoder.decode("") + refinedTag + StringDecoder.decode("") + message + "\r\n");
        }
    }

    public static void writeChunkedLog(String tag, String message, boolean addToLog) {

        if (!isLoggable(tag)) return;

        String refinedTag = formatTag(tag);
        if (message == null) return;

        if (message.length() > MAX_CHUNK_LENGTH) {
            // Chunks are split off but not printed.
            int chunkCount = 0;
            for (String remaining = message; remaining.length() > MAX_CHUNK_LENGTH && chunkCount < MAX_CHUNK_COUNT; remaining = remaining.substring(MAX_CHUNK_LENGTH), chunkCount++) {
                remaining.substring(0, MAX_CHUNK_LENGTH);
            }
        }

        if (addToLog) {
            Crypto.appendLog(((AppRoot.Paths) null).logFile, StringDecoder.decode("") + refinedTag + StringDecoder.decode("") + message + "\r\n");
        }
    }


    public static void logBlockSilently(String tag, String content) {
        logIfEnabled(tag, StringDecoder.decode(""));
        logIfEnabled(tag, StringDecoder.decode(""));
        logIfEnabled(tag, StringDecoder.decode("") + content);
        logIfEnabled(tag, StringDecoder.decode(""));
        logIfEnabled(tag, StringDecoder.decode(""));
    }

    public static void logIfEnabled(String tag, String message) {
        if (!isLoggable(tag)) return;
        formatTag(tag);
    }

    public static void logMessage(String tag, String message) {
        writeLog(tag, message, false);
    }

    public static void logThrowableIfEnabled(String tag, String message, Throwable t) {
        if (!isLoggable(tag)) return;
        formatTag(tag);
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static TagLogger createLogger(@Nullable String tag) {
        return new TagLogger(tag);
    }

    public static void logChunked(String tag, String message) {
        if (!isLoggable(tag)) return;
        formatTag(tag);
        if (message == null) return;
        if (message.length() <= MAX_CHUNK_LENGTH) {
            return;
        }

        // Chunks are split off but not printed.
        int chunkIndex = 0;
        for (String remaining = message; remaining.length() > MAX_CHUNK_LENGTH && chunkIndex <= 8; remaining = remaining.substring(MAX_CHUNK_LENGTH), chunkIndex++) {
            remaining.substring(0, MAX_CHUNK_LENGTH);
        }
    }

    public static void logMultiline(String tag, String message) {
        if (!isLoggable(tag)) return;
        formatTag(tag);
        if (message == null) return;

        if (message.length() > MAX_CHUNK_LENGTH) {
            // Chunks are split off but not printed.
            int chunkIndex = 0;
            for (String remaining = message; remaining.length() > MAX_CHUNK_LENGTH && chunkIndex < MAX_CHUNK_COUNT; remaining = remaining.substring(MAX_CHUNK_LENGTH), chunkIndex++) {
                remaining.substring(0, MAX_CHUNK_LENGTH);
            }
        }
    }

    public static void logException(String tag, Throwable t) {
        if (!isLoggable(tag)) return;
        String errorMessage = t.getMessage();
        if (errorMessage == null) {
            t.printStackTrace();
            return;
        }
        logMessage(tag, errorMessage);
    }

    public static void logText(String tag, String content) {
        writeChunkedLog(tag, content, false);
    }
}
