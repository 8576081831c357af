/*
 * Returns what clearModels gives back on the context's DebugToolManager instance.
 */
package unnamed;

import android.content.Context;

public class ServiceLocator {
    public static DebugToolManager getService(Context context) {
        return DebugToolManager.getInstance(context).clearModels();
    }
}
