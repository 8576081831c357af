package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.annotations.VisibleForTesting;

import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Factory for {@link Thread.UncaughtExceptionHandler} implementations.
 */
@GwtIncompatible
public final class UncaughtHandlers {
    private UncaughtHandlers() {
    }

    /**
     * Creates a handler that logs the uncaught exception and then stops the runtime with exit
     * code 1.
     *
     * @return the new handler
     */
    public static Thread.UncaughtExceptionHandler createExitingHandler() {
        return new ExitOnUncaughtHandler(Runtime.getRuntime());
    }

    @VisibleForTesting
    public static final class ExitOnUncaughtHandler implements Thread.UncaughtExceptionHandler {
        private static final Logger LOGGER =
                Logger.getLogger(ExitOnUncaughtHandler.class.getName());
        private final Runtime runtime;

        public ExitOnUncaughtHandler(Runtime runtime) {
            this.runtime = runtime;
        }

        @Override
        public void uncaughtException(Thread t, Throwable e) {
            try {
                LOGGER.log(
                        Level.SEVERE,
                        String.format(Locale.ROOT, "Caught an exception in %s.  Shutting down.", t),
                        e);
            } catch (Throwable errorInLogging) {
                // logging failed, fall back to stderr
                try {
                    System.err.println(e.getMessage());
                    System.err.println(errorInLogging.getMessage());
                } finally {
                    runtime.exit(1);
                }
                return;
            }
            runtime.exit(1);
        }
    }
}
