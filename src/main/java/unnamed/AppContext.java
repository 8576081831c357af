package unnamed;

import android.content.Context;

public class AppContext {
    private static volatile Context appContext;
    private static volatile boolean initialized = false;

    public static void init(Context context) {
        if (context == null) {
            return;
        }

        appContext = context.getApplicationContext();
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setInitialized(boolean state) {
        initialized = state;
    }

    public static Context getAppContext() {
        return appContext;
    }
}
