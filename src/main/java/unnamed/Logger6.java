package unnamed;

public interface Logger6 {

    /**
     * A Logger which does nothing.
     */
    class NoOpLogger implements Logger6 {
        public void warn(String tag, String message, Throwable throwable) {
        }

        public void error(String tag, String message, Throwable throwable) {
        }

        public void debug(String tag, String message, Throwable throwable) {
        }
    }
}
