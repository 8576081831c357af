/*
 * Loads and shows a bidding splash ad through the ad SDK and forwards its events to the
 * AdListener. loadAd builds an AdSlot with buildAdSlot3, requests the splash with a 5000 timeout,
 * stores the rendered CSJSplashAd and only then reports onAdLoaded; showAd later draws it into the
 * container from AdConfig. When useIcon is set, showAd also attaches a ClickEyeHandler and
 * registers the ad with the shared SplashClickEyeManager singleton, which on the SDK's ready
 * signal animates the splash into the container and shows the click-eye view. Close events map SDK
 * close types to onAdFinished and onAdClosed and clear the manager's static data when click-eye is
 * unsupported.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

public class SplashAdAdapter extends TTBiddingAd {

    /**
     * Set only in onSplashRenderSuccess, so showAd and getAdExtraJson depend on loadAd having
     * rendered an ad first.
     */
    private CSJSplashAd splashAd;
    /**
     * Copied from the position config once; it chooses both the AdSlot form and whether showAd
     * sets up the click-eye flow.
     */
    private final boolean useIcon;
    private ClickEyeHandler clickEyeHandler;
    
    /**
     * Stays null until setupClickEye runs, so the icon branch of showStatusToast does nothing
     * before a click-eye setup.
     */
    private SplashClickEyeManager splashManager;

    public SplashAdAdapter(Context context, AdRequest request, PositionConfigBean.PositionConfigItem positionConfig, AdListener listener, AdConfig config, String tag) {
        super(context, request, positionConfig, listener, config, tag);
        this.useIcon = positionConfig.isUseIcon();
    }
    

    /**
     * Called on every close; with useIcon and a manager it logs whether click-eye is supported and
     * toasts only when SdkFacade.isDebug() is true and support is missing, without useIcon it logs
     * one message, and with useIcon but no manager it does nothing.
     */
    private void showStatusToast() {
        if (this.useIcon && this.splashManager != null) {
            boolean hasIcon = this.splashManager.isSupportClickEye();
            String message = StringDecoder.decode("") + hasIcon;
            DebugLogger2.logIfEnabled(null, message);
            if (SdkFacade.isDebug() && !hasIcon) {
                Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show();
            }
        } else if (!this.useIcon) {
            DebugLogger2.logLongMessage(null, StringDecoder.decode(""));
        }
    }

    /**
     * With useIcon the builder starts at 1080x1920, adds the bid adm only when non-empty, and goes
     * through applyPrimeRit before build; without useIcon the base class's buildAdSlot is used
     * unchanged.
     */
    private AdSlot buildAdSlot3() {
        AdSlot.Builder builder;
        AdSlot adSlot;
        if (this.useIcon) {
            builder = new AdSlot.Builder().setCodeId(this.codeId).setImageAcceptedSize(1080, 1920);
            ViewGroup container = this.adConfig.getAdContainer();
            if (container != null) {
                int w = container.getWidth();
                int h = container.getHeight();
                // A container reports 0 width or height before layout, so a 1080x2200 laid-out
                // container gives 1080x2200, an unmeasured one gives the app screen size, and no
                // container keeps 1080x1920.
                if (w > 0 && h > 0) {
                    builder.setImageAcceptedSize(w, h);
                } else {
                    builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                }
            }
            if (!TextUtils.isEmpty(this.bidAdm)) {
                builder.withBid(this.bidAdm);
            }
            applyPrimeRit(builder);
            adSlot = builder.build();
        } else {
            adSlot = buildAdSlot();
        }
        return adSlot;
    }

    @Override
    public void loadAd() {
        AdSlot slot = buildAdSlot3();
        // Both load failure and render failure call markLoadFailed before reportLoadError; only
        // render success yields a usable ad.
        createAdNative2().loadSplashAd(slot, new TTAdNative.CSJSplashAdListener() {
            
            // Left empty because this callback carries no ad object; the CSJSplashAd arrives only
            // with onSplashRenderSuccess.
            @Override
            public void onSplashLoadSuccess() {

            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                markLoadFailed();
                // The reported text joins the SDK's numeric error code and its message with a
                // decoded separator.
                reportLoadError(error.getCode() + StringDecoder.decode("") + error.getMsg());
                DebugLogger2.logText(SplashAdAdapter.this.adTag, StringDecoder.decode(""));
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                DebugLogger2.logText(SplashAdAdapter.this.adTag, StringDecoder.decode(""));
                // Stored before onAdLoaded so a listener that calls showAd straight away finds the
                // ad.
                SplashAdAdapter.this.splashAd = ad;
                SplashAdAdapter.this.applyMediaInfo(ad.getMediaExtraInfo());
                if (SplashAdAdapter.this.adListener != null) {
                    SplashAdAdapter.this.adListener.onAdLoaded();
                }
                // 4: download-type ad
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new AppDownloadListener(SplashAdAdapter.this));
                }

                // Click, show and close events reach the app only while adListener is non-null;
                // otherwise they are just logged.
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdClick(CSJSplashAd adx) {
                        DebugLogger2.logText(SplashAdAdapter.this.adTag, StringDecoder.decode(""));
                        if (SplashAdAdapter.this.adListener != null) {
                            SplashAdAdapter.this.adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onSplashAdShow(CSJSplashAd adx) {
                        DebugLogger2.logText(SplashAdAdapter.this.adTag, StringDecoder.decode(""));
                        if (SplashAdAdapter.this.adListener != null) {
                            SplashAdAdapter.this.adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd adx, int closeType) {
                        DebugLogger2.logText(SplashAdAdapter.this.adTag, StringDecoder.decode("") + closeType);
                        // Runs before the listener is told, so its log and toast happen for every
                        // close type.
                        SplashAdAdapter.this.showStatusToast();
                        // Types 1 and 3 and any unlisted value report only onAdClosed; types 2 and
                        // 4 report onAdFinished first and then onAdClosed.
                        if (closeType == 1) {
                            DebugLogger2.logText(SplashAdAdapter.this.adTag, StringDecoder.decode(""));
                            if (SplashAdAdapter.this.adListener != null) {
                                SplashAdAdapter.this.adListener.onAdClosed();
                            }
                        } else if (closeType == 2 || closeType == 4) {
                            DebugLogger2.logText(SplashAdAdapter.this.adTag, StringDecoder.decode(""));
                            if (SplashAdAdapter.this.adListener != null) {
                                SplashAdAdapter.this.adListener.onAdFinished();
                                SplashAdAdapter.this.adListener.onAdClosed();
                            }
                        } else if (closeType == 3) {
                            DebugLogger2.logText(SplashAdAdapter.this.adTag, StringDecoder.decode(""));
                            if (SplashAdAdapter.this.adListener != null) {
                                SplashAdAdapter.this.adListener.onAdClosed();
                            }
                        } else {
                            if (SplashAdAdapter.this.adListener != null) {
                                SplashAdAdapter.this.adListener.onAdClosed();
                            }
                        }
                        // Reads the singleton directly because splashManager is null when showAd
                        // never set up click-eye; with useIcon and no support the stored splash
                        // data is cleared now, otherwise it is left for the click-eye animation,
                        // whose end clears it.
                        boolean hasIcon = SplashClickEyeManager.getInstance().isSupportClickEye();
                        if (SplashAdAdapter.this.useIcon && !hasIcon) {
                            SplashClickEyeManager.getInstance().clearSplashStaticData();
                        }
                    }
                });
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                // Handled the same as a load failure, and splashAd stays unset.
                markLoadFailed();
                reportLoadError(error.getCode() + StringDecoder.decode("") + error.getMsg());
                DebugLogger2.logText(SplashAdAdapter.this.adTag, StringDecoder.decode(""));
            }
        }, 5000);
    }

    @Override
    public String getPosId() {
        // Builds a fresh slot on each call, so useIcon and the container's current size shape the
        // bidding token the SDK returns.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot3(), true, 3);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    @Override
    public JSONObject getAdExtraJson() throws Throwable {
        // reads the extra JSON through two nested SDK fields and a method, looked up by name
        Object splashAdImpl = ReflectUtils.reflect(splashAd).field(StringDecoder.decode("")).get();
        Object tEClient = ReflectUtils.reflect(splashAdImpl).field(StringDecoder.decode("")).get();
        // A failure in any of the three lookups propagates to the caller, as the method declares
        // throws Throwable.
        return ReflectUtils.reflect(tEClient).method(StringDecoder.decode("")).get();
    }

    @Override
    public Object getAdObject() {
        return splashAd;
    }

    @Override
    public void showAd(Activity activity) {
        // Does nothing unless loadAd has rendered an ad and AdConfig supplies a container; the
        // splash view is drawn first because the click-eye setup needs the view it produced.
        if (splashAd != null && adConfig != null && adConfig.getAdContainer() != null) {
            splashAd.showSplashView(adConfig.getAdContainer());
            if (useIcon) {
                DebugLogger2.logIfEnabled(adTag, StringDecoder.decode(""));
                setupClickEye(activity, this.splashAd, this.splashAd.getSplashView());
            } else {
                DebugLogger2.logText(adTag, StringDecoder.decode(""));
            }
        }
    }

    /**
     * Registers the handler as the ad's click-eye listener and hands the ad, its view and the
     * activity's decor view to the shared manager; when the ad or view is null it is skipped and
     * splashManager stays null.
     */
    private void setupClickEye(Activity activity, CSJSplashAd splashAd, View view) {
        if (splashAd != null && view != null) {
            this.clickEyeHandler = new ClickEyeHandler(activity, splashAd, adConfig.getAdContainer(), view, adConfig.isClickEyeEnabled());
            splashAd.setSplashClickEyeListener(this.clickEyeHandler);
            this.splashManager = SplashClickEyeManager.getInstance();
            this.splashManager.setSplashInfo(splashAd, view, activity.getWindow().getDecorView());
        }
    }

    /**
     * Receives the SDK's click-eye callbacks for one shown splash and keeps the activity only
     * through a SoftReference, so the handler does not hold the activity in memory by itself.
     */
    public static class ClickEyeHandler implements CSJSplashAd.SplashClickEyeListener {

        private static final String logTag = StringDecoder.decode("");
        private SoftReference<Activity> activityRef;
        private CSJSplashAd splashAd;
        private ViewGroup container;
        private View view;
        private boolean clickEyeEnabled = false;

        public ClickEyeHandler(Activity activity, CSJSplashAd splashAd, ViewGroup container, View view, boolean useClickEye) {
            this.activityRef = new SoftReference<>(activity);
            this.splashAd = splashAd;
            this.container = container;
            this.view = view;
            this.clickEyeEnabled = useClickEye;
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd splashAd) {
            DebugLogger2.logLongMessage(logTag, StringDecoder.decode(""));
            // Marked before animating so a later onSplashAdClose sees support and does not clear
            // the manager's data.
            SplashClickEyeManager.getInstance().setSupportSplashClickEye(true);
            showClickEye(splashAd);
        }

        @Override
        public void onSplashClickEyeClose() {
            DebugLogger2.logLongMessage(logTag, StringDecoder.decode(""));
            SplashClickEyeManager m = SplashClickEyeManager.getInstance();
            m.isSupportClickEye();
            // Once the click-eye view closes, the manager's stored splash data is no longer needed
            // and is cleared.
            m.clearSplashStaticData();
        }

        /**
         * Returns without animating if the activity was collected, the stored ad or container is
         * null, or click-eye is disabled; otherwise the manager animates the splash view toward
         * the container and, when it ends, the ad shows its click-eye view there and the shared
         * data is cleared.
         */
        private void showClickEye(CSJSplashAd ad) {
            if (activityRef.get() == null || splashAd == null || container == null) {
                return;
            }
            if (!clickEyeEnabled) {
                return;
            }
            SplashClickEyeManager.getInstance().startSplashClickEyeAnimation(view, container, new SplashClickEyeManager.AnimationCallback() {
                @Override
                public void onAnimationEnd() {
                    ad.showSplashClickEyeView(getContainer(ClickEyeHandler.this));
                    SplashClickEyeManager.getInstance().clearSplashStaticData();
                }

                @Override
                public void onAnimationStart(int step) {
                }
            });
        }

        /**
         * Static accessor for a handler's container, used by the animation callback in
         * showClickEye.
         */
        public static ViewGroup getContainer(ClickEyeHandler handler) {
            return handler.container;
        }

        private void finishActivity() {
            if (activityRef.get() == null) {
                return;
            }
            activityRef.get().finish();
        }

        @Override
        public void onSplashClickEyeClick() {
            // A click on the click-eye view is only logged; no AdListener is notified.
            DebugLogger2.logLongMessage(logTag, StringDecoder.decode(""));
        }
    }
}
