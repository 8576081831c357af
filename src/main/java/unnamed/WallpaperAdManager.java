/*
 * Holds one AdController per ad slot and drives each one through the same cycle: a load method
 * pauses any previous controller in its slot, creates a new one through AdManager with a listener,
 * stores it in the field and calls requestAd. Most listeners show the ad as soon as it loads, log
 * each event under tag, and report outcomes to an optional IntCallback using the public CODE_
 * constants. The host activity is held only weakly, and every load method returns without effect
 * once it is gone. Getters return the slot's current controller, which is null until that slot is
 * first loaded.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.wk.wallpaper.bean.WallPaperSourceBean;
import com.wk.wallpaper.realpage.details.view.AdContainer;
import com.wk.wallpaper.view.dialog.AdConfirmDialog;

import java.lang.ref.WeakReference;

public class WallpaperAdManager {
    private AdController offerAd;
    private AdController customAd;
    private AdController bannerAd;
    private AdController interstitialAd;
    private AdController videoAd;
    private AdController splashAd;
    private AdController rewardAd;
    private AdController welcomeAd;
    private AdController previewAd;
    private AdController frameAd;
    private AdController unlockAd;
    private AdController moreAd;
    private AdController dialogAd;
    private AdController exitAd;

    private AdController containerAd;

    private WeakReference<Activity> activityRef;
    /**
     * Log tag shared by every Logger.log call in this class and its listeners.
     */
    private final String tag = StringDecoder.decode("");

    /**
     * Sent to IntCallback.onChange by loadVideoAd when the video ad grants its reward.
     */
    public static final int CODE_REWARD = 3001;

    public static final int CODE_SPLASH = 3003;

    public static final int CODE_BANNER = 3004;

    /**
     * Sent to IntCallback.onStart by notifyAdSkipped, and so also by showAdIfValid, without any ad
     * being loaded.
     */
    public static final int CODE_SKIPPED = 3005;

    public static final int CODE_FRAME = 3006;
    public static final int CODE_CUSTOM = 3007;
    /**
     * Sent to IntCallback.onStart by loadPreviewAd once the preview ad has loaded.
     */
    public static final int CODE_PREVIEW = 3008;
    public static final int CODE_CONTAINER = 3015;

    /**
     * Sent to IntCallback.onChange by loadVideoAd on both failure and timeout, so the caller
     * cannot tell the two apart.
     */
    public static final int CODE_AD_FAILED = 2729;
    public static final int CODE_INTERSTITIAL = 3010;

    /**
     * Every controller field starts null; each is set only by its own load method, so getters
     * return null before the first load.
     */
    public WallpaperAdManager(Activity activity, AdContainer largeAdContainer) {
        // Weak reference so the activity can still be garbage collected
        this.activityRef = new WeakReference<>(activity);
    }

    public void release() {

    }

    /**
     * Only a null check: any non-null bean passes, whatever its type or content.
     */
    private boolean isValidBean(WallPaperSourceBean.RecordsBean bean) {
        return bean != null;
    }

    /**
     * After the activity and bean checks it only hides the loading indicator through
     * ThreadUtils.runOnUi and logs; no ad controller is created or requested.
     */
    public void showRewardAd(WallPaperSourceBean.RecordsBean bean) {
        // Verify Activity is available, otherwise exit the method
        if (activityRef.get() == null) {
            return;
        }
        // Verify bean is valid, otherwise return the method
        if (!isValidBean(bean)) {
            return;
        }
        ThreadUtils.runOnUi(()-> AdHelper2.hideLoading());
        Logger.log(tag, StringDecoder.decode(""));
    }

    /**
     * The ad id given to createAd is picked from bean.getType(): type 1 and type 10 each have
     * their own id, and every other type, for example 5, falls to the third. The listener shows
     * the ad as soon as it loads and reports CODE_REWARD or CODE_AD_FAILED through
     * callback.onChange; with a null callback, results are only logged.
     */
    public void loadVideoAd(WallPaperSourceBean.RecordsBean bean, IntCallback callback) {
        // Verify Activity is available, otherwise exit the method
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        // Verify bean is valid, otherwise return the method
        if (!isValidBean(bean)) {
            return;
        }

        AdHelper2.showLoading(activity);


        // The previous controller is paused before the field is overwritten, because after
        // reassignment this class no longer holds a reference to it.
        if (videoAd!=null){
            videoAd.pauseAd();
        }

        // Create the new video ad
        videoAd =
                AdManager.createAd(activity,bean.getType() == 1
                        ? StringDecoder.decode("")
                        : bean.getType() == 10
                        ? StringDecoder.decode("")
                        : StringDecoder.decode(""), new AdLoadListener2() {
                    @Override
                    public void onAdShown() {
                        super.onAdShown();
                        Logger.log(tag, StringDecoder.decode(""));
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        Logger.log(tag, StringDecoder.decode(""));
                    }

                    @Override
                    public void onAdDismissed() {
                        super.onAdDismissed();
                        Logger.log(tag, StringDecoder.decode(""));
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        Logger.log(tag, StringDecoder.decode(""));
                        // Reads the videoAd field when the load arrives, so if loadVideoAd ran
                        // again in the meantime, showAd is called on the newer controller.
                        videoAd.showAd(activity);
                    }

                    @Override
                    public void onAdFailed(String s) {
                        super.onAdFailed(s);
                        Logger.log(tag, StringDecoder.decode("") + s);
                        if (callback != null) {
                            callback.onChange(CODE_AD_FAILED);
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        super.onSkippedVideo();
                        Logger.log(tag, StringDecoder.decode(""));
                    }

                    @Override
                    public void onAdRewarded() {
                        super.onAdRewarded();
                        Logger.log(tag, StringDecoder.decode(""));
                        if (callback != null) {
                            callback.onChange(CODE_REWARD);
                        }
                    }

                    @Override
                    public void onAdTimeout() {
                        super.onAdTimeout();
                        Logger.log(tag, StringDecoder.decode(""));
                        if (callback != null) {
                            callback.onChange(CODE_AD_FAILED);
                        }
                    }
                });
        // Request the ad
        videoAd.requestAd();
    }

    /**
     * The ad is rendered into a new FrameLayout that this class never attaches, and it is shown on
     * the captured activity only if the controller reports a ready ad; failures are only logged
     * and there is no callback.
     */
    public void loadFrameAd() {
        // Verify Activity is available, otherwise exit the method
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        if (frameAd!=null){
            frameAd.pauseAd();
        }

        frameAd =
                AdManager.createAdInContainer(activity,new FrameLayout(activity), StringDecoder.decode(""), new AdLoadListener2() {
                    @Override
                    public void onAdFailed(String s) {
                        super.onAdFailed(s);
                        Logger.log(tag, StringDecoder.decode("") + s);
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        // Going through getFrameAd checks the controller currently in the field,
                        // and hasReadyAd keeps showAd from running when nothing is ready.
                        if (getFrameAd() != null && getFrameAd().hasReadyAd()) {
                            getFrameAd().showAd(activity);
                        }
                    }
                });
        frameAd.requestAd();
    }

    /**
     * Current frame controller, or null until loadFrameAd has got past its activity check.
     */
    public AdController getFrameAd() {
        return frameAd;
    }

    public void toggleAdMode() {
        // Both gates return before the stored flag is read, so a blocked call does not advance the
        // alternation.
        if (!WallpaperConfig.instance.isAdAllowed()){
            return;
        }
        if (AdEnabledChecker.isDisabled()){
            return;
        }
        // Alternates between the banner and the splash ad on every call
        boolean topAbout3 = MmkvStorage.getBoolean(StringDecoder.decode(""), true);
        // The stored flag defaults to true, so the first call ever loads the banner and writes
        // false; the second loads the splash ad and writes true, and so on.
        if (topAbout3) {
            loadBannerAd();
        } else {
            loadSplashAd();
        }
        // The flip is written even when the chosen load method returns early because the activity
        // is gone, so that turn is used up with no ad.
        MmkvStorage.putBoolean(StringDecoder.decode(""), !topAbout3);

    }

    /**
     * Same flow as loadBannerAd and loadFrameAd: a detached FrameLayout container, show only when
     * ready, and failures that are only logged.
     */
    public void loadSplashAd() {
        // Verify Activity is available, otherwise exit the method
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        if (splashAd!=null) {
            splashAd.pauseAd();
        }

        splashAd =
                AdManager.createAdInContainer(activity,new FrameLayout(activity), StringDecoder.decode(""), new AdLoadListener2() {
                    @Override
                    public void onAdFailed(String s) {
                        super.onAdFailed(s);
                        Logger.log(tag, StringDecoder.decode("") + s);
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        if (getSplashAd() != null && getSplashAd().hasReadyAd()) {
                            getSplashAd().showAd(activity);
                        }
                    }
                });
        splashAd.requestAd();
    }

    public AdController getSplashAd() {
        return splashAd;
    }

    /**
     * abnormal serves twice: as the ad id given to createAd and, through Integer.valueOf, as the
     * int passed to wallpaperCallback.onFinish. With a non-null callback it must therefore be a
     * decimal integer string, or close, failure and timeout throw NumberFormatException. onFinish
     * fires on each of those three events; reward and skip are only logged.
     */
    public void loadCustomAd(String abnormal, IntCallback wallpaperCallback) {
        // Verify Activity is available, otherwise exit the method
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        if (customAd!=null){
            customAd.pauseAd();
        }
        customAd =
                AdManager.createAd(activity,abnormal, new AdLoadListener2() {
                    @Override
                    public void onAdShown() {
                        super.onAdShown();
                        Logger.log(tag, StringDecoder.decode(""));
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        Logger.log(tag, StringDecoder.decode(""));
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        Logger.log(tag, StringDecoder.decode(""));
                        // Shows through getCustomAd, so it uses whichever controller the field
                        // holds when this load arrives.
                        getCustomAd().showAd(activity);
                    }

                    @Override
                    public void onAdClosed() {
                        Logger.log(tag, StringDecoder.decode(""));
                        if (wallpaperCallback != null) {
                            wallpaperCallback.onFinish(Integer.valueOf(abnormal));
                        }
                    }

                    @Override
                    public void onAdFailed(String s) {
                        super.onAdFailed(s);
                        Logger.log(tag, StringDecoder.decode("") + s);
                        if (wallpaperCallback != null) {
                            wallpaperCallback.onFinish(Integer.valueOf(abnormal));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        super.onSkippedVideo();
                        Logger.log(tag, StringDecoder.decode(""));
                    }

                    @Override
                    public void onAdRewarded() {
                        super.onAdRewarded();
                        Logger.log(tag, StringDecoder.decode(""));
                    }

                    @Override
                    public void onAdTimeout() {
                        super.onAdTimeout();
                        Logger.log(tag, StringDecoder.decode(""));
                        if (wallpaperCallback != null) {
                            wallpaperCallback.onFinish(Integer.valueOf(abnormal));
                        }
                    }

                    @Override
                    public void onAdDismissed() {
                        super.onAdDismissed();
                        Logger.log(tag, StringDecoder.decode(""));
                        // Dismissal of one particular id chains a second ad into unlockAd; for any
                        // other id the flow ends here.
                        if (abnormal.equals(StringDecoder.decode(""))) {
                            // Follow up with a further ad on the top activity
                            unlockAd = AdManager.createAd(activity,StringDecoder.decode(""), new AdLoadListener2() {
                                @Override
                                public void onAdLoaded() {
                                    // Shown on whatever activity is on top when it loads, which
                                    // may differ from the activity captured when loadCustomAd ran.
                                    unlockAd.showAd(ActivityUtils.getTopActivity());
                                }
                            });
                            unlockAd.requestAd();
                        }
                    }
                });
        customAd.requestAd();
    }

    public AdController getCustomAd() {
        return customAd;
    }

    /**
     * Uses a detached FrameLayout container, shows the ad on load only if a ready ad is reported,
     * and only logs failures without a callback.
     */
    public void loadBannerAd() {
        // Verify Activity is available, otherwise exit the method
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        if (bannerAd!=null){
            bannerAd.pauseAd();
        }

        bannerAd =
                AdManager.createAdInContainer(activity,new FrameLayout(activity), StringDecoder.decode(""), new AdLoadListener2() {
                    @Override
                    public void onAdFailed(String s) {
                        super.onAdFailed(s);
                        Logger.log(tag, StringDecoder.decode("") + s);
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        if (getBannerAd() != null && getBannerAd().hasReadyAd()) {
                            getBannerAd().showAd(activity);
                        }
                    }
                });
        bannerAd.requestAd();
    }

    /**
     * Created without a container, and its listener only logs load and failure; this method does
     * not show the ad.
     */
    public void loadInterstitialAd() {
        // Verify Activity is available, otherwise exit the method
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        if (interstitialAd!=null){
            interstitialAd.pauseAd();
        }

        interstitialAd =AdManager.createAd(activity, StringDecoder.decode(""), new AdLoadListener2() {
            @Override
            public void onAdFailed(String s) {
                super.onAdFailed(s);
                Logger.log(tag, StringDecoder.decode("") + s);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Logger.log(tag, StringDecoder.decode(""));
            }
        });
        interstitialAd.requestAd();
    }

    /**
     * Involves no ad: if the activity is alive and callback is non-null, CODE_SKIPPED is delivered
     * through callback.onStart, posted via ThreadUtils.runOnUi; otherwise nothing happens.
     */
    public void notifyAdSkipped(IntCallback callback) {
        // Verify Activity is available, otherwise exit the method
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        // Pass CODE_SKIPPED to the callback through ThreadUtils
        if (callback != null) {
            ThreadUtils.runOnUi(() -> callback.onStart(CODE_SKIPPED));
        }
    }

    public void validateRecord(WallPaperSourceBean.RecordsBean bean, IntCallback callback, AdConfig6 config) {
        if (!isValidBean(bean)) {
            return;
        }
    }

    /**
     * Opens an AdConfirmDialog in which only the onFailure path leads anywhere, starting
     * loadVideoAd with the same bean and callback; onSuccess and onCancel do nothing.
     */
    public void showConfirmDialog(WallPaperSourceBean.RecordsBean bean, IntCallback callback) {
        // Verify Activity is available, otherwise exit the method
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        // Verify bean is valid, otherwise return the method
        if (!isValidBean(bean)) {
            return;
        }
        AdConfirmDialog adConfirmDialog = new AdConfirmDialog(activity);
        adConfirmDialog.setListener(new Callback2() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure() {
                // loadVideoAd repeats the activity and bean checks, so an activity collected by
                // this point simply ends the flow.
                loadVideoAd(bean, callback);
            }

            @Override
            public void onCancel() {
            }
        });
        // Showing a dialog on a finishing activity can fail on Android with a window token error,
        // so the dialog is not shown in that case.
        if (!activity.isFinishing()) {
            adConfirmDialog.show();
        }
    }

    /**
     * Loads into a detached FrameLayout and does not call showAd; on load it hides the loading
     * indicator and then signals CODE_PREVIEW through callback.onStart, while failures are only
     * logged.
     */
    public void loadPreviewAd(IntCallback callback) {// Verify Activity is available, otherwise exit the method
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        if (previewAd!=null){
            previewAd.pauseAd();
        }
        previewAd =AdManager.createAdInContainer(activity,new FrameLayout(activity), StringDecoder.decode(""), new AdLoadListener2() {
            @Override
            public void onAdFailed(String s) {
                super.onAdFailed(s);
                Logger.log(tag, StringDecoder.decode("") + s);
            }

            @Override
            public void onAdLoaded() {
                AdHelper2.hideLoading();
                super.onAdLoaded();
                Logger.log(tag, StringDecoder.decode(""));
                if (callback != null) {
                    callback.onStart(CODE_PREVIEW);
                }
            }
        });
        previewAd.requestAd();
    }

    /**
     * Null-checks the bean, then behaves exactly like notifyAdSkipped, so a valid bean yields
     * CODE_SKIPPED through onStart without any ad being loaded.
     */
    public void showAdIfValid(WallPaperSourceBean.RecordsBean bean, IntCallback callback) {
        if (!isValidBean(bean)) {
            return;
        }
        notifyAdSkipped(callback);
    }

    /**
     * Unlike the other container loaders, the ad goes into the ViewGroup the caller passes instead
     * of a new FrameLayout; it is shown on load only when ready, and failures are only logged.
     */
    public void loadContainerAd(ViewGroup view) {// Verify Activity is available, otherwise exit the method
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        if (containerAd!=null){
            containerAd.pauseAd();
        }

        containerAd =AdManager.createAdInContainer(activity,view, StringDecoder.decode(""), new AdLoadListener2() {
            @Override
            public void onAdFailed(String s) {
                super.onAdFailed(s);
                Logger.log(tag, StringDecoder.decode("") + s);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (getContainerAd() != null && getContainerAd().hasReadyAd()) {
                    getContainerAd().showAd(activity);
                }
            }
        });
        containerAd.requestAd();
    }

    /**
     * Current container controller, or null before loadContainerAd first gets past its activity
     * check.
     */
    public AdController getContainerAd() {
        return containerAd;
    }

    /**
     * Current banner controller, or null before loadBannerAd first gets past its activity check.
     */
    public AdController getBannerAd() {
        return bannerAd;
    }
}
