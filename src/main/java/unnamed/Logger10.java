package unnamed;

public class Logger10 {
    public static LogPrinter logger = NullLogger.InstanceHolder.INSTANCE;

    public static int getLogLevel() {
        return 4;
    }

    public static void logDebug(String message) {
        if (message != null) {
            if (logger.isLoggable(6)) {
                logger.print("Logger", message);
            }
        }
    }

    public static abstract class LogPrinter {
        public abstract void print(String tag, String message);

        public boolean isLoggable(int level) {
            return getLogLevel() <= level;
        }
    }

    public static final class NullLogger extends LogPrinter {
        public static class InstanceHolder {
            public static final NullLogger INSTANCE = new NullLogger();
        }

        private NullLogger() {
        }

        @Override
        public void print(String tag, String message) {
        }
    }
}
