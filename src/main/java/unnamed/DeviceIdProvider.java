/*
 * Gathers device, network, locale, screen and app facts through static methods, each querying an
 * Android system service, package information or java.net interfaces. Several results are kept in
 * unsynchronized static fields (location, large-screen flag, MAC, Android ID, IMEI, first install
 * time, user agents), so later calls skip the query. Identifier lookups use the
 * IModuleSceneAdService returned by ServiceLoader: getDeviceId tries its mid-info id, then
 * configured values in debug mode, then the Android ID cache it shares with getAndroidId. The
 * user-agent getters return null until the background task started by initUserAgent has stored its
 * values.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PhoneUtils;
import com.xiang.yun.common.base.services.IModuleSceneAdService;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Locale;

public class DeviceIdProvider {
    /**
     * Holds {longitude, latitude} in that order once a location has been found; it stays null
     * while no location is available, so each call keeps retrying.
     */
    private static double[] lastLocationCache;

    /**
     * Returns the cached pair if present, otherwise the most precise last-known fix among enabled
     * providers, or null when permission is missing, location is off, or no provider has a fix.
     */
    public static double[] getLastKnownLocation(final Context context) {
        if (lastLocationCache != null) {
            return lastLocationCache;
        }
        // The two checks are nested so that null is returned only when both permissions are
        // denied; holding either one lets the lookup go on.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(context, StringCipher.decrypt("")) != PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(context, StringCipher.decrypt("")) != PackageManager.PERMISSION_GRANTED) {
                    return null;
                }
            }
        }
        final boolean locationEnabled = isLocationEnabled(context);
        if (locationEnabled) {
            LocationManager locationManager = (LocationManager) context.getSystemService(StringCipher.decrypt(""));
            Location bestLocation = null;
            // getProviders(true) lists only enabled providers. The fix with the smallest accuracy
            // radius wins: with accuracies of 30 m and 12 m, the 12 m fix is kept.
            for (String provider : locationManager.getProviders(true)) {
                Location l = locationManager.getLastKnownLocation(provider);
                if (l == null) {
                    continue;
                }
                if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                    bestLocation = l;
                }
            }
            if (bestLocation != null) {
                // Only a found location is cached, so later calls return this same pair even if
                // the device moves.
                lastLocationCache = new double[]{bestLocation.getLongitude(), bestLocation.getLatitude()};
                return lastLocationCache;
            }
        }
        return null;
    }

    /**
     * Reads the width in pixels from the default display's metrics, using a window service whose
     * name comes from StringCipher.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(StringCipher.decrypt(""));
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * The result of the one-time layout check, meaningful only once largeScreenChecked is true.
     */
    private static boolean largeScreenFlag;
    /**
     * Separates a computed false from not yet computed, because largeScreenFlag alone cannot tell
     * the two apart.
     */
    private static boolean largeScreenChecked;

    /**
     * The check runs once per process; configuration changes after the first call are not
     * reflected.
     */
    public static boolean isLargeScreen(Context context) {
        if (largeScreenChecked) {
            return largeScreenFlag;
        }
        largeScreenChecked = true;
        largeScreenFlag = isLargeScreenLayout(context);
        return largeScreenFlag;
    }

    /**
     * Below KitKat the result is true without any check. Otherwise the mode comes from
     * AppOpsManager for this app's uid and package, and only the mode of the second checkOpNoThrow
     * call decides the result. Any exception, such as a failed package lookup, gives false.
     */
    public static boolean isAppOpAllowed(Context context) {
        boolean allow = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
                AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringCipher.decrypt(""));
                int mode = appOpsManager.checkOpNoThrow(StringCipher.decrypt(""), applicationInfo.uid, applicationInfo.packageName);
                mode = appOpsManager.checkOpNoThrow(StringCipher.decrypt(""), applicationInfo.uid, applicationInfo.packageName);
                allow = mode == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {
                allow = false;
                e.printStackTrace();
            }
        }
        return allow;
    }


    /**
     * Compares the trimmed manufacturer, case-insensitively, with two names from StringCipher; a
     * null manufacturer is replaced by a decoded fallback before the comparison.
     */
    public static boolean isSpecialVendor() {
        String manufacture;
        String m = Build.MANUFACTURER;
        if (m == null)
            manufacture = StringCipher.decrypt("");
        else
            manufacture = m.trim();

        return StringCipher.decrypt("").equalsIgnoreCase(manufacture) || StringCipher.decrypt("").equalsIgnoreCase(manufacture);
    }

    /**
     * Filled by the background task of initUserAgent through setSystemUserAgent; null until that
     * task has run.
     */
    private static String systemUserAgent;

    public static String getSystemUserAgent() {
        return systemUserAgent;
    }

    /**
     * True only when the active network exists, is connected and has type TYPE_WIFI; a null
     * context, a missing service or any exception gives false.
     */
    public static boolean isWifiConnected(Context context) {
        boolean isWifi = false;
        try {
            if (context != null) {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringCipher.decrypt(""));
                if (cm != null) {
                    NetworkInfo netWorkInfo = cm.getActiveNetworkInfo();
                    isWifi = netWorkInfo != null && netWorkInfo.isConnected() && netWorkInfo.getType() == ConnectivityManager.TYPE_WIFI;
                }
            }
        } catch (Exception e) {
            isWifi = false;
            e.printStackTrace();
        }
        return isWifi;
    }

    /**
     * Reads an integer secure setting with a default of 0, so a missing key counts as off; any
     * nonzero value counts as on, and any Throwable gives false.
     */
    public static boolean isSecureFlagOn(Context context) {
        try {
            return Settings.Secure.getInt(context.getContentResolver(), StringCipher.decrypt(""), 0) != 0;
        } catch (Throwable t) {

        }
        return false;
    }

    private static String webUserAgent;

    /**
     * Returns its argument so the caller can use the stored value in the same expression.
     */
    public static String setWebUserAgent(String userAgent) {
        webUserAgent = userAgent;
        return userAgent;
    }

    /**
     * Returns an empty string when the package lookup throws; a versionName that is null in the
     * package info is returned as null.
     */
    public static String getVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Null means not yet determined; any non-null result, including an empty string, is kept for
     * later calls.
     */
    private static String macAddressCache = null;

    /**
     * Picks the source by API level: WifiInfo before M, the first output line of a shell command
     * from M up to N, and an interface hardware address from N on. Only non-null results are
     * cached, so a failed shell read is tried again next time.
     */
    public static String getMacAddress(Context context) {
        if (macAddressCache != null)
            return macAddressCache;

        String macAddress;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            macAddress = getWifiMacAddress(context);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            macAddress = getMacFromShell();
        } else {
            macAddress = getMacFromInterface();
        }

        if (macAddress != null) {
            macAddressCache = macAddress;
        }

        return macAddress;
    }


    public static String setSystemUserAgent(String userAgent) {
        systemUserAgent = userAgent;
        return userAgent;
    }

    /**
     * Returns an empty string for a null context but null when the connection info cannot be read;
     * a non-empty address is uppercased with Locale.ENGLISH so the result does not depend on the
     * device locale.
     */
    private static String getWifiMacAddress(Context context) {
        WifiInfo info = null;
        if (context == null) {
            return "";
        }
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(StringCipher.decrypt(""));

        try {
            info = wifi.getConnectionInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (info == null) {
            return null;
        } else {
            String address = info.getMacAddress();
            if (!TextUtils.isEmpty(address)) {
                address = address.toUpperCase(Locale.ENGLISH);
            }
            return address;
        }
    }


    /**
     * Consulted only on manufacturers matched by isSpecialVendor. getInt without a default throws
     * when the key is absent; that case and any other Throwable give false, and only a stored
     * value of exactly 1 gives true.
     */
    public static boolean isGlobalSettingOn(Context context) {
        if (!isSpecialVendor()) {
            return false;
        }
        try {
            return Settings.Global.getInt(context.getContentResolver(), StringCipher.decrypt("")) == 1;
        } catch (Throwable t) {

        }
        return false;
    }



    /**
     * Starts from a decoded default that is kept when the context is null or the telephony call
     * throws; otherwise whatever getSimOperator returns replaces it.
     */
    public static String getSimOperator2(Context context) {
        String simOperator = StringCipher.decrypt("");
        try {
            if (context != null) {
                TelephonyManager telManager = (TelephonyManager) context.getSystemService(StringCipher.decrypt(""));
                simOperator = telManager.getSimOperator();
            }
        } catch (Throwable e) {

        }
        return simOperator;
    }


    /**
     * Uses the SIM country ISO code and falls back to the default locale's country, lowercased,
     * when that code is null or empty: with no SIM and a locale of en_US the result is "us".
     */
    public static String getSimCountryCode(Context context) {
        String code = null;
        try {
            TelephonyManager telManager = (TelephonyManager) context.getSystemService(StringCipher.decrypt(""));
            if (telManager != null) {
                code = telManager.getSimCountryIso();
            }
        } catch (Throwable e) {

        }
        if (code == null || code.equals("")) {
            final Locale locale = Locale.getDefault();
            code = locale.getCountry().toLowerCase();
        }
        return code;
    }

    public static String getWebUserAgent() {
        return webUserAgent;
    }

    /**
     * Returns value when the product id's last character has an odd code and !value when it is
     * even. With product id "1003", '3' has code 51, so value is returned; with "1004", '4' has
     * code 52, so !value is returned. A null application or an empty product id gives false
     * whatever value is.
     */
    public static boolean resolveParityFlag(boolean value) {


        boolean string = !value;

        IModuleSceneAdService load = ServiceLoader.load(IModuleSceneAdService.class);
        Application application = load.getApplication();
        // The product id is read only when the service reports an application; otherwise the empty
        // id leads straight to false.
        String appId = application == null ? "" : load.getPrdId();

        if (TextUtils.isEmpty(appId)) {
            return false;
        }

        char c = appId.charAt(appId.length() - 1);
        // The test uses the character code, so for digits the parity matches the digit itself,
        // because '0' has the even code 48.
        if (c % 2 == 1) {
            string = value;
        }

        Logger2.logLongMessage(null, StringCipher.decrypt("") + c + StringCipher.decrypt(""));


        return string;
    }

    /**
     * The address int holds the first octet in its lowest byte, so bytes are emitted from low to
     * high: 0x0100A8C0 becomes 192, 168, 0 and 1 joined by decoded separators. The & 0xFF mask
     * stops the sign extension of >> from leaking into the top octet.
     */
    private static String formatIpAddress(int ipAddress) {
        return (ipAddress & 0xFF) + StringCipher.decrypt("") + ((ipAddress >> 8) & 0xFF) + StringCipher.decrypt("") + ((ipAddress >> 16) & 0xFF) + StringCipher.decrypt("") + (ipAddress >> 24 & 0xFF);
    }

    /**
     * True when either of two providers, both named by decoded strings, is enabled;
     * getLastKnownLocation skips its provider scan when this is false.
     */
    private static boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(StringCipher.decrypt(""));
        boolean gps_enabled = lm.isProviderEnabled(StringCipher.decrypt(""));
        boolean network_enabled = lm.isProviderEnabled(StringCipher.decrypt(""));
        return gps_enabled || network_enabled;
    }

    /**
     * Tries the primary source, then the secondary one, treating null and empty results alike as
     * missing, and returns an empty string when both are missing.
     */
    public static String getConfiguredValue(Context context, String appId) {
        String result = ConfigReader.readPrimary(context, appId);
        if (!TextUtils.isEmpty(result)) {
            return result;
        }
        result = ConfigReader.readSecondary(context, appId);
        if (!TextUtils.isEmpty(result)) {
            return result;
        }
        return "";
    }


    /**
     * Same manufacturer normalisation as isSpecialVendor, but matched against a single decoded
     * name.
     */
    public static boolean isVendorA() {
        String manufacture;
        String m = Build.MANUFACTURER;
        if (m == null)
            manufacture = StringCipher.decrypt("");
        else
            manufacture = m.trim();

        return StringCipher.decrypt("").equalsIgnoreCase(manufacture);
    }

    /**
     * Any Throwable from PhoneUtils makes the method report the SIM as ready, so a failed check
     * never reads as a missing SIM.
     */
    public static boolean isSimCardReady() {

        try {
            return PhoneUtils.isSimCardReady();
        } catch (Throwable e) {

        }

        return true;
    }

    /**
     * Through resolveParityFlag(true) this is true for an odd last character of the product id and
     * false for an even one or a missing id.
     */
    public static boolean isAdEnabledDefault() {

        return resolveParityFlag(true);
    }


    /**
     * 获取设备的屏幕高度
     */
    public static int getScreenHeight(Context context) {
        // Same display query as getScreenWidth, returning heightPixels instead.
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(StringCipher.decrypt(""));
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * Single-manufacturer match like isVendorA, against another decoded name.
     */
    public static boolean isVendorB() {
        String manufacture;
        String m = Build.MANUFACTURER;
        if (m == null)
            manufacture = StringCipher.decrypt("");
        else
            manufacture = m.trim();

        return StringCipher.decrypt("").equalsIgnoreCase(manufacture);
    }

    /**
     * Returns the decoded default when there is no connectivity service, no connected network, a
     * network type that is neither mobile nor Wi-Fi, or a SocketException.
     */
    public static String getIpAddress2(Context context) {
        String ipAddr = StringCipher.decrypt("");
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(StringCipher.decrypt(""));
        if (cm == null) {
            return ipAddr;
        }
        NetworkInfo netWorkInfo = cm.getActiveNetworkInfo();
        if (netWorkInfo != null && netWorkInfo.isConnected()) {
            // On mobile data the address is the first non-loopback IPv4 address found in interface
            // enumeration order, not necessarily that of the mobile interface.
            if (netWorkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                try {
                    Enumeration networkEnumeration = NetworkInterface.getNetworkInterfaces();
                    while (networkEnumeration.hasMoreElements()) {
                        NetworkInterface networkInterface = (NetworkInterface) networkEnumeration.nextElement();
                        for (Enumeration ipAddressEnumeration = networkInterface.getInetAddresses(); ipAddressEnumeration.hasMoreElements(); ) {
                            InetAddress ip = (InetAddress) ipAddressEnumeration.nextElement();
                            if (!ip.isLoopbackAddress() && ip instanceof Inet4Address) {
                                ipAddr = ip.getHostAddress();
                                return ipAddr;
                            }
                        }
                    }
                } catch (SocketException e) {
                    e.printStackTrace();
                }
            } else if (netWorkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(StringCipher.decrypt(""));
                if (wifiManager != null) {
                    // On Wi-Fi the address comes from WifiInfo's integer form, turned into text by
                    // formatIpAddress.
                    ipAddr = formatIpAddress(wifiManager.getConnectionInfo().getIpAddress());
                }
            }
        }

        return ipAddr;
    }

    /**
     * Keeps the decoded default when the app targets SDK 29 or higher, or when the permission is
     * not granted. This gate uses the app's targetSdkVersion, whereas getImei gates on the
     * device's SDK_INT.
     */
    public static String getSubscriberId2(Context context) {
        String realSubscriberId = StringCipher.decrypt("");
        if (context.getApplicationInfo().targetSdkVersion >= 29) {
            Logger2.logIfEnabled(StringCipher.decrypt(""), StringCipher.decrypt(""));
        } else {
            if (ContextCompat.checkSelfPermission(context, StringCipher.decrypt("")) == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager telManager = (TelephonyManager) context.getSystemService(StringCipher.decrypt(""));
                realSubscriberId = telManager.getSubscriberId();
            }
        }
        return realSubscriberId;
    }

    public static boolean isSecureSettingOn(Context context) {
        try {
            return Settings.Secure.getInt(context.getContentResolver(), StringCipher.decrypt(""), 0) != 0;
        } catch (Throwable t) {

        }
        return false;
    }


    /**
     * 获取应用版本号
     */
    public static int getVersionCode(Context ctx) {

        // Stays 0 when the package lookup throws, so callers cannot tell a failure apart from a
        // real version code of 0.
        int versionCode = 0;

        try {
            PackageInfo manager = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            versionCode = manager.versionCode;

        } catch (Exception e) {
            e.printStackTrace();
        }


        return versionCode;
    }


    /**
     * Builds a tag from the default locale's language plus the SIM country when that is non-empty,
     * otherwise plus the locale's country, all lowercased and arranged by a decoded format
     * pattern. Any Throwable from the telephony part sends it to the locale fallback.
     */
    public static String getLocaleTag(Context context) {

        final Locale locale = Locale.getDefault();
        String localinfo = null;
        try {
            TelephonyManager telManager = (TelephonyManager) context.getSystemService(StringCipher.decrypt(""));
            if (telManager != null) {
                localinfo = telManager.getSimCountryIso();
                if (localinfo != null && !localinfo.equals("")) {
                    localinfo = String.format(StringCipher.decrypt(""), locale.getLanguage().toLowerCase(), localinfo.toLowerCase());
                }
            }
        } catch (Throwable e) {

        }

        if (localinfo == null || localinfo.equals("")) {
            localinfo = String.format(StringCipher.decrypt(""), locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase());

        }
        if (localinfo == null) {
            localinfo = StringCipher.decrypt("");
        }
        return localinfo;
    }


    /**
     * Masks the size bits out of screenLayout and compares them with LARGE, so LARGE and XLARGE
     * count as large while SMALL, NORMAL and UNDEFINED do not.
     */
    private static boolean isLargeScreenLayout(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }


    /**
     * 获得当前网络类型.
     *
     * @return 网络类型
     */
    public static String getNetworkType(Context context) {
        // Returns an empty string when there is no active network or anything throws; otherwise
        // the label is chosen by network type and, for mobile, by subtype.
        String netType;
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(StringCipher.decrypt(""));
            //noinspection ConstantConditions
            NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();

            if (networkInfo == null) {
                netType = "";
            } else {
                int nType = networkInfo.getType();
                if (nType == ConnectivityManager.TYPE_WIFI) {
                    netType = StringCipher.decrypt("");
                } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                    int nSubType = networkInfo.getSubtype();
                    // GPRS and EDGE share one label, the long list of CDMA, EVDO, HSPA, UMTS and
                    // similar subtypes shares a second, LTE gets a third, and every other subtype,
                    // including unknown ones, falls to the default label.
                    switch (nSubType) {
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                            netType = StringCipher.decrypt("");
                            break;
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_UMTS:

                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:

                        case TelephonyManager.NETWORK_TYPE_HSUPA:


                        case TelephonyManager.NETWORK_TYPE_1xRTT:

                        case TelephonyManager.NETWORK_TYPE_IDEN:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                        case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                            netType = StringCipher.decrypt("");
                            break;
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            netType = StringCipher.decrypt("");
                            break;
                        default:

                            netType = StringCipher.decrypt("");
                            break;
                    }
                } else {
                    // Connected types other than Wi-Fi and mobile, such as Ethernet or Bluetooth,
                    // all get this one label.
                    netType = StringCipher.decrypt("");
                }
            }
        } catch (Exception e) {
            netType = "";
        }

        return netType;
    }

    /**
     * Like isWifiConnected but with any network type: true when an active network exists and is
     * connected, false for a null context, a missing service or an exception.
     */
    public static boolean isNetworkConnected(Context context) {
        boolean result = false;

        if (context != null) {

            try {

                ConnectivityManager cm = (ConnectivityManager)

                        context.getSystemService(StringCipher.decrypt(""));

                if (cm != null) {
                    NetworkInfo ni = cm.getActiveNetworkInfo();

                    if (ni != null && ni.isConnected()) {
                        result = true;
                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
            }


        }
        return result;
    }


    /**
     * Shared by getDeviceId and getAndroidId; once set, both return it without querying settings
     * again.
     */
    private static String androidIdCache;
    /**
     * Zero means not yet known; a failed lookup stores 0, so the next call tries again.
     */
    private static long firstInstallTimeCache;

    /**
     * Returns the package's first install time in milliseconds from PackageInfo, or 0 when the
     * package lookup fails.
     */
    public static long getFirstInstallTime(Context context) {

        if (firstInstallTimeCache > 0) {
            return firstInstallTimeCache;
        }

        final PackageManager pm = context.getPackageManager();
        long firstInstallTime = 0;

        try {
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            firstInstallTime = pi.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        firstInstallTimeCache = firstInstallTime;

        return firstInstallTime;
    }

    /**
     * Tries, in order, the service's mid-info device id, then in debug mode the configured value
     * and the default value for the product id, then the cached or freshly read Android ID. The
     * first non-empty candidate wins.
     */
    public static String getDeviceId(Context context) {
        final IModuleSceneAdService moduleAdService = ServiceLoader.load(IModuleSceneAdService.class);
        if (moduleAdService != null) {
            String deviceId = moduleAdService.getMidInfoDeviceId();
            if (!TextUtils.isEmpty(deviceId)) {
                return deviceId;
            }
        }


        if (moduleAdService != null && moduleAdService.isDebug()) {
            String deviceId = getConfiguredValue(context, moduleAdService.getPrdId());

            if (!TextUtils.isEmpty(deviceId)) {

                return deviceId;

            }

            deviceId = ConfigReader.readDefault(context, moduleAdService.getPrdId());
            if (!TextUtils.isEmpty(deviceId)) {

                return deviceId;
            }
        }


        if (androidIdCache != null)
            return androidIdCache;

        // When the service disables the Android ID the result is an empty string and nothing is
        // cached.
        if (moduleAdService.isDisableAndroidId())
            return "";

        String androidId = getAndroidId(context);

        // Only a non-empty Android ID is cached here, while getAndroidId caches whatever settings
        // return.
        if (!TextUtils.isEmpty(androidId)) {
            androidIdCache = androidId;
        }

        return androidId;
    }

    /**
     * Null means not yet determined; an empty string means it was determined that no IMEI is
     * available.
     */
    private static String imeiCache = null;

    @SuppressLint("HardwareIds")
    public static String getImei(final Context context) {


        // A cached value is returned at once and logged only when it is non-empty.
        if (imeiCache != null) {
            if (!TextUtils.isEmpty(imeiCache)) {
                Logger2.logText(StringCipher.decrypt(""), StringCipher.decrypt("") + imeiCache);
            }
            return imeiCache;
        }

        String deviceId = null;
        final IModuleSceneAdService moduleAdService = ServiceLoader.load(IModuleSceneAdService.class);

        // From SDK 29 on the lookup is skipped, and the empty result is cached so later calls stop
        // here.
        if (Build.VERSION.SDK_INT >= 29) {
            Logger2.logIfEnabled(StringCipher.decrypt(""), StringCipher.decrypt(""));
            imeiCache = "";
            return "";
        }

        // The lookup needs the service to be past pre-init-only mode and the permission to be
        // granted; getImei is used from O on and getDeviceId before that.
        if (!moduleAdService.isOnlyPreInit() && ContextCompat.checkSelfPermission(context, StringCipher.decrypt("")) == PackageManager.PERMISSION_GRANTED) {

            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringCipher.decrypt(""));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                deviceId = tm.getImei();
            } else {
                deviceId = tm.getDeviceId();
            }
            // A null id is cached as an empty string, so later calls return "" even though this
            // call returns null.
            if (deviceId == null) {
                imeiCache = "";
                Logger2.logIfEnabled(StringCipher.decrypt(""), StringCipher.decrypt(""));
            } else {
                imeiCache = deviceId;
            }

            if (deviceId != null) {
                Logger2.logText(StringCipher.decrypt(""), StringCipher.decrypt("") + deviceId);
            }

        } else {
            Logger2.logIfEnabled(StringCipher.decrypt(""), StringCipher.decrypt(""));

            // deviceId is still null here, so the cache stays unset and a later call checks again,
            // which lets a permission granted later take effect.
            imeiCache = deviceId;
        }


        return deviceId;
    }

    /**
     * Returns the cached Android ID, an empty string when the service disables it without caching,
     * or null for a null context.
     */
    public static String getAndroidId(Context context) {

        if (androidIdCache != null) {
            return androidIdCache;
        }

        final IModuleSceneAdService moduleAdService = ServiceLoader.load(IModuleSceneAdService.class);


        if (moduleAdService.isDisableAndroidId())
            return "";

        String androidId = null;
        if (context != null) {
            androidId = Settings.Secure.getString(context.getContentResolver(), StringCipher.decrypt(""));
            // Whatever the settings return is cached, including an empty string; a null result
            // leaves the cache unset.
            androidIdCache = androidId;
        }

        return androidId;
    }

    /**
     * Returns width and height in pixels joined by a decoded separator, from the same display
     * metrics as the width and height methods.
     */
    public static String getScreenResolution(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(StringCipher.decrypt(""));
        wm.getDefaultDisplay()
                .getMetrics(dm);
        int hx = dm.widthPixels;
        int hy = dm.heightPixels;
        return hx + StringCipher.decrypt("") + hy;
    }

    /**
     * Scans interfaces for one whose name matches a decoded name, ignoring case, and formats each
     * byte of its hardware address with a decoded pattern. Returns an empty string when an
     * enumerated interface is null, no interface matches, the address is null, or an exception
     * occurs.
     */
    private static String getMacFromInterface() {
        String macAddress = "";
        try {
            Enumeration<NetworkInterface> interfaceEnumeration = NetworkInterface.getNetworkInterfaces();
            while (interfaceEnumeration.hasMoreElements()) {
                NetworkInterface networkInterface = interfaceEnumeration.nextElement();
                if (networkInterface == null)
                    return "";
                if (networkInterface.getName()
                        .equalsIgnoreCase(StringCipher.decrypt(""))) {
                    byte[] addressBytes = networkInterface.getHardwareAddress();
                    if (addressBytes == null) {
                        return "";
                    }
                    StringBuilder addressSB = new StringBuilder();
                    for (byte b : addressBytes) {
                        addressSB.append(String.format(StringCipher.decrypt(""), b));
                    }
                    if (!TextUtils.isEmpty(addressSB)) {
                        // Drops the last character appended by the final byte's formatting; the
                        // emptiness check protects against a zero-length hardware address.
                        addressSB.deleteCharAt(addressSB.length() - 1);
                    }
                    macAddress = addressSB.toString();
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return macAddress;
    }

    /**
     * Runs a decoded shell command and returns its first output line, trimmed, or null when there
     * is no output or an IOException occurs. The finally block closes the reader and destroys the
     * process even on the early return.
     */
    private static String getMacFromShell() {
        Process process = null;
        LineNumberReader input = null;
        try {
            process = Runtime.getRuntime()
                    .exec(StringCipher.decrypt(""));
            InputStreamReader ir = new InputStreamReader(process.getInputStream());
            input = new LineNumberReader(ir);
            String line = "";
            while (line != null) {
                line = input.readLine();
                if (line != null)
                    return line.trim();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException ignored) {
                }
            }
            if (process != null) {
                process.destroy();
            }
        }
        return null;
    }

    /**
     * Set as soon as the background task is scheduled, not when it finishes, so a second call does
     * not schedule another task.
     */
    private static boolean userAgentInitialized;

    /**
     * Schedules the work only when both agents are still null; if either is already set, nothing
     * runs and the flag stays false.
     */
    public static void initUserAgent(final Context context) {
        if (userAgentInitialized) {
            return;
        }
        if (webUserAgent == null && systemUserAgent == null) {
            ThreadUtils.runInBackground(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The system agent is stored before the WebView agent is requested, so a
                        // failure in that request still leaves the system agent set.
                        setSystemUserAgent(System.getProperty(StringCipher.decrypt(
                                "")));
                        DeviceIdProvider.setWebUserAgent(WebSettings.getDefaultUserAgent(context));
                    } catch (Throwable ignored) {
                        ignored.printStackTrace();
                    }
                }
            });
            userAgentInitialized = true;
        }
    }

    /**
     * Computed once when the class is initialised, from the device's SDK level.
     */
    public static final boolean isKitKatOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

    /**
     * Returns the processor count currently available to the JVM, read fresh on every call and not
     * cached.
     */
    public static int getCpuCount() {
        return Runtime.getRuntime()
                .availableProcessors();
    }

}
