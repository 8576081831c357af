package unnamed;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * 设备信息
 */
public class DeviceInfo {

    private static String cachedAndroidId = "";

    /**
     * 获取ANDROID_ID
     * ANDROID_ID默认是由设备首次启动时生成的随机数，只要不恢复出厂设置，就不会被修改。有时候Android ID会为空 (null)。
     *
     * @param context 上下文
     * @return ANDROID_ID
     */
    public static String getAndroidId(Context context) {
        if (!TextUtils.isEmpty(cachedAndroidId)) {
            return cachedAndroidId;
        }
        if (AppConfigHolder.getInstance().getConfig().isDisableAndroidId()) {
            Logger.logWarn(StringDecoder.decrypt(""));
            return "";
        }

        if (DebugFlag.isEnabled()) {
            String debugAndrodiId = DebugSettings.getDebugAndroidId();
            if (!TextUtils.isEmpty(debugAndrodiId)) {
                cachedAndroidId = debugAndrodiId;
            }
        }

        if (context != null) {
            if (TextUtils.isEmpty(cachedAndroidId)) {
                cachedAndroidId = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decrypt(""));
            }
        }
        return cachedAndroidId;
    }
}
