package common.sdk.init.core;

import android.app.Application;

/**
 * The SDK set-up the application runs before ARouter.init: it prepares ARouter's route index so
 * that init finds the route tables (see RouteTableIndex).
 */
public final class SdkInitializer {

    private SdkInitializer() {
    }

    public static void init(Application application) {
        RouteTableIndex.prepare(application);
    }
}
