package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 按 eCPM 对广告位配置的广告源排序，并为每个广告源创建对应的加载器。
 */
public class AdBidLoader implements AdSourceStore {
    public boolean isBiddingEnabled;
    public AdConfig3 _resultCallback;

    public String logTag, logPrefix;

    public PositionConfigBean positionConfig;
    public AdChainNode adRequest;

    public static final class EcpmDescComparator implements Comparator<LoaderEntry2> {
        @Override
        public int compare(LoaderEntry2 o1, LoaderEntry2 o2) {
            double price1 = o1.positionConfig.getEcpmPrice();
            double price2 = o2.positionConfig.getEcpmPrice();

            if (o1 == o2)
                return 0;
            return price1 > price2 ? -1 : 1;
        }
    }

    public AdBidLoader(AdChainNode request, PositionConfigBean positionConfig, AdConfig3 originAdCallback, boolean isBiddingEnabled) {
        this.isBiddingEnabled = isBiddingEnabled;
        this.positionConfig = positionConfig;
        this.adRequest = request;
        this._resultCallback = originAdCallback;
    }

    private void dispatchAds(ResultCallback cb) {
        DebugLogger2.logMessage(logTag, logPrefix + StringDecoder.decrypt(""));
        List<LoaderEntry2> list = getAds();
        list = sortAds(list, new EcpmDescComparator());
        list = filterExpired(list);
        DebugLogger2.logMessage(logTag, logPrefix + StringDecoder.decrypt("") + list.size());
        List<LoaderEntry2> filterList = filterValid(list);
        ThreadUtils.runOnMainThread(() -> {
            cb.onResult(filterList);
        });
    }

    @Override
    public void requestAds(@MainThread ResultCallback<List<LoaderEntry2>> cb) {
        ThreadUtils.runOnIoThread(() -> {
            dispatchAds(cb);
        });
    }

    @Override
    public void setLogInfo(String tag, String prefix) {
        this.logPrefix = prefix;
        this.logTag = tag;
    }


    @Override
    public List<LoaderEntry2> filterValid(List<LoaderEntry2> list) {
        DebugLogger2.logMessage(logTag, logPrefix + StringDecoder.decrypt(""));
        List<LoaderEntry2> validList = new ArrayList<>();
        boolean foundDisabledPlatform = false;
        AdConfigData.ConfigItem configItem = AdConfigManager2.getInstance().getItemById(adRequest.getPriority());
        AdFilter filter;
        if (SdkFacade.isDebug()) {
            filter = new DisabledPlatformFilter();
        } else {
            filter = null;
        }

        AdLoaderCollector loaderCollector = new AdLoaderCollector(adRequest.getUnitId());
        AdLoaderBuilder.BuildParams params = buildRequestParams();
        for (LoaderEntry2 item : list) {
            AdLoaderBuilder.LoaderResult result = createLoader(item.positionConfig, configItem, params, filter);
            foundDisabledPlatform |= result.handled;
            if (result.loader == null)
                continue;
            bindLoader(item, result.loader);
            validList.add(item);
            loaderCollector.collect(result.loader);
            adRequest.addLoader(result.loader);
        }

        //  Add a toast message:
        if (foundDisabledPlatform) {
            String message = StringDecoder.decrypt("");
            Toast.makeText(SdkFacade.getApp(), message, Toast.LENGTH_SHORT).show();
        }

        //  Log the valid loaders when debug logging is on:
        if (DebugLogger2.isEnabled() && validList.size() > 0) {
            for (LoaderEntry2 entry : validList)
                DebugLogger2.logText(logTag, logPrefix + StringDecoder.decrypt("") + entry.positionConfig.getAdId() + StringDecoder.decrypt("") + entry.loader.getAdSourceType() + StringDecoder.decrypt("") + entry.loader.ecpmRank + StringDecoder.decrypt(""));
        }

        validList = Collections.unmodifiableList(validList);
        logAdList(validList);
        return validList;
    }

    public AdLoaderBuilder.BuildParams buildRequestParams() {
        final AdLoaderBuilder.BuildParams params = new AdLoaderBuilder.BuildParams();
        params.scene = adRequest.adKey;
        params.isCascade = isBiddingEnabled;
        params.context = adRequest.context;
        params.positionConfig = this.positionConfig;
        params.adHandler = adRequest.handler;
        params.adRequest = adRequest.slot.getAdRequest();
        params.timeout = adRequest.slot.getTimeout();
        return params;
    }

    public void logAdList(List<LoaderEntry2> list) {
        DebugLogger2.logMessage(logTag, logPrefix + StringDecoder.decrypt(""));
    }

    @Override
    public List<LoaderEntry2> sortAds(List<LoaderEntry2> list, Comparator<LoaderEntry2> comparator) {
        Collections.sort(list, new EcpmDescComparator());
        return list;
    }

    @Override
    public List<LoaderEntry2> filterExpired(List<LoaderEntry2> list) {
        double prevEcpm = -999;
        int attempts = 0;
        for (LoaderEntry2 item : list) {
            double ecpm = item.positionConfig.getEcpmPrice();
            if (prevEcpm != ecpm) {
                ++attempts;
            }

            item.attempts = attempts;
            if (DebugLogger2.isEnabled()) {
                DebugLogger2.logMessage(logTag, logPrefix + StringDecoder.decrypt("") + item.positionConfig.getAdId() + StringDecoder.decrypt("") + ecpm + StringDecoder.decrypt("") + attempts);
            }
            prevEcpm = ecpm;
        }
        return list;
    }

    @Override
    public List<LoaderEntry2> getAds() {
        List<LoaderEntry2> list = new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> adConfig = this.positionConfig.getAdConfig();
        if (adConfig != null && adConfig.size() > 0) {
            for (PositionConfigBean.PositionConfigItem item : adConfig) {
                LoaderEntry2 entry = new LoaderEntry2();
                entry.positionConfig = item;
                list.add(entry);
            }
        }
        return list;
    }

    @Override
    public void setPositionConfig(PositionConfigBean bean) {
        this.positionConfig = bean;
    }

    public void bindLoader(LoaderEntry2 entry, AdLoader loader) {
        loader.ecpmRank = entry.attempts;
        entry.loader = loader;
    }

    public AdLoaderBuilder.LoaderResult createLoader(PositionConfigBean.PositionConfigItem cfg, AdConfigData.ConfigItem configItem, final AdLoaderBuilder.BuildParams adRequest, @Nullable AdFilter filter) {
        AdLoaderBuilder.LoaderResult result = AdLoaderBuilder.resolveLoaderResult(adRequest, cfg, configItem, filter);
        if (result.loader == null && !TextUtils.isEmpty(result.message))
            DebugLogger2.logMessage(logTag, logPrefix + result.message);
        return result;
    }
}
