package lib.common.util;

import com.blankj.utilcode.util.ThreadUtils;

/** Runs work on the main thread. */
public final class ThreadHelper {

    private ThreadHelper() {
    }

    public static void runOnUiDelayed(Runnable runnable, long delayMillis) {
        ThreadUtils.runOnUiThreadDelayed(runnable, delayMillis);
    }
}
