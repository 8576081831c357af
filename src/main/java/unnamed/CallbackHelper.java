/*
 * Delivers a success result or a failure message to a ResultCallback2 on the main thread through
 * ThreadUtils.runOnMainThread. A null callback makes either call do nothing. The result or message
 * is captured as it was at call time.
 */
package unnamed;

public class CallbackHelper {

    public static <T> void notifySuccess(final ResultCallback2<T> callback, final T result) {
        if(callback != null) {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(result);
                }
            });
        }
    }

    public static void notifyFailure(final ResultCallback2 callback, final String msg) {
        if(callback != null) {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    callback.onError(msg);
                }
            });
        }
    }
}
