package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Thread pool to handle background work.
 * Delegates to a cached thread pool executor.
 */
public class BackgroundExecutor {
    public static BackgroundExecutor getInstance() {
        return SingletonHolder.getInstance();
    }

    public static void execute(Runnable runnable) {
        getInstance().submit(runnable);
    }

    private final ExecutorService executor;

    public void submit(Runnable runnable) {
        executor.execute(runnable);
    }

    private BackgroundExecutor() {
        this.executor = Executors.newCachedThreadPool();
    }

    public static class SingletonHolder {
        private static final BackgroundExecutor INSTANCE = new BackgroundExecutor();

        private SingletonHolder() {
        }

        public static BackgroundExecutor getInstance() {
            return INSTANCE;
        }
    }
}
