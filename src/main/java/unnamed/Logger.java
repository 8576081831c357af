package unnamed;

import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Logger {
    public static String tagPrefix = "";
    private static boolean enabled;

    public static void logBlock(String msg) {
        if (!isEnabled()) {
            return;
        }
        getCallerTag();
        String[] lines = splitLines(msg);
        StringDecoder2.decrypt("");
        for (String line : lines) {
            String text = StringDecoder2.decrypt("") + line;
        }
        StringDecoder2.decrypt("");
    }

    public static void logFatalError(String msg, Throwable t) {
        if (!isEnabled()) {
            return;
        }
        String tag = getCallerTag();
        Log.wtf(tag, msg, t);
    }

    public static void logErrorCause(String msg, Throwable e) {
        if (!isEnabled()) {
            return;
        }
        getCallerTag();
    }

    public static void logFatal(String msg) {
        if (!isEnabled()) {
            return;
        }
        String tag = getCallerTag();
        Log.wtf(tag, msg);
    }

    public static void logError(String msg) {
        if (!isEnabled()) {
            return;
        }
        getCallerTag();
    }

    public static void logEvent(String msg) {
        if (!isEnabled()) {
            return;
        }
        getCallerTag();
    }

    public static void logTagged(String tag, String msg) {
        if (!isEnabled()) {
            return;
        }
    }

    public static void logDebugError(String msg, Throwable t) {
        if (!isEnabled()) {
            return;
        }
        getCallerTag();
    }

    public static void logWarn(String msg) {
        if (!isEnabled()) {
            return;
        }
        getCallerTag();
    }

    public static void logWarnError(String msg, Throwable t) {
        if (!isEnabled()) {
            return;
        }
        getCallerTag();
    }

    public static void logDetail(String msg) {
        if (!isEnabled()) {
            return;
        }
        getCallerTag();
        String[] lines = splitLines(msg);
        StringDecoder2.decrypt("");
        for (String line : lines) {
            String text = StringDecoder2.decrypt("") + line;
        }
        StringDecoder2.decrypt("");
    }

    public static void logDebug(String msg) {
        if (!isEnabled()) {
            return;
        }
        getCallerTag();
    }

    public static void logDebugCause(String msg, Throwable e) {
        if (!isEnabled()) {
            return;
        }
        getCallerTag();
    }

    public static void logInfo(String msg) {
        if (!isEnabled()) {
            return;
        }
        getCallerTag();
    }

    public static void logInfoError(String msg, Throwable t) {
        if (!isEnabled()) {
            return;
        }
        getCallerTag();
    }

    public static void logLines(String msg) {
        if (!isEnabled()) {
            return;
        }
        getCallerTag();
        String[] lines = splitLines(msg);
        StringDecoder2.decrypt("");
        for (String line : lines) {
            String text = StringDecoder2.decrypt("") + line;
        }
        StringDecoder2.decrypt("");
    }

    public static void logTrace(String msg) {
        if (!isEnabled()) {
            return;
        }
        getCallerTag();
        String[] lines = splitLines(msg);
        StringDecoder2.decrypt("");
        for (String line : lines) {
            String text = StringDecoder2.decrypt("") + line;
        }
        StringDecoder2.decrypt("");
    }

    public static void logWtfLines(String msg) {
        if (!isEnabled()) {
            return;
        }
        String tag = getCallerTag();
        String[] lines = splitLines(msg);
        Log.wtf(tag, StringDecoder2.decrypt(""));
        for (String line : lines) {
            Log.wtf(tag, StringDecoder2.decrypt("") + line);
        }
        Log.wtf(tag, StringDecoder2.decrypt(""));
    }

    public static void logJsonBlock(String msg) {
        if (!isEnabled()) {
            return;
        }
        getCallerTag();
        String[] lines = splitLines(msg);
        StringDecoder2.decrypt("");
        for (String line : lines) {
            String text = StringDecoder2.decrypt("") + line;
        }
        StringDecoder2.decrypt("");
    }

    public static void logKeyValue(String key, String message) {
        if (!isEnabled()) {
            return;
        }
    }

    // builds a tag from the class, method and line of the logging method's caller
    private static String getCallerTag() {
        int callerIndex = 4;
        StackTraceElement caller = Thread.currentThread().getStackTrace()[callerIndex];
        String className = caller.getClassName();
        className = className.substring(className.lastIndexOf(StringDecoder2.decrypt("")) + 1);
        String tag = String.format(StringDecoder2.decrypt(""), className, caller.getMethodName(), caller.getLineNumber());
        if (!TextUtils.isEmpty(tagPrefix)) {
            tag = tagPrefix + StringDecoder2.decrypt("") + tag;
        }
        return tag;
    }

    private static String[] splitLines(String msg) {
        try {
            if (msg.startsWith(StringDecoder2.decrypt(""))) {
                JSONObject json = new JSONObject(msg);
                msg = json.toString(4);
            } else if (msg.startsWith(StringDecoder2.decrypt(""))) {
                JSONArray array = new JSONArray(msg);
                msg = array.toString(4);
            }
        } catch (JSONException ignored) {
        }
        String separator = System.getProperty(StringDecoder2.decrypt(""));
        if (separator == null) {
            separator = "\n";
        }
        return msg.split(separator);
    }

    public static boolean isRooted() {
        try {
            String s = StringDecoder2.decrypt("");
            Process process = Runtime.getRuntime().exec(s);
            InputStreamReader inputStreamReader = new InputStreamReader(process.getInputStream());
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            try {
                if (StringDecoder2.decrypt("").equals(bufferedReader.readLine())) {
                    return true;
                }
                return false;
            } finally {
                process.destroy();
                bufferedReader.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean debuggable) {
        Logger.enabled = debuggable || isRooted();
    }

    // names the callers use for the members above
    public static void log(String tag, String msg) {
        logTagged(tag, msg);
    }

    public static void log(String msg) {
        logEvent(msg);
    }

    public static void d(String tag, String msg) {
        logTagged(tag, msg);
    }

    public static void debug(String tag, String msg) {
        logTagged(tag, msg);
    }

    public static void logD(String tag, String msg) {
        logTagged(tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        logTagged(tag, msg);
    }

    public static void logIfEnabled(String tag, String msg) {
        logTagged(tag, msg);
    }

    public static void i(String tag, String msg) {
        logTagged(tag, msg);
    }

    public static void info(String tag, String msg) {
        logTagged(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        logTagged(tag, msg);
    }

    public static void info(String msg) {
        logInfo(msg);
    }

    public static void e(String tag, String msg) {
        logTagged(tag, msg);
    }

    public static void error(String tag, String msg) {
        logTagged(tag, msg);
    }

    public static void e(String msg) {
        logError(msg);
    }

    public static void error(String msg) {
        logError(msg);
    }

    public static void w(String msg) {
        logWarn(msg);
    }

    public static void warn(String msg) {
        logWarn(msg);
    }
}
