package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/**
 * 上报竞价价格监听器
 */
public class PriceReportListener implements PriceReporter {

    private static final String TAG = ContentProviderInitializer.decrypt("");

    @Override
    public int getType() {
        return 6;
    }

    @Override
    public void reportPrice(AdLoader adLoader, PriceReporter.PriceCallback callback) {
        if (adLoader == null) {
            return;
        }
        int adPlatform = adLoader.getSourcePlatform(); // 广告源平台
        if (adPlatform == 5) {
            String adInfo = adLoader.getSourceInfo(); // 广告源信息
            PriceQueryManager.getInstance().queryPrice(adLoader.getSourceId(), price -> {
                DebugLogger2.logLongMessage(TAG, ContentProviderInitializer.decrypt("") + adInfo);
                DebugLogger2.logLongMessage(TAG, ContentProviderInitializer.decrypt("") + price.toString());
                callback.onPrice(price.toString());
            });
        }
    }

    @Override
    public void registerListener(PriceReporter.PriceCallback callback) {
    }

}
