package unnamed;

public class Logger8 implements Logger4 {
    private Logger4 delegate;

    public static final class InstanceHolder {
        private static final Logger8 INSTANCE = new Logger8();

        private InstanceHolder() {
        }

        public static Logger8 getInstance() {
            return INSTANCE;
        }
    }

    public static Logger8 getInstance() {
        return InstanceHolder.getInstance();
    }

    private Logger8() {
    }

    @Override
    public void log(String tag, String msg) {
        if (delegate != null) delegate.log(tag, msg);
    }

    @Override
    public void logError(String tag, String path, Exception e) {
        if (delegate != null) delegate.logError(tag, path, e);
    }

    public void setDelegate(Logger4 logger4) {
        delegate = logger4;
    }
}
