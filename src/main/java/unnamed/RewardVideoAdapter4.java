package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class RewardVideoAdapter4 extends TTBiddingAd {

    private TTFullScreenVideoAd fullScreenVideoAd;
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public RewardVideoAdapter4(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdConfig adConfig, String biddingPrice) {
        super(context, adRequest, positionConfigItem, adListener, adConfig, biddingPrice);
    }

    @Override
    public void loadAd() {
        TTAdNative ttAdNative = createAdNative2();
        AdSlot adSlot = buildAdSlot();
        ttAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                DebugLogger2.logMessage(logTag, this.toString() + StringDecoder.decode("") + logSuffix + StringDecoder.decode("") + detail + StringDecoder.decode("") + code + StringDecoder.decode("") + message);
                onLoadTimeout();
                onLoadFailed(code + StringDecoder.decode("") + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                DebugLogger2.logText(logTag, this.toString() + StringDecoder.decode("") + logSuffix + StringDecoder.decode("") + detail);
                fullScreenVideoAd = ad;
                applyMediaInfo(fullScreenVideoAd.getMediaExtraInfo());
                fullScreenVideoAd.setDownloadListener(new AppDownloadListener(RewardVideoAdapter4.this));
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        DebugLogger2.logText(logTag, StringDecoder.decode("") + logSuffix + StringDecoder.decode("") + detail);
                        if (adListener != null) {
                            adListener.onAdShow();
                        }
                        // 竞价信息
                        String cpm = "";
                        if (adConfig != null) {
                            cpm = adConfig.getBiddingPrice();
                        }
                        DeprecatedAdManager.getInstance(application).setBiddingPrice(cpm);
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        DebugLogger2.logText(logTag, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        DebugLogger2.logText(logTag, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdClosing();
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        DebugLogger2.logText(logTag, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onVideoComplete();
                        }
                        DeprecatedAdManager.getInstance(application).flush();
                    }

                    @Override
                    public void onSkippedVideo() {
                        DebugLogger2.logText(logTag, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }
                };
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                DebugLogger2.logText(logTag, this.toString() + StringDecoder.decode(""));
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

            }
        });
    }

    @Override
    public boolean isFullScreenVideo() {
        return true;
    }

    @Override
    public String getPosId() {
        AdSlot adSlot = buildAdSlot();
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        return ttAdManager.getBiddingToken(adSlot, true, 8);
    }

    @Override
    public JSONObject getMediaExtraJson() throws Throwable {
        ReflectUtils reflect1 = ReflectUtils.reflect(fullScreenVideoAd);
        ReflectUtils reflect2 = ReflectUtils.reflect((Object) reflect1.field(StringDecoder.decode("")).get());
        ReflectUtils reflect3 = ReflectUtils.reflect((Object) reflect2.field(StringDecoder.decode("")).get());
        ReflectUtils reflect4 = reflect3.method(StringDecoder.decode(""));
        return (JSONObject) reflect4.get();
    }

    @Override
    public void showAd(Activity activity) {
        if (fullScreenVideoAd != null && activity != null) {
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity);
        }
    }
}
