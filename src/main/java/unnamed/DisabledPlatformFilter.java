package unnamed;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

public class DisabledPlatformFilter implements AdFilter {

    public static final String TAG = StringDecoder.decrypt(
            "");

    @Override
    public boolean isDisabled(PositionConfigBean.PositionConfigItem configItem) {
        String platform = configItem.getAdPlatform();
        boolean disabled = isPlatformDisabled(platform);
        if (disabled) {
            Logger2.logIfEnabled(TAG, StringDecoder.decrypt(
                    ""));
            Logger2.logIfEnabled(TAG, StringDecoder.decrypt(
                    ""));
            Logger2.logIfEnabled(TAG, StringDecoder.decrypt(
                    "") + platform + StringDecoder.decrypt(
                    "") + configItem.getAdId());
            Logger2.logIfEnabled(TAG, StringDecoder.decrypt(
                    ""));
            Logger2.logIfEnabled(TAG, StringDecoder.decrypt(
                    ""));
        }

        return disabled;
    }

    private boolean isPlatformDisabled(String platform) {
        return !KeyValueStore.getPreferences(StringDecoder.decrypt("")).getBoolean(platform.toUpperCase(), true);
    }

}
