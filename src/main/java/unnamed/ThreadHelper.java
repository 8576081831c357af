package unnamed;

/** Main and background thread helpers: those of {@link ThreadUtils2}, under the names callers use. */
public class ThreadHelper extends ThreadUtils2 {

    public static void runOnMainDelayed(Runnable runnable, long delayMillis) {
        postToMainDelayed(runnable, delayMillis);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        postToMainDelayed(runnable, delayMillis);
    }

    public static void post(Runnable runnable) {
        postToMainDelayed(runnable, 0L);
    }
}
