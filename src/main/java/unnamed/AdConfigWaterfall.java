package unnamed;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

public class AdConfigWaterfall extends AdBidLoader {

    public CascadeAdManager manager;

    public AdConfigWaterfall(CascadeAdManager adParams, PositionConfigBean params, AdConfig3 item, boolean isNative) {
        super(adParams, params, item, isNative);
        this.manager = adParams;
    }

    public BidResults.BidResult findPlatform(String platformId) {
        if (!manager.platforms.containsKey(platformId)) {
            platformId = StringDecoder.decrypt("");
        }
        return manager.platforms.get(platformId);
    }

    @Override
    public void logAdList(List<LoaderEntry2> ads) {
        super.logAdList(ads);
        adRequest.getStats().recordAdCount(adRequest.requestId, ads.size());
    }

    @Override
    public List<LoaderEntry2> getAds() {
        List<LoaderEntry2> newAds = new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> configList = positionConfig.getAdConfig();
        if (configList != null && configList.size() > 0) {
            for (PositionConfigBean.PositionConfigItem config : configList) {
                double ecpm  = config.getEcpmPrice();

                BidResults.BidResult currentResult = findPlatform(config.getAdPlatform());

                AdAutoStrategyTable.EcpmGapItem priceCount = null;
                if (currentResult != null) {
                    priceCount = BidResults.findGapItem(ecpm, currentResult);
                }


                if (priceCount != null) {
                    // Configs priced below the platform's floor are skipped
                    if (!(currentResult.threshold > 0.0D && ecpm < currentResult.threshold)) {
                        LoaderEntry2 entry = new LoaderEntry2();
                        entry.strategy = currentResult;
                        entry.positionConfig = config;
                        entry.listener = priceCount;
                        newAds.add(entry);
                        if (DebugLogger2.isEnabled()) {
                            DebugLogger2.logText(logTag, logPrefix + StringDecoder.decrypt("") + config.getAdId() + StringDecoder.decrypt("") + config.getAdPlatform() + StringDecoder.decrypt("") + ecpm + StringDecoder.decrypt("") + currentResult.platform + StringDecoder.decrypt("") + priceCount.getLowerBound() + StringDecoder.decrypt("") + priceCount.getUpperBound() + StringDecoder.decrypt(""));
                        }
                    } else {
                        DebugLogger2.logIfEnabled(logTag, logPrefix + StringDecoder.decrypt("") + config.getAdId() + StringDecoder.decrypt("") + currentResult.platform + StringDecoder.decrypt("") + ecpm + StringDecoder.decrypt("") + currentResult.threshold + StringDecoder.decrypt(""));
                    }
                } else if (currentResult == null) {
                    if (DebugLogger2.isEnabled()) {
                        DebugLogger2.logIfEnabled(logTag, logPrefix + StringDecoder.decrypt("") + config.getAdId() + StringDecoder.decrypt("") + config.getAdPlatform() + StringDecoder.decrypt("") + ecpm + StringDecoder.decrypt("") + config.getAdPlatform() + StringDecoder.decrypt(""));
                    }
                } else if (DebugLogger2.isEnabled()) {
                    DebugLogger2.logIfEnabled(logTag, logPrefix + StringDecoder.decrypt("") + config.getAdId() + StringDecoder.decrypt("") + config.getAdPlatform() + StringDecoder.decrypt("") + ecpm + StringDecoder.decrypt("") + currentResult.platform + StringDecoder.decrypt(""));
                }
            }
        }
        return newAds;
    }

    @Override
    public void bindLoader(LoaderEntry2 entry, AdLoader loader) {
        super.bindLoader(entry, loader);
        loader.setBidInfo(entry.strategy, entry.listener);
    }
}
