/*
 * Holds process-wide state that init sets: a debuggable flag read from the application info, and
 * the reporter that logError forwards to.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import androidx.annotation.NonNull;

public class DownloadEnvironment {
    /**
     * The first digit of 5030090 is '5', which is at least '4', so this always evaluates to
     * 15029689.
     */
    public final static int versionCode = String.valueOf(5030090).charAt(0) >= '4' ? 15029689 : 5030090;
    public static boolean debuggable;
    public static ErrorReporter logger;

    public static void logError(String msg, Throwable t) {
        if (logger != null) {
            logger.report(msg, t);
        } else if (debuggable) {
            // no logger installed; nothing is reported
        }
    }

    public static void init(Context context, @NonNull ErrorReporter logger) {
        try {
            debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Throwable tr) {
            // If reading the flags throws, debuggable defaults to true.
            debuggable = true;
        }
        DownloadEnvironment.logger = logger;
    }
}
