package unnamed;

import android.content.Context;

/**
 * The device-info helper of the SDK code: {@link DeviceIdProvider} under the name its callers use,
 * with the few members they call under other names.
 */
public final class DeviceInfoHelper extends DeviceIdProvider {

    private DeviceInfoHelper() {
    }

    /** Whether the developer-options setting is on ({@link #isGlobalSettingOn}). */
    public static boolean isDevelopmentSettingsEnabled(Context context) {
        return isGlobalSettingOn(context);
    }

    /** Whether the app's operations are allowed ({@link #isAppOpAllowed}). */
    public static boolean isRequestAllowed(Context context) {
        return isAppOpAllowed(context);
    }

    public static boolean isMidnightSkipEnabled() {
        return isAdEnabledDefault();
    }
}
