/*
 * Loads and shows a full-screen video ad through the TTAd SDK as an ad source that supports
 * bidding. loadAd builds an AdSlot and hands it to the native loader together with the shared load
 * listener. On success, that listener stores the ad, attaches a download listener and a playback
 * listener, and then reports onAdLoaded. show attaches both listeners to the stored ad again
 * before displaying it, so it does nothing until a load has succeeded. Playback events are
 * forwarded to adListener, and shows and completions are also counted by DeprecatedAdManager.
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

public class FullScreenVideoAdapter extends TTBiddingAd {

    /**
     * One listener instance serves every loadAd call, and its callbacks write fullScreenAd and
     * interactionListener on this adapter.
     */
    private TTAdNative.FullScreenVideoAdListener fullScreenVideoAdListener = new TTAdNative.FullScreenVideoAdListener() {

        @Override
        public void onError(int errCode, String errMsg) {
            DebugLogger2.logMessage(logTag, this.toString() + StringDecoder.decode("") + adTypeName + StringDecoder.decode("") + placementId + StringDecoder.decode("") + errCode + StringDecoder.decode("") + errMsg);
            cleanupAfterError();
            // The error text joins the SDK code and message, so both reach the base class.
            setError(errCode + StringDecoder.decode("") + errMsg);
        }

        @Override
        public void onFullScreenVideoAdLoad(TTFullScreenVideoAd fullScreenVideoAd) {
            DebugLogger2.logText(logTag, this.toString() + StringDecoder.decode("") + adTypeName + StringDecoder.decode("") + placementId);
            // Kept for show and getBidResultJson; show draws nothing while this is still null.
            fullScreenAd = fullScreenVideoAd;
            applyMediaInfo(fullScreenAd.getMediaExtraInfo());

            fullScreenAd.setDownloadListener(new AppDownloadListener(FullScreenVideoAdapter.this));
            // Built once per successful load and stored, so that show can attach the same
            // callbacks again.
            interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                @Override
                public void onAdShow() {
                    DebugLogger2.logText(logTag, StringDecoder.decode("") + adTypeName + StringDecoder.decode("") + placementId);
                    if (adListener != null) {
                        adListener.onAdShowed();
                    }
                    // Without an adConfig, the show is still recorded, under an empty id.
                    DeprecatedAdManager.getInstance(application).recordAdShow(adConfig != null ? adConfig.getId() : "");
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
                        adListener.onVideoFinish();
                    }
                    DeprecatedAdManager.getInstance(application).recordVideoComplete();
                }

                @Override
                public void onSkippedVideo() {
                    DebugLogger2.logText(logTag, StringDecoder.decode(""));
                    if (adListener != null) {
                        adListener.onSkippedVideo();
                    }
                }
            };

            fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);

            // Loaded is reported only after both listeners are attached, so a caller that reacts
            // by calling show finds them ready.
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        }

        @Override
        public void onFullScreenVideoCached() {
            DebugLogger2.logText(logTag, this.toString() + StringDecoder.decode(""));
        }

        // This overload ignores the ad, and caching is logged only by the variant that takes no
        // argument.
        @Override
        public void onFullScreenVideoCached(TTFullScreenVideoAd fullScreenVideoAd) {

        }
    };

    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;
    private TTFullScreenVideoAd fullScreenAd;

    public FullScreenVideoAdapter(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdConfig adConfig, String placementId) {
        super(context, adRequest, positionConfigItem, adListener, adConfig, placementId);
    }

    @Override
    public void loadAd() {
        final AdSlot adSlot = buildAdSlot2();

        createAdNative2().loadFullScreenVideoAd(adSlot, fullScreenVideoAdListener);
    }

    @Override
    public String getPosId() {
        // The bidding token is requested for an AdSlot built the same way loadAd builds one, so
        // the placement id, bid markup and prime rit settings match.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot2(), true, 8);
    }

    private AdSlot buildAdSlot2() {
        // The express size of 500 by 500 and orientation 1 are fixed; only the placement id, the
        // bid markup and the prime rit settings vary.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(placementId)
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(1);

        // Bid markup is attached only when a bidding round has supplied it; otherwise the slot
        // loads as a plain request.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }

        applyPrimeRit(builder);

        return builder.build();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }

    @Override
    public boolean isBiddingSupported() {
        return true;
    }

    @Override
    public JSONObject getBidResultJson() throws Throwable {

        // Reflection walks two fields and then one method, starting from the loaded ad, to reach
        // its bid JSON; a missing member, or a call before any load, throws to the caller.
        Object mBridge = ReflectUtils.reflect(fullScreenAd).field(StringDecoder.decode("")).get();
        Object others = ReflectUtils.reflect(mBridge).field(StringDecoder.decode("")).get();
        Object jsonObject = ReflectUtils.reflect(others).method(StringDecoder.decode("")).get();

        return (JSONObject) jsonObject;
    }

    @Override
    public void show(Activity activity) {
        if (fullScreenAd != null && activity != null) {
            // The listeners are set again just before display, so this adapter receives the
            // download and playback events.
            fullScreenAd.setDownloadListener(new AppDownloadListener(this));
            fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
    }
}
