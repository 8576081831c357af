/*
 * Declares the device, app and environment values that a host supplies to this library, as an
 * ARouter IProvider service so code can look it up through ARouter instead of receiving it
 * directly. It declares getters only. Each implementation decides where each value comes from,
 * including the activity, receiver and service classes it returns.
 */
package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

// 支持的设备信息提供者接口定义
public interface DeviceInfoProvider extends IProvider {

    String getToken();

    String getPrdId();


    int getBuildType();

    String getAppKey();

    String getUserAgent();

    String getRegion();

    String getLanguage();

    String getSdkVersion();

    String getModelName();

    Class<?> getActivityClass();

    Class<?> getReceiverClass();

    String getSerialNumber();

    String getCountryCode();

    String getDeviceToken();

    int getChannelId();

    int getNetMode();

    String getMacAddress();

    boolean isDisableAndroidId();


    int getPlatformType();

    String getCarrierName();

    List<Class<?>> getServiceClasses();

    String getChannelName();

    String getOaid();

    String getAndroidId();

    int getPushType();

    String getImei();

    int getScreenDensity();

    String getSignature();

    String getRomName();

    String getOsVersion();

    String getTimeZone();

    String getAppVersionName();
    String getBrandName();
    String getProcessName();
}
