package unnamed;

import androidx.annotation.Nullable;

/**
 * The SDK's debug log facade (the API of Logger2.2.java, which is now part of {@link Logger2}):
 * each member hands over to Logger2.
 */
public final class DebugLogger2 {
    private DebugLogger2() {
    }

    public static void setEnabled(boolean enabled) {
        Logger2.setEnabled(enabled);
    }

    public static boolean isEnabled() {
        return Logger2.isEnabled();
    }

    public static boolean isDebugEnabled() {
        return Logger2.isEnabled();
    }

    public static TagLogger createLogger(@Nullable String tag) {
        return Logger2.createLogger(tag);
    }

    public static void logText(String tag, String content) {
        Logger2.logText(tag, content);
    }

    public static void logLongMessage(String tag, String message) {
        Logger2.logLongMessage(tag, message);
    }

    public static void logMultiline(String tag, String message) {
        Logger2.logMultiline(tag, message);
    }

    public static void logDetail(String tag, String message) {
        Logger2.logMultiline(tag, message);
    }

    public static void writeChunkedLog(String tag, String message, boolean addToLog) {
        Logger2.writeChunkedLog(tag, message, addToLog);
    }

    public static void debug(String tag, String message, boolean addToLog) {
        Logger2.writeChunkedLog(tag, message, addToLog);
    }

    public static void logMessage(String tag, String message) {
        Logger2.logMessage(tag, message);
    }

    public static void logIfEnabled(String tag, String message) {
        Logger2.logIfEnabled(tag, message);
    }

    public static void logException(String tag, Throwable t) {
        Logger2.logException(tag, t);
    }

    public static void logBlock(String tag, String content) {
        Logger2.logBlock(tag, content);
    }

    public static void logChunked(String tag, String message) {
        Logger2.logChunked(tag, message);
    }

    public static void log(String tag, String message) {
        Logger2.logText(tag, message);
    }

    public static void logD(String tag, String message) {
        Logger2.logText(tag, message);
    }

    public static void logDebug(String tag, String message) {
        Logger2.logText(tag, message);
    }

    public static void debug(String tag, String message) {
        Logger2.logText(tag, message);
    }

    public static void logI(String tag, String message) {
        Logger2.logText(tag, message);
    }

    public static void logInfo(String tag, String message) {
        Logger2.logText(tag, message);
    }

    public static void info(String tag, String message) {
        Logger2.logText(tag, message);
    }

    public static void logW(String tag, String message) {
        Logger2.logText(tag, message);
    }

    public static void warn(String tag, String message) {
        Logger2.logText(tag, message);
    }

    public static void logError(String tag, String message) {
        Logger2.logText(tag, message);
    }

    public static void error(String tag, String message) {
        Logger2.logText(tag, message);
    }
}
