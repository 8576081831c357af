package unnamed;

import android.app.Activity;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/**
 * 广告位加载器
 */
public class PositionAdLoader extends BaseAdController {

    public PositionAdLoader(AdContext adContext,
                            PositionConfigBean positionConfig) {
        super(adContext, positionConfig);
        logPrefix = StringDecoder.decrypt("") + positionId + StringDecoder.decrypt("") + adContext.getName() + StringDecoder.decrypt("") + adType + StringDecoder.decrypt("");
    }

    @Override
    public void loadAd(AdLoader adLoader) {
        Logger2.writeChunkedLog(tag, logPrefix + StringDecoder.decrypt(""), verbose);

        if (currentLoader == null) {
            attachLoader(loaders, adLoader);
        } else {
            logBuilder.append(StringDecoder.decrypt(""));
            detachLoader(adLoader, false);
            attachLoader(loaders, adLoader);
            notifyLoaderSwitch(adLoader);
        }

        super.loadAd(adLoader);
    }

    @Override
    public void onAdLoaded(AdLoader adLoader) {
        if (adLoader.isValid()) {
            super.onAdLoaded(adLoader);
            return;
        }

        Logger2.logText(tag, logPrefix + adLoader + StringDecoder.decrypt(""));
    }

    @Override
    public boolean shouldRetry(AdLoader adLoader) {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isRealtime() {
        return false;
    }

    @Override
    public void onShow(Activity activity, int order) {

    }
}
