package unnamed;

import android.app.Activity;
import android.content.Context;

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

public class BaiduNativeAdLoader extends AdAdapterBase {
   
    private BaiduNativeManager nativeManager;
    private NativeResponse nativeResponse;

    public BaiduNativeAdLoader(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdConfig downloadConfig, String traceId) {
        super(context, adRequest, positionConfigItem, adListener, downloadConfig, traceId);
        nativeManager = new BaiduNativeManager(context, positionId);
    }

   
    @Override
    public Object createAdObject() throws Throwable {
        return ReflectUtils.reflect(nativeResponse).field(StringDecoder.decrypt("")).get();
    }

    @Override
    public void onBiddingFail(AdLoader nMajorLoader) {
        super.onBiddingFail(nMajorLoader);
        if (nativeResponse != null) {
            String price = getBidFailPrice();
            HashMap params = buildStatParams(nMajorLoader);
            DebugLogger2.logLongMessage(tag, StringDecoder.decrypt("") + getAdSource().getSourceType() + StringDecoder.decrypt("") + positionId +
                    StringDecoder.decrypt("") + price + StringDecoder.decrypt("") + params.toString());
            nativeResponse.biddingFail(price, params);
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public void loadFeedAd() {
        RequestParameters requestParameters = createRequestParameters().build();
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                DebugLogger2.logText(tag, StringDecoder.decrypt(""));
            }

            @Override
            public void onNativeFail(int code, String message) {
                String msg = code + StringDecoder.decrypt("") + message;
                DebugLogger2.logMessage(tag, StringDecoder.decrypt("") + msg);
                setErrorMessage(msg);
                notifyLoadFailed();
            }

            @Override
            public void onNativeLoad(List<NativeResponse> responses) {
                DebugLogger2.logText(tag, StringDecoder.decrypt(""));
                if(responses == null || responses.size() == 0) {
                    setErrorMessage(StringDecoder.decrypt(""));
                    notifyLoadFailed();
                    return;
                }
                nativeResponse = responses.get(0);
                boolean isVideo = isVideoAd();
                if (isVideo) {
                    double price = parseRatio(nativeResponse.getECPMLevel());
                    setBidPrice(price);
                }
                if (nativeResponse.getStyleType() == 37) {
                    DebugLogger2.logText(tag, StringDecoder.decrypt(""));
                    nativeAd = new BaiduNativeAd3(context, nativeResponse, adListener);
                    // 在对应的场景预加载视频文件
                    ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                } else {
                    DebugLogger2.logText(tag, StringDecoder.decrypt(""));
                    nativeAd = new BaiduNativeAd2(nativeResponse, adListener);
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onNoAd(int code, String message) {
                String msg = code + StringDecoder.decrypt("") + message;
                DebugLogger2.logMessage(tag, StringDecoder.decrypt("") + msg);
                setErrorMessage(msg);
                notifyLoadFailed();
            }

            @Override
            public void onVideoDownloadFailed() {
                DebugLogger2.logText(tag, StringDecoder.decrypt(""));
            }

            @Override
            public void onVideoDownloadSuccess() {
                DebugLogger2.logText(tag, StringDecoder.decrypt(""));
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        if (nativeAd != null) {
            if(nativeAd instanceof BaiduNativeAd3){
                ((BaiduNativeAd3)nativeAd).setContext(activity);
            }
            nativeAd.setAdListener(new AdInteractionListener(adListener, null){
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                    if (BaiduNativeAdLoader.this.isVideoAd() && nativeResponse != null) {
                        String price = nativeResponse.getECPMLevel();
                        DebugLogger2.logLongMessage(BaiduNativeAdLoader.this.tag, StringDecoder.decrypt("") +
                                BaiduNativeAdLoader.this.getAdSource().getSourceType() + StringDecoder.decrypt("") + positionId +
                                StringDecoder.decrypt("") + price);
                        nativeResponse.biddingSuccess(price);
                    }
                }
            });
        }
        adClickPerform = 2;
        performShow();
    }
}
