/*
 * Loads one native express ad through the com.qq.e ad SDK, reports its eCPM for bidding, and shows
 * it in the container held by adConfig. loadAd builds a listener whose onADLoaded stores the first
 * returned view in expressAdView. notifyBidWin, onAdRequest, showInContainer, destroyAdView and
 * getExtraJson all read that field afterwards, so they only act once a load has succeeded. SDK
 * events are passed on to adListener whenever one is set.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class ExpressAdLoader extends RewardBidAdBase {
    /**
     * Assigned only in onADLoaded from a non-empty list. It stays null after a failed or pending
     * load, which the win, loss, show and destroy paths check before use.
     */
    private NativeExpressADView expressAdView;

    public ExpressAdLoader(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdConfig adConfig, String str) {
        super(context, adRequest, positionConfigItem, adListener, adConfig, str);
    }

    @Override
    public void loadAd() {
        // Maps SDK events to adListener: a click goes to onAdClicked, a close to onAdClosed and an
        // exposure to onAdShow. Leaving the app and render success or failure are only logged.
        NativeExpressAD.NativeExpressADListener expressListener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                DebugLogger2.logText(ExpressAdLoader.this.logTag, StringDecoder.decode(""));
                if (ExpressAdLoader.this.adListener != null) {
                    ExpressAdLoader.this.adListener.onAdClicked();
                }
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                DebugLogger2.logText(ExpressAdLoader.this.logTag, StringDecoder.decode(""));
                if (ExpressAdLoader.this.adListener != null) {
                    ExpressAdLoader.this.adListener.onAdClosed();
                }
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                DebugLogger2.logText(ExpressAdLoader.this.logTag, StringDecoder.decode(""));
                if (ExpressAdLoader.this.adListener != null) {
                    ExpressAdLoader.this.adListener.onAdShow();
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                DebugLogger2.logText(ExpressAdLoader.this.logTag, StringDecoder.decode(""));
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                DebugLogger2.logText(ExpressAdLoader.this.logTag, StringDecoder.decode(""));
                // loadAD(1) asks for a single ad, so only element 0 is used; a null or empty list
                // goes down the same failure path as onNoAD.
                if (list != null && !list.isEmpty()) {
                    ExpressAdLoader.this.expressAdView = list.get(0);
                    AdData boundData = ExpressAdLoader.this.expressAdView.getBoundData();
                    if (boundData != null) {
                        // The price is passed on before loaded is set and before onAdLoaded, so it
                        // is already recorded when the listener hears of the load.
                        ExpressAdLoader.this.notifyPrice(boundData.getECPM(), boundData.getECPMLevel());
                    }
                    ExpressAdLoader expressAdLoader = ExpressAdLoader.this;
                    expressAdLoader.applyExtraData(expressAdLoader.expressAdView.getExtraInfo());
                    ExpressAdLoader.this.loaded = true;
                    if (ExpressAdLoader.this.adListener != null) {
                        ExpressAdLoader.this.adListener.onAdLoaded();
                    }
                } else {
                    handleLoadFailure();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                DebugLogger2.logText(ExpressAdLoader.this.logTag, StringDecoder.decode(""));
                ExpressAdLoader.this.reportWinUrl("", 0, 3);
                handleLoadFailure();
                // Builds the recorded error text from the SDK error code and message, joined by a
                // decoded separator.
                recordError(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                DebugLogger2.logText(ExpressAdLoader.this.logTag, StringDecoder.decode(""));
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                DebugLogger2.logText(ExpressAdLoader.this.logTag, StringDecoder.decode(""));
            }
        };
        NativeExpressAD nativeExpressAD;
        // Falls back to the stored context when no activity is available
        ContextWrapper activity = getActivity();
        if (activity == null) {
            activity = hostContext;
        }
        // Width in dp for the ad, defaulting to 320 when there is no container or the container is
        // not laid out yet. For example, a 1080 px container with 30 px padding on each side
        // leaves 1020 px, and px2dp at density 3 gives 340 dp.
        int i = 320;
        if (this.adConfig != null && this.adConfig.getContainer() != null) {
            ViewGroup container = this.adConfig.getContainer();
            int availableWidth = (container.getWidth() - container.getPaddingLeft()) - container.getPaddingRight();
            if (availableWidth > 0) {
                i = SizeUtils.px2dp(availableWidth);
            }
        }
        // With a bid token the token-taking constructor is used; without one a plain request is
        // made. In both cases -2 leaves the height to the SDK.
        if (TextUtils.isEmpty(bidToken)) {
            nativeExpressAD = new NativeExpressAD(activity, new ADSize(i, -2), positionId, expressListener);
        } else {
            nativeExpressAD = new NativeExpressAD(activity, new ADSize(i, -2), positionId, expressListener, bidToken);
        }
        // Video ads start muted.
        nativeExpressAD.setVideoOption(new VideoOption.Builder().setAutoPlayPolicy(0).setAutoPlayMuted(true).build());
        nativeExpressAD.loadAD(1);
    }

    @Override
    public boolean supportsBidding() {
        return true;
    }

    @Override
    public void onAdRequest(String str, int i) {
        // Runs only after a load. It forwards i as the price, a fixed reason of 1 and str to the
        // SDK loss notification.
        if (this.expressAdView != null) {
            DebugLogger2.logLongMessage(this.logTag, StringDecoder.decode("") + getPositionConfigItem().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + str + StringDecoder.decode("") + i);
            this.expressAdView.sendLossNotification(i, 1, str);
        }
    }

    @Override
    public void notifyBidWin() {
        NativeExpressADView nativeExpressADView = this.expressAdView;
        if (nativeExpressADView != null) {
            nativeExpressADView.sendWinNotification(winPrice);
        }
    }

    @Override
    public void showInContainer(Activity activity) {
        NativeExpressADView nativeExpressADView = this.expressAdView;
        // A view can have only one parent, so an ad already attached is not added again; without
        // this check addView would throw.
        if (nativeExpressADView != null && nativeExpressADView.getParent() == null && this.adConfig != null) {
            ViewGroup container = this.adConfig.getContainer();
            if (container != null) {
                this.expressAdView.render();
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
                FrameLayout frameLayout = new FrameLayout(activity);
                // Gravity 17 is Gravity.CENTER, centring the wrapper in the container and the ad
                // in the wrapper.
                layoutParams.gravity = 17;
                container.addView(frameLayout, layoutParams);
                FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(-2, -2);
                layoutParams2.gravity = 17;
                frameLayout.addView(this.expressAdView, layoutParams2);
                // Registers destroyAdView with ViewHelper for the wrapper and the ad view.
                ViewHelper.attachReleaseCallback(frameLayout, this.expressAdView, () -> destroyAdView());
            }
        }
    }

    private void destroyAdView() {
        NativeExpressADView nativeExpressADView = this.expressAdView;
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
    }

    // Reads the ad's JSON payload through the SDK's internal fields
    @Override
    public JSONObject getExtraJson() throws Throwable {
        // Needs a loaded ad, because getClass() is called on the view. It makes four reflective
        // reads: on the view's class, on the next object's class, then on the superclasses of the
        // next two objects. The last value is cast to JSONObject.
        NativeExpressADView nativeExpressADView = this.expressAdView;
        Object obj = ReflectUtils.getFieldValue(nativeExpressADView, nativeExpressADView.getClass(), StringDecoder.decode(""));
        Object obj2 = ReflectUtils.getFieldValue(obj, obj.getClass(), StringDecoder.decode(""));
        Object obj3 = ReflectUtils.getFieldValue(obj2, obj2.getClass().getSuperclass(), StringDecoder.decode(""));
        return (JSONObject) ReflectUtils.getFieldValue(obj3, obj3.getClass().getSuperclass(), StringDecoder.decode(""));
    }
}
