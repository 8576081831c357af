package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.BatteryManager;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * The device states the scene SDK reports with a rewarded video (AdRewardTracker.reportSceneAd):
 * root, accessibility services, USB debugging, SIM card, Xposed, VPN, charging.
 */
public final class DeviceStateUtils {
    private DeviceStateUtils() {
    }

    /** Whether the device is rooted. */
    public static boolean isDeviceSupported() {
        return Logger.isRooted();
    }

    /** Whether an accessibility service is switched on. */
    public static boolean isThirdPartyAccessibilityEnabled(Context context) {
        String services = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        return !TextUtils.isEmpty(services);
    }

    /** Whether USB debugging is switched on. */
    public static boolean isSettingEnabled(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) == 1;
    }

    public static boolean isSimReady() {
        return DeviceIdProvider.isSimCardReady();
    }

    /** Whether the Xposed framework is loaded. */
    public static boolean enableHiddenFlag() {
        try {
            Class.forName("de.robv.android.xposed.XposedBridge");
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public static boolean hasVpnConnection(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        Network network = manager.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }

    public static boolean isCharging(Context context) {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return false;
        }
        int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }
}
