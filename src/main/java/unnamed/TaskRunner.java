package unnamed;

/**
 * Runs the ad monitor's work (AdMonitorManager): runOnce on the background thread, runFirst on the main
 * thread; AdConfig2 also holds a task class of this type.
 */
public class TaskRunner<T extends Runnable> {
    public static void runOnce(Runnable task) {
        ThreadUtils.runInBackground(task);
    }

    public static void runFirst(Runnable task) {
        ThreadUtils.runOnMainThread(task);
    }
}
