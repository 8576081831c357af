/*
 * Provides two sets of static logging helpers over android.util.Log and a log file. The
 * level-based half asks a LogDelegate whether a priority is enabled (2 verbose to 7 assert, the
 * android.util.Log values) before it builds a message text. Within that half, printLog is the only
 * method that calls Log.println. The tag-based half is gated by the static enabled flag and
 * PolicyHolder, normalizes tags with formatTag, splits messages longer than 4000 characters into
 * pieces, and can append a tagged line to a log file through Crypto.appendLog.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

public final class Logger2 {
    public static final String defaultTag = StringDecoder.decode("");
    public static final int LEVEL_VERBOSE = 2;
    public static final int LEVEL_DEBUG = 3;
    public static final int LEVEL_INFO = 4;
    public static final int LEVEL_WARN = 5;
    public static final int LEVEL_ERROR = 6;
    public static final int LEVEL_ASSERT = 7;
    /**
     * Shared by every level-based method: isLoggable(level), isEnabled and isLevelEnabled are all
     * answered by this one instance.
     */
    private static LogDelegate delegate = new LogDelegate();

    /**
     * Each level-based overload follows the same shape: it checks the delegate for its fixed
     * level, then passes the tag and optional object to buildMessage.
     */
    public static final void verbose(String tag, String msg, Object obj) {
        if (delegate.isLoggable(LEVEL_VERBOSE)) {
            buildMessage(tag, obj);
        }
    }

    public static final boolean isEnabled() {
        return delegate.isEnabled();
    }

    public static final void debug(String tag, String msg) {
        if (delegate.isLoggable(LEVEL_DEBUG)) {
            buildMessage(tag, (Object) null);
        }
    }

    public static final void debugWithThrowable(String tag, String msg, Throwable th) {
        if (delegate.isLoggable(LEVEL_DEBUG)) {
            buildMessage(tag, (Object) null);
        }
    }

    public static final void verboseWithThrowable(String tag, String msg, Throwable th) {
        if (delegate.isLoggable(LEVEL_VERBOSE)) {
            buildMessage(tag, (Object) null);
        }
    }

    /**
     * Builds the text as prefix, caller class name, separator, caller method name, separator, then
     * msg. Callers pass their tag as msg. When obj is null, only the prefix and msg are joined.
     */
    private static final String buildMessage(String msg, Object obj) {
        String result = StringDecoder.decode("");
        try {
            if (obj != null) {
                result = result + obj.getClass().getName();
                result = result + StringDecoder.decode("");
                // Frame 0 is buildMessage and frame 1 is the public logging method, so frame 2 is
                // the code that called the logger. If buildMessage is called through another
                // helper, this names the wrong method.
                result = result + new Exception().getStackTrace()[2].getMethodName();
                result = result + StringDecoder.decode("");
            }
            result = result + msg;
        } catch (Exception e) {}
        return result;
    }

    public static final void warn(String tag, String msg, Object obj) {
        if (delegate.isLoggable(LEVEL_WARN)) {
            buildMessage(tag, obj);
        }
    }

    public static final String getStackTraceText(Throwable th) {
        return Log.getStackTraceString(th);
    }

    public static final void warnWithThrowable(String tag, String msg, Throwable th) {
        if (delegate.isLoggable(LEVEL_WARN)) {
            buildMessage(tag, (Object) null);
        }
    }

    public static final void infoWithThrowable(String tag, String msg, Throwable th) {
        if (delegate.isLoggable(LEVEL_INFO)) {
            buildMessage(tag, (Object) null);
        }
    }

    /**
     * Returns -1 when the delegate rejects the level. Otherwise it returns the byte count from
     * Log.println, using the text from buildMessage as the tag and logMessage as the body.
     */
    public static final int printLog(int level, String logTag, String logMessage) {
        if (delegate.isLoggable(level)) {
            String formattedTag = buildMessage(logTag, null);
            return Log.println(level, formattedTag, logMessage);
        }
        return -1;
    }

    public static final boolean isLevelEnabled() {
        return delegate.isLevelEnabled();
    }

    public static final void errorWithThrowable(String tag, String msg, Throwable th) {
        if (delegate.isLoggable(LEVEL_ERROR)) {
            buildMessage(tag, (Object) null);
        }
    }

    public static final void error(String tag, String msg) {
        if (delegate.isLoggable(LEVEL_ERROR)) {
            buildMessage(tag, (Object) null);
        }
    }

    public static final void debug(String tag, String msg, Object obj) {
        if (delegate.isLoggable(LEVEL_DEBUG)) {
            buildMessage(tag, obj);
        }
    }

    public static final void verbose(String tag, String msg) {
        if (delegate.isLoggable(LEVEL_VERBOSE)) {
            buildMessage(tag, (Object) null);
        }
    }

    public static final void error(String tag, String msg, Object obj) {
        if (delegate.isLoggable(LEVEL_ERROR)) {
            buildMessage(tag, obj);
        }
    }

    /**
     * This asks Android's own per-tag setting directly and skips the delegate, so its answer can
     * differ from the level-based methods above.
     */
    public static final boolean isLoggable(String tag, int level) {
        return Log.isLoggable(tag, level);
    }

    public static final void info(String tag, String msg) {
        if (delegate.isLoggable(LEVEL_INFO)) {
            buildMessage(tag, (Object) null);
        }
    }

    public static final void info(String tag, String msg, Object obj) {
        if (delegate.isLoggable(LEVEL_INFO)) {
            buildMessage(tag, obj);
        }
    }

    public static final void warn(String tag, String msg) {
        if (delegate.isLoggable(LEVEL_WARN)) {
            buildMessage(tag, (Object) null);
        }
    }

    // from Logger2.2.java (the chunked/file log half of this class)
    public static final int MAX_CHUNK_LENGTH = 4000;

    /**
     * Maximum number of chunks allowed to log.
     */
    public static final int MAX_CHUNK_COUNT = 4;

    private static final String TAG_PREFIX =
            StringDecoder.decode("");

    /**
     * Starts false, so none of the tag-based methods below does anything until setEnabled(true) is
     * called.
     */
    private static boolean enabled;

    public static void setEnabled(boolean enabled) {
        Logger2.enabled = enabled;
    }

    /**
     * Writes five lines through logText, with content on the middle one. Each line is checked and
     * chunked on its own, so a partial block can appear if the gate changes between calls.
     */
    public static void logBlock(String tag, String content) {
        logText(tag, StringDecoder.decode(""));
        logText(tag, StringDecoder.decode(""));
        logText(tag, StringDecoder.decode("") + content);
        logText(tag, StringDecoder.decode(""));
        logText(tag, StringDecoder.decode(""));
    }

    /**
     * Passes only when enabled is set and PolicyHolder's isAllowed(tag) returns false.
     * PolicyHolder.getInstance is read on each call.
     */
    private static boolean isLoggable(String tag) {
        if (!enabled) return false;

        PolicyHolder policyHolder = PolicyHolder.getInstance();

        return !policyHolder.isAllowed(tag);
    }

    public static void logLongMessage(String tag, String message) {

        if (!isLoggable(tag)) return;

        formatTag(tag);
        if (message == null) return;

        // Messages of 4000 characters or fewer end here, with nothing further done.
        if (message.length() <= MAX_CHUNK_LENGTH) {
            return;
        }

        // Chunks are split off but not printed.
        int chunkIndex = 0;
        // Each pass takes the next 4000 characters off the front, and at most MAX_CHUNK_COUNT
        // passes run. For example, a 10000-character message makes two passes (10000, then 6000)
        // and stops once 2000 remain.
        for (String remaining = message; remaining.length() > MAX_CHUNK_LENGTH && chunkIndex < MAX_CHUNK_COUNT; remaining = remaining.substring(MAX_CHUNK_LENGTH), chunkIndex++) {
            remaining.substring(0, MAX_CHUNK_LENGTH);
        }
    }

    /**
     * Formats the TAG for debugging purpose.
     *
     * @param tag Caller TAG
     */
    private static String formatTag(String tag) {
        // TextUtils.isEmpty also covers null. An empty or null tag gets a decoded default, a tag
        // that already starts with TAG_PREFIX is kept as is, and any other tag gets a decoded
        // prefix added.
        if (TextUtils.isEmpty(tag)) {
            return StringDecoder.decode("");
        } else if (tag.startsWith(TAG_PREFIX)) {
            return tag;
        } else {
            return StringDecoder.decode("") + tag;
        }
    }

    /**
     * With addToLog true, appends one line to the log file: decoded text, the formatted tag, a
     * decoded separator, the message, and a CRLF ending. With addToLog false, only the gate and
     * tag formatting run.
     */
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

        // Uses the same 4000-character, four-pass split as logLongMessage. Unlike that method, a
        // long message still reaches the file append below.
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

    /**
     * Only applies the gate and formats the tag; the message argument is not read.
     */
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

    public static TagLogger createLogger(@Nullable String tag) {
        return new TagLogger(tag);
    }

    /**
     * The bound here is chunkIndex <= 8, which allows up to nine passes (36000 characters) instead
     * of MAX_CHUNK_COUNT.
     */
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

    /**
     * t must not be null, because getMessage is called on it without a check.
     */
    public static void logException(String tag, Throwable t) {
        if (!isLoggable(tag)) return;
        String errorMessage = t.getMessage();
        // A throwable without a message goes to printStackTrace, which does not depend on the
        // enabled or policy gate once the first check has passed.
        if (errorMessage == null) {
            t.printStackTrace();
            return;
        }
        logMessage(tag, errorMessage);
    }

    /**
     * Routes through writeChunkedLog with addToLog false, so text is split but never appended to
     * the file.
     */
    public static void logText(String tag, String content) {
        writeChunkedLog(tag, content, false);
    }
}
