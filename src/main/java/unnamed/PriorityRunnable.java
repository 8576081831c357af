package unnamed;

public class PriorityRunnable implements Runnable {
    public final ActiveThreadFactory factory;
    public final Runnable runnable;

    public PriorityRunnable(ActiveThreadFactory factory, Runnable runnable) {
        this.factory = factory;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        runnable.run();
    }
}
