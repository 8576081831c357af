package unnamed;

import android.os.Build;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ProcessUtils;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The app and device details the tool SDK reports (read through ConfigProvider). Device values come
 * from the system; the SDK's own values (product id, app key, channel, registered classes) are not
 * set in this app and stay empty.
 */
public final class AppInfoHolder {
    private static final AppInfoHolder INSTANCE = new AppInfoHolder();

    private AppInfoHolder() {
    }

    public static AppInfoHolder getInstance() {
        return INSTANCE;
    }

    /** The SDK's app info object; the app sets none. */
    public static Object getInfo() {
        return null;
    }

    public int getChannelId() { return 0; }
    public Class<?> getActivityClass() { return null; }
    public String getAppKey() { return null; }
    public Class<?> getReceiverClass() { return null; }
    public String getBrandName() { return Build.BRAND; }
    public String getProcessName() { return ProcessUtils.getCurrentProcessName(); }
    public String getModelName() { return Build.MODEL; }
    public String getCountryCode() { return Locale.getDefault().getCountry(); }
    public int getNetMode() { return 0; }
    public String getLanguage() { return Locale.getDefault().getLanguage(); }
    public String getTimeZone() { return TimeZone.getDefault().getID(); }
    public String getCarrierName() { return null; }
    public String getPrdId() { return null; }
    public String getProductId() { return null; }
    public List<Class<?>> getServiceClasses() { return Collections.emptyList(); }
    public String getRegion() { return Locale.getDefault().getCountry(); }
    public String getSdkVersion() { return null; }
    public String getSignature() { return null; }
    public String getChannelName() { return null; }
    public String getRomName() { return DeviceUtils.getManufacturer(); }
    public String getImei() { return null; }
    public String getMacAddress() { return null; }
    public String getSerialNumber() { return null; }
    public String getOsVersion() { return Build.VERSION.RELEASE; }
    public int getPushType() { return 0; }
}
