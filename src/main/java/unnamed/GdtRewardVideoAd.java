/*
 * Wraps a full-screen interstitial from the GDT SDK as a bidding reward-video source. load() needs
 * an Activity: it builds a listener that forwards load, exposure, click, completion and close
 * events to adListener, then creates the ad and starts loading. After onADReceive reports the
 * price, show2() displays the ad. The bidding outcome comes back through onAdShow, which sends a
 * win notice, or onAdRequest, which sends a loss notice; destroy() releases the SDK object.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * 广点通全屏视频广告
 *
 */
public class GdtRewardVideoAd extends RewardBidAdBase {

    /**
     * Set in load() before loadFullScreenAD, so SDK callbacks and later calls see it. It stays
     * null if load() returned early, which onAdShow, onAdRequest, destroy and show2 check for.
     */
    private UnifiedInterstitialAD interstitialAd;

    public GdtRewardVideoAd(Context context, AdRequest request, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdConfig adConfig, String logTag) {
        super(context, request, positionConfigItem, adListener, adConfig, logTag);
    }

    @Override
    public boolean isRewardVideo() {
        return true;
    }

    @Override
    public void load() {
        // The SDK ad is built on an Activity, so without one the load fails at once. The error is
        // logged and reported, the ad released, and a toast shown only when the SDK config is in
        // debug mode.
        if (getActivity() == null) {
            String error_message = StringDecoder.decode("");
            DebugLogger2.logText(logTag, error_message);
            releaseAd();
            reportError(error_message);
            if (SdkFacade.getConfig().isDebug()) {
                Toast.makeText(context, StringDecoder.decode("") + adName + " " + error_message, Toast.LENGTH_SHORT).show();
            }
            return;
        }

        UnifiedInterstitialADListener interstitialListener = new UnifiedInterstitialADListener() {

            /**
             * 插屏广告加载成功回调
             *
             */
            public void onADReceive() {
                DebugLogger2.logText(null, StringDecoder.decode(""));
                // Price and extra data are applied before isLoaded and onAdLoaded, so both run
                // before the listener hears of the load.
                notifyPrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                applyExtraData(interstitialAd.getExtraInfo());
                isLoaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }

                // Media callbacks are attached only once the ad has arrived. Of them, only
                // onVideoComplete reaches adListener; the rest just log.
                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                    public void onVideoInit() {
                        DebugLogger2.logText(null, StringDecoder.decode(""));
                    }

                    public void onVideoLoading() {
                        DebugLogger2.logText(null, StringDecoder.decode(""));
                    }

                    public void onVideoReady(long l) {
                        DebugLogger2.logText(null, StringDecoder.decode("") + l);
                    }

                    public void onVideoStart() {
                        DebugLogger2.logText(null, StringDecoder.decode(""));
                    }

                    public void onVideoPause() {
                        DebugLogger2.logText(null, StringDecoder.decode(""));
                    }

                    public void onVideoComplete() {
                        DebugLogger2.logText(null, StringDecoder.decode(""));
                        // 通知观看完成
                        if (adListener != null) {
                            adListener.onVideoComplete();
                        }
                    }

                    public void onVideoError(AdError adError) {
                        DebugLogger2.logText(null, StringDecoder.decode("") +
                                (adError != null ? (StringDecoder.decode("") + adError.getErrorMsg() + StringDecoder.decode("") + adError.getErrorCode()) : ""));
                    }

                    public void onVideoPageOpen() {
                        DebugLogger2.logText(null, StringDecoder.decode(""));
                    }

                    public void onVideoPageClose() {
                        DebugLogger2.logText(null, StringDecoder.decode(""));
                    }
                });
            }

            public void onADOpened() {
                DebugLogger2.logText(null, StringDecoder.decode(""));
            }

            public void onADExposure() {
                DebugLogger2.logText(null, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdExposure();
                }
            }

            public void onADClicked() {
                DebugLogger2.logText(null, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            public void onADLeftApplication() {
            }

            public void onADClosed() {
                DebugLogger2.logText(null, StringDecoder.decode(""));
                if (adListener != null) {
                    // Both close hooks fire on the same listener, onAdCloseNotify first.
                    adListener.onAdCloseNotify();
                    adListener.onAdClosed();
                }
            }

            public void onNoAD(AdError adError) {
                // On no-fill this first calls reportWinUrl with an empty URL, 0 and 3. It then
                // releases the ad and reports the SDK error code followed by its message.
                reportWinUrl("", 0, 3);
                DebugLogger2.logText(null, StringDecoder.decode("") + adError.getErrorMsg());
                releaseAd();
                reportError(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
            }

            public void onRenderSuccess() {
            }

            public void onRenderFail() {
            }

            @Override
            public void onVideoCached() {
                DebugLogger2.logText(null, StringDecoder.decode(""));
            }
        };

        Activity activity = getActivity();
        // Without extraParam the shorter constructor is used; otherwise extraParam is passed as
        // the last argument with null before it.
        if (TextUtils.isEmpty(extraParam)) {
            interstitialAd = new UnifiedInterstitialAD(activity, placementId, interstitialListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, placementId, interstitialListener, null, extraParam);
        }

        // Video options are applied to the new ad before loadFullScreenAD starts the request.
        applyVideoOption();
        interstitialAd.loadFullScreenAD();
    }

    private void applyVideoOption() {
        if (interstitialAd != null) {
            // soundMode 0 leaves the SDK default, 1 mutes both autoplay and the detail page, and
            // any other nonzero value, e.g. 2, leaves both unmuted.
            if (soundMode != 0) {
                boolean soundMute = soundMode == 1;
                VideoOption option = new VideoOption.Builder().setAutoPlayMuted(soundMute).setDetailPageMuted(soundMute).build();
                interstitialAd.setVideoOption(option);
            }
        }
    }

    @Override
    public boolean supportsBidding() {
        return true;
    }

    @Override
    public void onAdShow() {
        if (interstitialAd != null) {
            // Winning bid: reports this ad's price to the SDK when the ad is shown.
            interstitialAd.sendWinNotification(price);
        }
    }

    @Override
    public void onAdRequest(String reason, int highestPrice) {
        if (interstitialAd != null) {
            // Losing bid: logs the source type, placement, reason and top price, then passes
            // highestPrice, 1 and reason to sendLossNotification.
            DebugLogger2.logLongMessage(logTag,
                    StringDecoder.decode("")
                            + getRequest().getSourceType() + StringDecoder.decode("") + placementId + StringDecoder.decode("")
                            + reason + StringDecoder.decode("") + highestPrice);
            interstitialAd.sendLossNotification(highestPrice, 1, reason);
        }
    }

    @Override
    public AdSourceType getSourceType2() {
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    public void destroy() {
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    public void show2(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.showFullScreenAD(activity);
        }
    }

    @Override
    public JSONObject getExtraJson() throws Throwable {
        // Reads a JSONObject out of the SDK object through five reflective field reads: the first
        // on the ad's grandparent class, the next three on each result's own class, and the last
        // on that object's superclass. A null anywhere in the chain throws, and the Throwable
        // clause passes that to the caller. It also throws if interstitialAd is null because
        // load() returned early.
        Object field = ReflectUtils2.getField(interstitialAd, interstitialAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(""));
        field = ReflectUtils2.getField(field, field.getClass(), StringDecoder.decode(""));
        field = ReflectUtils2.getField(field, field.getClass(), StringDecoder.decode(""));
        field = ReflectUtils2.getField(field, field.getClass(), StringDecoder.decode(""));
        return (JSONObject) ReflectUtils2.getField(field, field.getClass().getSuperclass(), StringDecoder.decode(""));
    }
}
