package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.global.AdSourceType;

import java.util.HashMap;

public class BaiduInterstitialAdapter extends AdAdapterBase {

    private ExpressInterstitialAd ad;

    public BaiduInterstitialAdapter(Context context, AdRequest adRequest, final PositionConfigBean.PositionConfigItem positionConfigItem, final AdListener adListener, final AdConfig config, String sourceConfigKey) {
        super(context, adRequest, positionConfigItem, adListener, config, sourceConfigKey);
    }

    @Override
    public Object createAdObject() throws Throwable {
        // 接口没有直接公开这个对象,所以只能用反射
        final Object bdRequestParam = ReflectUtils.reflect(ad).field(StringDecoder.decode("")).get();
        return ReflectUtils.reflect(bdRequestParam).field(StringDecoder.decode("")).get();
    }

    @Override
    public void notifyBiddingFailed(AdLoader loser) {
        super.notifyBiddingFailed(loser);
        if (ad != null) {
            final String lpEcpmCpm = getRatioLabel();
            final HashMap biddingFailedExtParams = buildStatParams(loser);
            DebugLogger2.logLongMessage(tag, StringDecoder.decode("")+getPlatformInfo().getSourceType()+StringDecoder.decode("")+slotId+StringDecoder.decode("") +lpEcpmCpm + StringDecoder.decode("")+biddingFailedExtParams.toString());
            ad.biddingFail(lpEcpmCpm, biddingFailedExtParams);
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    @Override
    public void loadAd() {
        //插屏
        ad = new ExpressInterstitialAd(context, slotId);
        //设置广告状态回调接口
        ad.setLoadListener(new ExpressInterstitialListener() {
            @Override
            public void onNoAd(int code, String arg0) {
                DebugLogger2.logText(tag,StringDecoder.decode(""));
                failWithError(code, arg0);
                releaseAfterFailure();
            }

            @Override
            public void onADLoaded() {
                DebugLogger2.logText(tag,StringDecoder.decode(""));
            }

            @Override
            public void onAdFailed(int code, String id) {
                DebugLogger2.logText(tag,StringDecoder.decode(""));
                failWithError(code, id);
                releaseAfterFailure();
            }

            @Override
            public void onAdClick() {
                DebugLogger2.logText(tag,StringDecoder.decode(""));
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onADExposed() {
                DebugLogger2.logText(tag,StringDecoder.decode(""));
                if (listener != null) {
                    listener.onAdExposure();
                }
            }

            @Override
            public void onADExposureFailed() {
                reportError(-100, StringDecoder.decode(""));
            }

            @Override
            public void onAdClose() {
                DebugLogger2.logText(tag,StringDecoder.decode(""));
                // 关闭广告回调
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onLpClosed() {

                DebugLogger2.logText(tag,StringDecoder.decode(""));

            }

            /**
             * load 缓存成功回调接口
             */
            @Override
            public void onAdCacheSuccess() {
                DebugLogger2.logText(tag,StringDecoder.decode(""));
            }

            /**
             * load 缓存失败回调接口
             */
            @Override
            public void onAdCacheFailed() {
                DebugLogger2.logText(tag,StringDecoder.decode(""));
            }

            /**
             * 视频素材下载失败
             */
            @Override
            @Deprecated
            public void onVideoDownloadFailed() {
                DebugLogger2.logText(tag,StringDecoder.decode(""));
            }

            /**
             * 视频素材下载成功
             */
            @Override
            @Deprecated
            public void onVideoDownloadSuccess() {
                if (isVideoAd()) {
                    final double bid = parseRatio(ad.getECPMLevel());
                    reportEcpm(bid);
                }

                if (listener != null) {
                    DebugLogger2.logText(BaiduInterstitialAdapter.this.tag, StringDecoder.decode(""));
                    listener.onAdLoaded();
                }
            }
        });
        ad.setRequestParameters(createRequestParameters().build());
        //加载广告
        ad.load();
    }

    @Override
    public void showAd(Activity activity) {
        if (ad != null && ad.isReady()) {
            //展示它
            ad.show(activity);
        } else {
            reportError(-100, StringDecoder.decode(""));
        }
    }
}
