/*
 * Loads and shows a TTAdSdk full-screen video ad, which it reports to the surrounding ad framework
 * as a reward video. loadAd builds an AdSlot and requests the ad. On success it keeps the ad and
 * an interaction listener in fields, and the listener forwards show, click, close, completion and
 * skip events to callback. showAd attaches both again and displays the ad, so it does nothing
 * until a load has succeeded. getPosId asks the SDK for a bidding token built from the same slot,
 * and getMediaExtraJson reaches into the loaded ad by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * 穿山甲全屏视频广告，按激励视频类型提供
 *
 */
public class RewardVideoAdSource extends TTBiddingAd {
    /**
     * Created in the load-success callback and reused by showAd; it stays null until a load
     * succeeds.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;
    /**
     * The loaded ad; showAd and getMediaExtraJson both depend on it being set.
     */
    private TTFullScreenVideoAd fullScreenAd;

    public RewardVideoAdSource(Context context, AdRequest request, PositionConfigBean.PositionConfigItem positionConfigItem,
                        AdListener adListener, AdConfig adConfig, String codeId) {
        super(context, request, positionConfigItem, adListener, adConfig, codeId);
    }

    /**
     * Builds the slot used for loading and for bidding tokens: vertical orientation, deep links
     * enabled and a 500 by 500 express size. A bid adm is attached only when one is present, and
     * then applyPrimeRit receives the builder.
     */
    private AdSlot buildAdSlot7() {
        AdSlot.Builder builder = new AdSlot.Builder()
                //广告位id
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL);
        if (!TextUtils.isEmpty(bidAdm)){
            builder.withBid(bidAdm);
        }
        applyPrimeRit(builder);

        return builder.build();
    }

    @Override
    public void loadAd() {
        AdSlot adSlot7 = buildAdSlot7();
        // Each call creates a new native loader and a new slot, and the results arrive
        // asynchronously through this listener.
        createAdNative2().loadFullScreenVideoAd(adSlot7, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                DebugLogger2.logMessage(cacheLogTag, toString() + StringDecoder.decrypt("") + errorLogTag + StringDecoder.decrypt("") + codeId + StringDecoder.decrypt("") + code + StringDecoder.decrypt("") + message);
                // On error, the base class is told the load failed and the code and message are
                // kept as error text.
                callLoadFailure();
                setErrorMessage(code + StringDecoder.decrypt("") + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                DebugLogger2.logText(cacheLogTag, toString() + StringDecoder.decrypt("") + errorLogTag + StringDecoder.decrypt("") + codeId);
                // On success, the ad is stored, its media extra info is handed to the base class,
                // and a download listener tied to this source is attached.
                fullScreenAd = ad;
                applyMediaInfo(fullScreenAd.getMediaExtraInfo());
                fullScreenAd.setDownloadListener(new AppDownloadListener(RewardVideoAdSource.this));
                // Every event first checks that callback is set, because it may be null.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        DebugLogger2.logText(cacheLogTag, StringDecoder.decrypt("") + errorLogTag + StringDecoder.decrypt("") + codeId);
                        if (callback != null) {
                            callback.onAdShowing();
                        }
                        // Shows are reported with the ad source id, with a fallback when
                        // adSourceInfo is null.
                        DeprecatedAdManager.getInstance(application).reportShow(
                                adSourceInfo != null ? adSourceInfo.getAdSourceId() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        DebugLogger2.logText(cacheLogTag, StringDecoder.decrypt(""));
                        if (callback != null) {
                            callback.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        DebugLogger2.logText(cacheLogTag, StringDecoder.decrypt(""));
                        if (callback != null) {
                            // Closing is delivered as two calls in order: closing, then closed.
                            callback.onAdClosing();
                            callback.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        DebugLogger2.logText(cacheLogTag, StringDecoder.decrypt(""));
                        if (callback != null) {
                            callback.onVideoCompleted();
                        }
                        // The manager is flushed after completion even when no callback is set.
                        DeprecatedAdManager.getInstance(application).flush();
                    }

                    @Override
                    public void onSkippedVideo() {
                        DebugLogger2.logText(cacheLogTag, StringDecoder.decrypt(""));
                        if (callback != null) {
                            callback.onSkippedVideo();
                        }
                    }
                };
                fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
                // onAdLoaded fires only after the interaction listener has been attached.
                if (callback != null) {
                    callback.onAdLoaded();
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                DebugLogger2.logText(cacheLogTag, toString() + StringDecoder.decrypt(""));
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

            }
        });
    }

    @Override
    public String getPosId() {
        // The token is built from a freshly built slot, so it includes any bid adm that is already
        // set; the remaining arguments are passed straight to the SDK.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot7(), true, 8);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    public boolean isRewardVideo() {

        // Always true, which matches the reward-video type reported even though the ad is a
        // full-screen video.
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        // A missing ad or activity makes this call a silent no-op.
        if (fullScreenAd != null  && null != activity) {
            // A new download listener and the stored interaction listener are attached again
            // before each show.
            fullScreenAd.setDownloadListener(new AppDownloadListener(this));
            fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // Displayed with the game gift bonus scene and a null scene name.
            fullScreenAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
    }

    @Override
    public JSONObject getMediaExtraJson() throws Throwable {
        // Follows two fields and then a method of the SDK ad's internals by reflection. Any
        // missing member or a null ad throws, the error reaches the caller as a Throwable, and the
        // result is cast to JSONObject.
        Object innerAd = ReflectUtils.reflect(fullScreenAd).field(StringDecoder.decrypt("")).get();
        Object innerInfo = ReflectUtils.reflect(innerAd).field(StringDecoder.decrypt("")).get();
        Object invoke = ReflectUtils.reflect(innerInfo).method(StringDecoder.decrypt("")).get();
        return (JSONObject) invoke;
    }
}
