/*
 * Loads and plays a single reward video ad from the ad SDK for a bidding base class. loadAd builds
 * a callback listener and starts loading; the load callback reports price and extra data and marks
 * the ad ready, and show then plays it once. The loaded and shown flags, shared by the listener
 * and the controller, keep load handling and playback to one time each. Show-time callbacks update
 * the bidder with tag and placement checks, and win or loss notices reach the SDK through onAdShow
 * and onAdRequest. loadAd must run before getRawAdInfo, whose reflection chain dereferences the ad
 * object it creates.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class RewardVideoAdController extends RewardBidAdBase {

    /**
     * Created by loadAd and null until then, which show, canShow, onAdShow and onAdRequest each
     * check for.
     */
    private RewardVideoAD rewardVideoAd;
    /**
     * Set on the first onADLoad so repeat load callbacks are ignored; onError also reads it to
     * tell a failure after loading from one during loading.
     */
    private boolean loaded = false;
    /**
     * Set once show starts playback, so canShow and show refuse a second play.
     */
    private boolean shown = false;
    private String adTag;
    /**
     * Handed to the ad manager under adTag when the ad is shown.
     */
    private ArrayList<String> keywords;

    public RewardVideoAdController(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem positionId, AdListener adListener, AdConfig adConfig, String sid) {
        super(context, adRequest, positionId, adListener, adConfig, sid);
        // The tag joins a decoded prefix, the position type and this object's hash code, so two
        // controllers for the same position type still get distinct tags.
        this.adTag = StringDecoder.decode("") + positionId.getAdPositionType() + hashCode();
        this.keywords = new ArrayList<>();
        this.keywords.add(StringDecoder.decode(""));
        this.keywords.add(StringDecoder.decode(""));
        this.keywords.add(StringDecoder.decode(""));
        this.keywords.add(StringDecoder.decode(""));
    }

    @Override
    public void loadAd() {
        // The listener is an inner class, so it reads and writes this controller's fields;
        // rewardVideoAd is assigned below before loading starts, so callbacks can use it.
        RewardVideoADListener rewardViewAdListener = new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                DebugLogger2.logLongMessage(logTag, RewardVideoAdController.this.toString() + StringDecoder.decode("") + sourceId + StringDecoder.decode("") + RewardVideoAdController.this.placementId);
                // Only the first onADLoad reports price and extra data and notifies the listener.
                if (loaded) return;
                loaded = true;
                // The bid price reaches the base class before the listener hears of the load.
                notifyPrice(rewardVideoAd.getECPM(), rewardVideoAd.getECPMLevel());
                applyExtraData(rewardVideoAd.getExtraInfo());
                loadedFlag = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onVideoCached() {
                DebugLogger2.logLongMessage(logTag, RewardVideoAdController.this.toString() + StringDecoder.decode(""));
            }

            @Override
            public void onADShow() {
                DebugLogger2.logLongMessage(logTag, RewardVideoAdController.this.toString() + StringDecoder.decode("") + sourceId + StringDecoder.decode("") + placementId);
                // On show, the bidder learns whether adTag is still valid in the ad manager and
                // whether the placement passes the manager's check for the bidder's mode, before
                // onShow is forwarded.
                bidder.setValid(AdManager2.getInstance().isAdTagValid(adTag));

                boolean checkPlacement = AdManager2.getInstance().checkPlacement(StringDecoder.decode(""), bidder.getMode());
                bidder.setPlacementValid(checkPlacement);

                if (adListener != null) {
                    adListener.onShow();
                }
            }

            @Override
            public void onADExpose() {
                DebugLogger2.logLongMessage(logTag, RewardVideoAdController.this.toString() + StringDecoder.decode("") + sourceId + StringDecoder.decode("") + placementId);
            }

            @Override
            public void onADClick() {
                DebugLogger2.logLongMessage(logTag, StringDecoder.decode(""));
                if (adListener != null) {
                    // The bidder reports with the current session id only when a listener is
                    // attached, just before the click is forwarded.
                    bidder.report(AdManager2.getInstance().getSessionId());
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onVideoComplete() {
                DebugLogger2.logLongMessage(logTag, RewardVideoAdController.this.toString() + StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onVideoComplete();
                }
            }

            @Override
            public void onError(AdError adError) {
                // Without an AdError, code stays 500 and the message empty; these only reach the
                // log, since both branches below need a non-null error.
                int code = 500;
                String errMsg = "";
                if (adError != null) {
                    code = adError.getErrorCode();
                    errMsg = adError.getErrorMsg();
                }
                DebugLogger2.logLongMessage(logTag, RewardVideoAdController.this.toString() + StringDecoder.decode("") + sourceId + StringDecoder.decode("") + RewardVideoAdController.this.placementId + StringDecoder.decode("") + errMsg);
                if (adError != null) {
                    // A failure after loading reports an error and notifies with code and message;
                    // one before loading calls reportWinUrl with an empty URL, 0 and 3, reports an
                    // init error and hands off to handleFailure.
                    if (loaded) {
                        AdManager2.getInstance().isAdTagValid(adTag);
                        reportError(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
                        notifyError(code, errMsg);
                    } else {
                        reportWinUrl("", 0, 3);
                        reportInitError(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
                        handleFailure();
                    }
                }
            }

            @Override
            public void onADClose() {
                DebugLogger2.logLongMessage(logTag, RewardVideoAdController.this.toString() + StringDecoder.decode(""));
                // Closing calls onClose, then the bidder report, then onAdClosed, in that order.
                if (adListener != null) {
                    adListener.onClose();
                    bidder.report(AdManager2.getInstance().getSessionId());
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onReward(Map<String, Object> map) {
                DebugLogger2.logLongMessage(logTag, RewardVideoAdController.this.toString() + StringDecoder.decode(""));
                // The reward map's value under a decoded key is only logged; the listener's
                // onReward takes no arguments.
                Object obj = map.get(StringDecoder.decode(""));
                DebugLogger2.logLongMessage(logTag, RewardVideoAdController.this.toString() + obj);
                if (adListener != null) {
                    adListener.onReward();
                }
            }
        };
        // loadAD only starts the load; its outcome arrives through the listener's onADLoad or
        // onError.
        this.rewardVideoAd = createRewardAd(context, placementId, rewardViewAdListener, sid);
        this.rewardVideoAd.loadAD();
    }

    @Override
    public JSONObject getRawAdInfo() throws Throwable {
        // Walks the SDK's private fields by reflection down to the raw ad JSON
        Object objRequest = ReflectUtils2.getFieldValue(this.rewardVideoAd, this.rewardVideoAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(""));
        // Each step reads a private field by name, the first from the ad object's grandparent
        // class and the last from the response's superclass; a null anywhere in the chain throws,
        // and the exception passes to the caller.
        Object objRequestParameter = ReflectUtils2.getFieldValue(objRequest, objRequest.getClass(), StringDecoder.decode(""));
        Object objResponse = ReflectUtils2.getFieldValue(objRequestParameter, objRequestParameter.getClass(), StringDecoder.decode(""));
        return (JSONObject) ReflectUtils2.getFieldValue(objResponse, objResponse.getClass().getSuperclass(), StringDecoder.decode(""));
    }

    @Override
    public void onAdShow() {
        // Sends the base class's winUrl; nothing happens if loadAd never ran.
        if (this.rewardVideoAd != null) {
            this.rewardVideoAd.sendWinNotification(this.winUrl);
        }
    }

    @Override
    public boolean canShow() {
        // Both this controller's flag and the SDK's own hasShown must be false.
        return !this.shown && this.rewardVideoAd != null && !this.rewardVideoAd.hasShown();
    }

    @Override
    public void show(Activity activity) {
        // A second show call is logged and ignored.
        if (this.shown) {
            DebugLogger2.logIfEnabled(null, StringDecoder.decode(""));
            return;
        }
        if (this.rewardVideoAd != null) {
            if (!this.rewardVideoAd.hasShown()) {
                // shown is set and keywords are registered before showAD, so this controller never
                // starts playback twice.
                this.shown = true;
                AdManager2.getInstance().setKeywords(this.adTag, this.keywords);
                this.rewardVideoAd.showAD();
                return;
            }
            // Reached when the SDK says the ad already played; shown stays false, but canShow
            // still returns false.
            DebugLogger2.logIfEnabled(null, StringDecoder.decode(""));
        }
    }

    @Override
    public void onAdRequest(String competitiveAdInfo, int bidFloor) {
        if (this.rewardVideoAd == null) return;

        DebugLogger2.logLongMessage(this.logTag, StringDecoder.decode("") + getAdInfo().getSourceType() + StringDecoder.decode("") + placementId + StringDecoder.decode("") + competitiveAdInfo + StringDecoder.decode("") + bidFloor);

        // This sends a loss notification, passing bidFloor, 1 and the competitor's info to the
        // SDK.
        this.rewardVideoAd.sendLossNotification(bidFloor, 1, competitiveAdInfo);
    }

    /**
     * These fixed answers tell the base class this ad joins bidding, needs an Activity to show,
     * and can be preloaded.
     */
    @Override
    public boolean isBiddingSupported() {
        return true;
    }

    @Override
    public boolean hasActivity() {
        return true;
    }

    @Override
    public boolean isPreloadSupported() {
        return true;
    }
}
