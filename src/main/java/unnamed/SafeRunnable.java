package unnamed;

public class SafeRunnable implements Runnable {
    private Runnable delegate;
    public long delayMillis;

    public SafeRunnable(Runnable runnable, long j) {
        delegate = runnable;
        delayMillis = j;
    }

    @Override
    public void run() {
        try {
            if (delegate != null) {
                delegate.run();
                delegate = null;
            }
        } catch (Throwable th) {
            if (!(th instanceof NoClassDefFoundError)) {
                th.printStackTrace();
            }
        }
    }
}
