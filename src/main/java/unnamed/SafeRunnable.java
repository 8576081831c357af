package unnamed;

public class SafeRunnable implements Runnable {
    private Runnable delegate;
    public long delayMillis;

    public SafeRunnable(Runnable runnable, long delayMillis) {
        delegate = runnable;
        this.delayMillis = delayMillis;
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
