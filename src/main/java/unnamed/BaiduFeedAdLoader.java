package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedAdLoader extends AdAdapterBase {

    private BaiduNativeManager nativeManager;
    private NativeResponse nativeResponse;

    public BaiduFeedAdLoader(Context context, AdRequest request, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener innerAdListener, AdConfig adConfig, String placementId) {
        super(context, request, positionConfigItem, innerAdListener, adConfig, placementId);
        nativeManager = new BaiduNativeManager(context, positionId);
    }

    @Override
    public Object createAdObject() throws Throwable {
        return ReflectUtils.reflect(nativeResponse).field(StringDecoder.decrypt("")).get();
    }

    @Override
    public void onBiddingFail(AdLoader loader) {
        super.onBiddingFail(loader);

        if (nativeResponse != null) {
            String reason = getBiddingFailReason();
            HashMap stats = buildStatParams(loader);

            AdLogger.logLongMessage(logTag, StringDecoder.decrypt("") + getAdSource().getSourceType() + StringDecoder.decrypt("") + positionId
                    + StringDecoder.decrypt("") + reason + StringDecoder.decrypt("") + stats.toString());

            nativeResponse.biddingFail(reason, stats);
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public void loadAd() {
        RequestParameters.Builder builder = createRequestParameters();

        int adWidth = 0;
        if (adConfig != null) {
            ViewGroup container = adConfig.getAdContainer();
            if (container != null) {
                adWidth = container.getWidth();
            }
        }

        if (adWidth > 0) {
            builder.setWidth(adWidth);
        }

        nativeManager.loadFeedAd(builder.build(), new BaiduNativeManager.FeedAdListener() {

            @Override
            public void onNativeFail(int reasonCode, String message) {
                String errorMsg = reasonCode + StringDecoder.decrypt("") + message;
                AdLogger.logMessage(logTag, StringDecoder.decrypt("") + errorMsg);
                reportLoadFail(errorMsg);
                onLoadEnded();
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                AdLogger.logText(logTag, StringDecoder.decrypt(""));
                if (list == null || list.size() == 0) {
                    reportLoadFail(StringDecoder.decrypt(""));
                    onLoadEnded();
                    return;
                }

                nativeResponse = list.get(0);

                if (isVideoAd()) {
                    reportEcpm(parseRatio(nativeResponse.getECPMLevel()));
                }

                // style type 37 carries video material
                if (nativeResponse.getStyleType() == 37) {
                    AdLogger.logText(logTag, StringDecoder.decrypt(""));
                    nativeAd = new BaiduVideoNativeAd(context,
                            nativeResponse,
                            adListener);
                    ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                } else {
                    AdLogger.logText(logTag, StringDecoder.decrypt(""));
                    nativeAd = new BaiduFeedNativeAd(nativeResponse, adListener);
                }

                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onLpClosed() {
                AdLogger.logText(logTag, StringDecoder.decrypt(""));
            }

            @Override
            public void onNoAd(int reasonCode, String message) {
                String errorMsg = reasonCode + StringDecoder.decrypt("") + message;
                AdLogger.logMessage(logTag, StringDecoder.decrypt("") + errorMsg);
                reportLoadFail(errorMsg);
                onLoadEnded();
            }

            @Override
            public void onVideoDownloadSuccess() {
                AdLogger.logText(logTag, StringDecoder.decrypt(""));

            }

            @Override
            public void onVideoDownloadFailed() {
                AdLogger.logText(logTag, StringDecoder.decrypt(""));
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        if (nativeAd != null) {

            if (nativeAd instanceof BaiduVideoNativeAd) {
                ((BaiduVideoNativeAd) nativeAd).setContext(activity);
            }

            nativeAd.setAdListener(new AdInteractionListener(adListener, null) {
                @Override
                public void onAdShowed() {
                    super.onAdShowed();

                    if (BaiduFeedAdLoader.this.isVideoAd() && nativeResponse != null) {
                        AdLogger.logLongMessage(logTag, StringDecoder.decrypt("") + BaiduFeedAdLoader.this.getAdSource().getSourceType() + StringDecoder.decrypt("") + positionId + StringDecoder.decrypt("") + nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                }
            });
        }

        afterShow();
    }
}
