package unnamed;

public class PendingHolder {
    private static ResultCallback6 pending;

    public static void setPending(ResultCallback6 cb) {
        pending = cb;
    }

    public static ResultCallback6 takePending() {
        ResultCallback6 cb = pending;
        pending = null;
        return cb;
    }
}
