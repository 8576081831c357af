package unnamed;

import android.util.Log;

public final class Logger2 {
    public static final String defaultTag = StringDecoder.decode("");
    public static final int LEVEL_VERBOSE = 2;
    public static final int LEVEL_DEBUG = 3;
    public static final int LEVEL_INFO = 4;
    public static final int LEVEL_WARN = 5;
    public static final int LEVEL_ERROR = 6;
    public static final int LEVEL_ASSERT = 7;
    private static LogDelegate delegate = new LogDelegate();

    public static final void verbose(String tag, String msg, Object obj) {
        if (delegate.isLoggable(LEVEL_VERBOSE)) {
            buildMessage(tag, obj);
        }
    }

    public static final boolean isEnabled() {
        return delegate.isEnabled();
    }

    public static final void debug(String str, String str2) {
        if (delegate.isLoggable(LEVEL_DEBUG)) {
            buildMessage(str, (Object) null);
        }
    }

    public static final void debugWithThrowable(String str, String str2, Throwable th) {
        if (delegate.isLoggable(LEVEL_DEBUG)) {
            buildMessage(str, (Object) null);
        }
    }

    public static final void verboseWithThrowable(String str, String str2, Throwable th) {
        if (delegate.isLoggable(LEVEL_VERBOSE)) {
            buildMessage(str, (Object) null);
        }
    }

    private static final String buildMessage(String msg, Object obj) {
        String result = StringDecoder.decode("");
        try {
            if (obj != null) {
                result = result + obj.getClass().getName();
                result = result + StringDecoder.decode("");
                result = result + new Exception().getStackTrace()[2].getMethodName();
                result = result + StringDecoder.decode("");
            }
            result = result + msg;
        } catch (Exception e) {}
        return result;
    }

    public static final void warn(String str, String str2, Object obj) {
        if (delegate.isLoggable(LEVEL_WARN)) {
            buildMessage(str, obj);
        }
    }

    public static final String getStackTraceText(Throwable th) {
        return Log.getStackTraceString(th);
    }

    public static final void warnWithThrowable(String str, String str2, Throwable th) {
        if (delegate.isLoggable(LEVEL_WARN)) {
            buildMessage(str, (Object) null);
        }
    }

    public static final void infoWithThrowable(String str, String str2, Throwable th) {
        if (delegate.isLoggable(LEVEL_INFO)) {
            buildMessage(str, (Object) null);
        }
    }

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

    public static final void errorWithThrowable(String str, String str2, Throwable th) {
        if (delegate.isLoggable(LEVEL_ERROR)) {
            buildMessage(str, (Object) null);
        }
    }

    public static final void error(String str, String str2) {
        if (delegate.isLoggable(LEVEL_ERROR)) {
            buildMessage(str, (Object) null);
        }
    }

    public static final void debug(String str, String str2, Object obj) {
        if (delegate.isLoggable(LEVEL_DEBUG)) {
            buildMessage(str, obj);
        }
    }

    public static final void verbose(String str, String str2) {
        if (delegate.isLoggable(LEVEL_VERBOSE)) {
            buildMessage(str, (Object) null);
        }
    }

    public static final void error(String str, String str2, Object obj) {
        if (delegate.isLoggable(LEVEL_ERROR)) {
            buildMessage(str, obj);
        }
    }

    public static final boolean isLoggable(String str, int i) {
        return Log.isLoggable(str, i);
    }

    public static final void info(String str, String str2) {
        if (delegate.isLoggable(LEVEL_INFO)) {
            buildMessage(str, (Object) null);
        }
    }

    public static final void info(String str, String str2, Object obj) {
        if (delegate.isLoggable(LEVEL_INFO)) {
            buildMessage(str, obj);
        }
    }

    public static final void warn(String str, String str2) {
        if (delegate.isLoggable(LEVEL_WARN)) {
            buildMessage(str, (Object) null);
        }
    }
}
