/*
 * Supplies device, app and channel details to whatever looks up this DeviceInfoProvider
 * implementation, mostly by forwarding each call to the AppInfoHolder instance. A few getters
 * return fixed values instead. The OAID and device token come from SdkFacade's request parameters
 * when those exist. The class holds no state of its own, so every call reads the current value
 * from its source.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.List;

/**
 * ARouter registers this class under the given path, so callers can obtain it through that route
 * rather than by constructing it.
 */
@Route(path = "/toolconfig/config")
public class ConfigProvider implements DeviceInfoProvider {
    @Override
    public int getBuildType() {
        // Always 0, independent of AppInfoHolder.
        return 0;
    }

    @Override
    public int getChannelId() {
        return AppInfoHolder.getInstance().getChannelId();
    }

    @Override
    public Class<?> getActivityClass() {
        return AppInfoHolder.getInstance().getActivityClass();
    }

    @Override
    public String getAppKey() {
        return AppInfoHolder.getInstance().getAppKey();
    }

    @Override
    public Class<?> getReceiverClass() {
        return AppInfoHolder.getInstance().getReceiverClass();
    }

    @Override
    public String getBrandName() {
        return AppInfoHolder.getInstance().getBrandName();
    }

    @Override
    public String getProcessName() {
        return AppInfoHolder.getInstance().getProcessName();
    }

    @Override
    public String getAndroidId() {
        return com.blankj.utilcode.util.DeviceUtils.getAndroidID();
    }

    @Override
    public String getAppVersionName() {
        return com.blankj.utilcode.util.AppUtils.getAppVersionName();
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public String getModelName() {
        return AppInfoHolder.getInstance().getModelName();
    }

    @Override
    public String getCountryCode() {
        return AppInfoHolder.getInstance().getCountryCode();
    }

    @Override
    public int getNetMode() {
        return AppInfoHolder.getInstance().getNetMode();
    }

    @Override
    public String getOaid() {
        RequestParams requestParams = SdkFacade.getRequestParams();
        // A null result from getRequestParams yields an empty string rather than null;
        // getDeviceToken follows the same rule.
        if (requestParams != null) {
            return requestParams.getOaid();
        }
        return "";
    }

    @Override
    public String getLanguage() {
        return AppInfoHolder.getInstance().getLanguage();
    }

    @Override
    public String getTimeZone() {
        return AppInfoHolder.getInstance().getTimeZone();
    }

    @Override
    public String getCarrierName() {
        return AppInfoHolder.getInstance().getCarrierName();
    }

    @Override
    public String getPrdId() {
        return AppInfoHolder.getInstance().getPrdId();
    }

    @Override
    public boolean isDisableAndroidId() {
        return SdkFacade.isAdShowing();
    }

    @Override
    public List<Class<?>> getServiceClasses() {
        return AppInfoHolder.getInstance().getServiceClasses();
    }

    @Override
    public String getDeviceToken() {
        RequestParams requestParams = SdkFacade.getRequestParams();
        if (requestParams != null) {
            return requestParams.getDeviceToken();
        }
        return "";
    }

    @Override
    public String getToken() {
        // A fixed literal rather than a stored token, so callers always receive the same string.
        return "3.0.0.0";
    }

    @Override
    public String getUserAgent() {
        // Also a fixed literal, not a user agent read from the device.
        return "6.2.4";
    }

    @Override
    public String getRegion() {
        return AppInfoHolder.getInstance().getRegion();
    }

    @Override
    public String getSdkVersion() {
        return AppInfoHolder.getInstance().getSdkVersion();
    }

    @Override
    public String getSignature() {
        return AppInfoHolder.getInstance().getSignature();
    }

    @Override
    public int getScreenDensity() {
        // A constant value, the same on every device, and not measured from the display.
        return 624;
    }

    @Override
    public String getChannelName() {
        return AppInfoHolder.getInstance().getChannelName();
    }

    @Override
    public String getRomName() {
        return AppInfoHolder.getInstance().getRomName();
    }

    @Override
    public String getImei() {
        return AppInfoHolder.getInstance().getImei();
    }

    @Override
    public String getMacAddress() {
        return AppInfoHolder.getInstance().getMacAddress();
    }

    @Override
    public String getSerialNumber() {
        return AppInfoHolder.getInstance().getSerialNumber();
    }

    @Override
    public String getOsVersion() {
        return AppInfoHolder.getInstance().getOsVersion();
    }

    @Override
    public int getPushType() {
        return AppInfoHolder.getInstance().getPushType();
    }

    @Override
    public int getPlatformType() {
        // A fixed constant, unlike getChannelId, getNetMode and getPushType, which read
        // AppInfoHolder.
        return 30000;
    }
}
