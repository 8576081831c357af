package unnamed;

/** Whether an activity of the app has started since the process began (AppLifecycleTracker sets it). */
public final class AppState {
    private static volatile boolean started;

    private AppState() {
    }

    public static void setStarted(boolean value) {
        started = value;
    }
}
