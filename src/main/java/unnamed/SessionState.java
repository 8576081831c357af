package unnamed;

/** Whether the app is in the foreground (AppLifecycleTracker sets it as activities start and stop). */
public final class SessionState {
    private static volatile boolean foreground;

    private SessionState() {
    }

    public static void setForeground(boolean value) {
        foreground = value;
    }
}
