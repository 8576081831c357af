/*
 * Lazily built singleton using double-checked locking on a volatile field; the constructor ignores
 * the context, later context arguments are ignored, and track and flush do nothing.
 */
package unnamed;

import android.content.Context;

@Deprecated
public class DeprecatedAdManager {
    private static volatile DeprecatedAdManager instance;
    private DeprecatedAdManager(Context context) {
    }

    public static DeprecatedAdManager getInstance(Context context) {
        if (instance == null) { //第一次检查
            synchronized (DeprecatedAdManager.class) {
                if (instance == null) { //第二次检查
                    instance = new DeprecatedAdManager(context);
                }
            }
        }
        return instance;
    }

    public void track(String eventName) {
    }

    public void flush() {
    }
}
