package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * 百度 全屏视频广告
 */

public class BaiduFullScreenVideoLoader extends AdAdapterBase {
    private FullScreenVideoAd fullScreenAd;

    public BaiduFullScreenVideoLoader(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem positionConfigItem,
                              AdListener adListener, AdConfig adConfig, String sdkSupplier) {
        super(context, adRequest, positionConfigItem, adListener, adConfig, sdkSupplier);
    }

    @Override
    public Object createAdObject() throws Throwable {
        return ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenAd).field(StringDecoder.decrypt("")).get()).field(StringDecoder.decrypt("")).get();
    }


    @Override
    public void onBidFailed(AdLoader adLoader) {
        super.onBidFailed(adLoader);
        if (fullScreenAd != null){
            String bidFailedPrice;
            bidFailedPrice = getRatioLabel();
            HashMap<String, Object> hashMap = buildStatParams(adLoader);
            DebugLogger2.logLongMessage(tag, StringDecoder.decrypt("")+ getAdRequest().getSourceType() + StringDecoder.decrypt("") + positionId+StringDecoder.decrypt("") + bidFailedPrice+StringDecoder.decrypt("") + hashMap.toString());
            fullScreenAd.biddingFail(bidFailedPrice, hashMap);
        }
    }

    @Override
    public AdSourceType getSourceType4() {
        return AdSourceType.FULL_VIDEO;
    }

    @Override
    public void loadAd() {
        fullScreenAd = new FullScreenVideoAd(context, positionId,
                new FullScreenVideoAd.FullScreenVideoAdListener() {
                    @Override
                    public void onAdShow() {
                        DebugLogger2.logText(tag, StringDecoder.decrypt(""));
                        if (adListener!=null){
                            adListener.onAdShow();
                        }
                        if (fullScreenAd!=null){
                            DebugLogger2.logLongMessage(tag, StringDecoder.decrypt("") + getAdRequest().getSourceType()
                                    + StringDecoder.decrypt("") + positionId + StringDecoder.decrypt("") + fullScreenAd.getECPMLevel());
                            fullScreenAd.biddingSuccess(fullScreenAd.getECPMLevel());
                        }
                    }

                    @Override
                    public void onAdFailed(String message) {
                        DebugLogger2.logMessage(tag, StringDecoder.decrypt("") + message);
                        failLoad(message);
                        fallback();
                    }

                    @Override
                    public void onAdLoaded() {
                        DebugLogger2.logText(tag, StringDecoder.decrypt(""));
                    }

                    @Override
                    public void onAdClick() {
                        DebugLogger2.logText(tag, StringDecoder.decrypt(""));
                        if (adListener!=null){
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose(float playScale) {
                        DebugLogger2.logText(tag, StringDecoder.decrypt(""));
                        if (adListener!=null){
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoDownloadSuccess() {
                        DebugLogger2.logText(tag, StringDecoder.decrypt(""));
                        if (isVideoAd()){
                            double v = parseRatio(fullScreenAd.getECPMLevel());
                            reportEcpm(v);
                        }
                        if (adListener!=null){
                            adListener.onAdLoaded();
                        }
                    }

                    @Override
                    public void onVideoDownloadFailed() {
                        DebugLogger2.logMessage(tag, StringDecoder.decrypt(""));
                        failLoad(StringDecoder.decrypt(""));
                        fallback();
                    }

                    @Override
                    public void playCompletion() {
                        // 播放结束时被回调
                        DebugLogger2.logText(tag, StringDecoder.decrypt(""));
                        if (adListener!=null){
                            adListener.onPlayEnd();
                        }
                    }

                    @Override
                    public void onAdSkip(float playScale) {
                        DebugLogger2.logText(tag, StringDecoder.decrypt(""));
                        if (adListener!=null){
                            adListener.onSkippedVideo();
                        }
                    }
                }, false);

        RequestParameters requestParameters = createRequestParameters().build();
        fullScreenAd.setRequestParameters(requestParameters);
        fullScreenAd.load();

        }

    @Override
    public void showAd(Activity activity) {

        fullScreenAd.show();


    }
}
