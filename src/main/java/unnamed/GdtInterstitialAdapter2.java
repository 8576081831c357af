/*
 * Wraps a `com.qq.e` unified interstitial ad as one bidding ad source. `loadAd` builds a listener,
 * creates a `UnifiedInterstitialAD` for the current `Activity` and starts a full-screen load. The
 * SDK then calls back: `onADReceive` records price and extra data, marks the ad loaded and hooks
 * video events, while `onNoAD` reports the failure. `show` displays the ad, `onAdShow` sends a win
 * notice and `onAdRequest` sends a loss notice. `extractJson` reads ad data out of the SDK
 * object's private fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Holds a single `UnifiedInterstitialAD` per adapter; each successful `loadAd` replaces it, and
 * show, win and loss notices and destroy act on the current one and do nothing while it is null.
 */
public class GdtInterstitialAdapter2 extends RewardBidAdBase {
    private UnifiedInterstitialAD interstitialAd;

    public GdtInterstitialAdapter2(Context context, AdRequest request, PositionConfigBean.PositionConfigItem positionConfig, AdListener listener, AdConfig config, String winUrl) {
        super(context, request, positionConfig, listener, config, winUrl);
    }

    @Override
    public void loadAd() {
        // 检查activity是否为null
        if (getActivity() == null) {
            String errorMessage = StringDecoder.decode("");
            DebugLogger2.logText(logTag, errorMessage);
            resetAd();
            notifyFailure(errorMessage);
            if (SdkFacade.getConfig().isDebugEnabled()) {
                Toast.makeText(context, StringDecoder.decode("") + adName + " " + errorMessage, Toast.LENGTH_SHORT).show();
            }
            return;
        }

        // The SDK invokes these after `loadFullScreenAD`; most only log, and those that matter
        // forward to `adListener`, which may be null, so each forward is guarded.
        UnifiedInterstitialADListener interstitialListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADClicked() {
                DebugLogger2.logText(null, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADClosed() {
                DebugLogger2.logText(null, StringDecoder.decode(""));
                if (adListener != null) {
                    // Close is forwarded as two calls, `notifyClose` first and then `onAdClosed`.
                    adListener.notifyClose();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onADExposure() {
                DebugLogger2.logText(null, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onExposure();
                }
            }

            @Override
            public void onADOpened() {
                DebugLogger2.logText(null, StringDecoder.decode(""));
            }

            @Override
            public void onADReceive() {
                DebugLogger2.logText(null, StringDecoder.decode(""));
                // Price and extra data are applied before `loaded` is set and `onAdLoaded` fires,
                // so both are in place when the listener hears the ad is ready.
                notifyPrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                applyExtraData(interstitialAd.getExtraInfo());
                loaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                // The media listener is attached only after a successful receive, so a failed load
                // never registers video callbacks and `onVideoEnd` can only follow a loaded ad.
                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoComplete() {
                        DebugLogger2.logText(null, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onVideoEnd();
                        }
                    }

                    @Override
                    public void onVideoError(AdError error) {
                        // A null error logs only the prefix; otherwise the message and code are
                        // appended.
                        DebugLogger2.logText(null, StringDecoder.decode("") + ((error != null) ? (StringDecoder.decode("") + error.getErrorMsg() + StringDecoder.decode("") + error.getErrorCode()) : ""));
                    }

                    @Override
                    public void onVideoInit() {
                        DebugLogger2.logText(null, StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoLoading() {
                        DebugLogger2.logText(null, StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoPageClose() {
                        DebugLogger2.logText(null, StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoPageOpen() {
                        DebugLogger2.logText(null, StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoPause() {
                        DebugLogger2.logText(null, StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoReady(long videoDuration) {
                        DebugLogger2.logText(null, StringDecoder.decode("") + videoDuration);
                    }

                    @Override
                    public void onVideoStart() {
                        DebugLogger2.logText(null, StringDecoder.decode(""));
                    }
                });
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onNoAD(AdError error) {
                // On no fill, the win URL report goes out first, then the ad is reset and the
                // failure text is built from the error code, a separator and the message.
                reportWinUrl("", 0, 3);
                DebugLogger2.logText(null, StringDecoder.decode("") + error.getErrorMsg());
                resetAd();
                notifyFailure(error.getErrorCode() + StringDecoder.decode("") + error.getErrorMsg());
            }

            @Override
            public void onVideoCached() {
                DebugLogger2.logText(null, StringDecoder.decode(""));
            }

            @Override
            public void onRenderSuccess() {
            }

            @Override
            public void onRenderFail() {
            }
        };

        Activity activity = getActivity();
        // A null or empty `winUrl` selects the three-argument constructor; otherwise the
        // five-argument one is used with null and `winUrl`.
        if (TextUtils.isEmpty(winUrl)) {
            interstitialAd = new UnifiedInterstitialAD(activity, posId, interstitialListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, posId, interstitialListener, null, winUrl);
        }
        // Loading is asynchronous; the result arrives through `onADReceive` or `onNoAD` above.
        interstitialAd.loadFullScreenAD();
    }

    @Override
    public JSONObject extractJson() throws Throwable {
        // Walks private fields by reflection: from a field declared two superclasses above the SDK
        // object, through three nested objects, to a `JSONObject` declared in the last object's
        // superclass. A missing field or null link throws to the caller, and `interstitialAd` must
        // already exist from `loadAd`.
        Object unifiedADData = ReflectUtils2.getFieldValue(interstitialAd, interstitialAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(""));
        Object adApi = ReflectUtils2.getFieldValue(unifiedADData, unifiedADData.getClass(), StringDecoder.decode(""));
        Object ad = ReflectUtils2.getFieldValue(adApi, adApi.getClass(), StringDecoder.decode(""));
        Object adXml = ReflectUtils2.getFieldValue(ad, ad.getClass(), StringDecoder.decode(""));
        return (JSONObject) ReflectUtils2.getFieldValue(adXml, adXml.getClass().getSuperclass(), StringDecoder.decode(""));
    }

    @Override
    public void onAdShow() {
        if (interstitialAd != null) {
            // Sends the stored `winPrice` as the win notice when the ad is shown.
            interstitialAd.sendWinNotification(winPrice);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    public void show(Activity activity) {
        if (interstitialAd != null) {
            // Nothing happens if show is called before `loadAd` has created the ad.
            interstitialAd.showFullScreenAD(activity);
        }
    }

    @Override
    public boolean isWinNotifyEnabled() {
        return true;
    }

    @Override
    public boolean isLossNotifyEnabled() {
        return true;
    }

    @Override
    public void onAdRequest(String winUrl, int winPrice) {
        if (interstitialAd != null) {
            DebugLogger2.logLongMessage(logTag,
                    StringDecoder.decode("")
                    + getAdInfo().getSourceType()
                    + StringDecoder.decode("") + posId
                    + StringDecoder.decode("")
                    + winUrl
                    + StringDecoder.decode("")
                    + winPrice);
            interstitialAd.sendLossNotification(winPrice, 1, winUrl);
        }
    }
}
