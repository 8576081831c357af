/*
 * Returns what clearModels gives back on the context's DebugToolManager instance.
 */
package unnamed;

import android.content.Context;

public class ServiceLocator {
    public static DebugToolManager getService(Context context) {
        return DebugToolManager.getInstance(context).clearModels();
    }

    public static <T extends Service2> T get(Class<T> type) {
        return ServiceLoader.load(type);
    }

    public static <T extends Service2> T getService(Class<T> type) {
        return get(type);
    }
}
