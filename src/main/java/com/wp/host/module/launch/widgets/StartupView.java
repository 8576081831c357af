/*
 * Shows a startup screen with a looping background video or a static picture and an animated
 * progress bar, while it loads a primary splash ad and, for one ad position, a backup ad, then
 * calls FinishCallback when the sequence ends. The volatile state field follows the primary ad
 * through the State values, and showRequested decides whether a load result shows the ad or ends
 * the splash. A 15-second timeout on the main thread ends loading if no ad arrives. finishSplash
 * cancels that timeout, pauses both ads, calls the callback once and resets the shared
 * ProgressController. Once the view is registered as a lifecycle observer, onActivityDestroy sets
 * destroyed, and every ad callback then returns at once.
 */
package com.wp.host.module.launch.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSONObject;
import com.telravik.tool.network.response.IResponse;
import com.tools.base.ui.WiFiProgressBar;
import com.wp.host.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.json.JSONException;

import unnamed.AdConfig;
import unnamed.AdController;
import unnamed.AdLoadListener2;
import unnamed.AdEnabledChecker;
import unnamed.AdManager;
import unnamed.AccountUtil;
import unnamed.AnalyticsTracker;
import unnamed.ApiUrlProvider;
import unnamed.BuildCodeChecks;
import unnamed.ChannelInfo2;
import unnamed.DensityUtils;
import unnamed.HttpRequestBuilder;
import unnamed.Logger;
import unnamed.MmkvStorage;
import unnamed.ProfileLauncher;
import unnamed.ProgressController;
import unnamed.SdkFacade;
import unnamed.SensorsAnalyticsHelper;
import unnamed.StringDecoder;
import unnamed.ThreadUtils2;

/**
 * Implements LifecycleObserver only to get the ON_DESTROY hook, onActivityDestroy, further down.
 */
public class StartupView
extends RelativeLayout
implements LifecycleObserver {

    /*
     * Instance Properties
     */

    private static final String TAG = StringDecoder.decode("");
    /**
     * Milliseconds the primary ad may take to load before onTimeout runs; loadBackupAd only writes
     * it to the log.
     */
    private static final int TIMEOUT_MS = 15000;

    /**
     * Passed to AdManager when the primary ad is created, so it must be set before show(); show()
     * also compares it to pick the backup ad and the profile launch.
     */
    private String adPosition = StringDecoder.decode("");

    /**
     * Milliseconds between the primary ad being shown and the backup ad being allowed to show; the
     * server response in loadBackupAd may replace the 3000 default.
     */
    private int adDelay = 3000;
    /**
     * Holds one of the State constants; ad callbacks write it and showAdIfReady reads it.
     */
    private volatile int state = State.NO_INIT;

    /**
     * Set only when the backup ad is shown; while it is true, the primary ad's video-complete and
     * close callbacks leave ending the splash to the backup ad.
     */
    private boolean adShown = false;
    /**
     * Set by onActivityDestroy; every ad callback checks it first and does nothing once it is
     * true.
     */
    private boolean destroyed;

    /**
     * Reset on each loadSplashAd call so onAdLoaded can log how long the load took.
     */
    private long startTime;

    /**
     * True once show() runs, or once showAdIfReady is called during loading; a later load result
     * then shows the ad or ends the splash instead of waiting.
     */
    private volatile boolean showRequested = false;

    /**
     * Cleared by finishSplash right after the call, so onFinish runs at most once.
     */
    private FinishCallback finishCallback;


    /*
     * View Properties
     */

    private Runnable timeoutRunnable = this::onTimeout;

    private SurfaceHolder surfaceHolder;
    /**
     * Null when the channel or build skips the video; window focus starts and pauses it, and
     * detaching releases it.
     */
    private MediaPlayer mediaPlayer;
    private FrameLayout adContainer;
    private FrameLayout adContainer2;
    private WiFiProgressBar progressBar;
    private LottieAnimationView lottieView;
    /**
     * The primary ad goes in adContainer; the backup ad goes in adContainer2.
     */
    private AdController splashAd;
    private AdController backupAd;
    /**
     * Handshake between the delayed runnable in the primary onAdShown and the backup onAdLoaded:
     * whichever comes first sets it to true, and the second one shows the backup ad.
     */
    private boolean readyToShow = false;


    /**
     * Each constructor inflates at once, so the child views, progress bar and video setup are
     * ready before any setter is called.
     */
    public StartupView(Context context) {
        super(context);
        inflateView();
    }

    public StartupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateView();
    }

    public StartupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateView();
    }


    /*
     * Progress
     */

    private void completeProgressBar() {
        // Fills the bar to 10000, the full scale used by updateProgress, and moves the animation
        // to 80% of the bar width; for a 500px bar the left margin becomes 400.
        if (progressBar != null) {
            progressBar.setProgress(10000);

            long maxWidth = progressBar.getWidth();
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) lottieView.getLayoutParams();
            layoutParams.leftMargin = (int) (maxWidth * 0.8);

            lottieView.setLayoutParams(layoutParams);
        }
    }


    private void updateProgress(int progress) {
        // Once the bar is full, later ticks are ignored so the bar never moves back.
        if (progressBar.getProgress() == 10_000) {
            return;
        }

        int newProgress = 0;

        // Inputs 0 to 250 scale by 32 to 0 to 8000; the rest, 250 to 10000, squeezes into 8000 to
        // 10000. So 125 gives 4000, and 5125 gives 4875/9750×2000+8000 = 9000.
        if (progress <= 250) {
            newProgress = progress * 32;
        } else {
            newProgress = (int) ((progress - 250) * 1.0 / (10_000 - 250) * 2_000.0 + 8_000.0);
        }
        progressBar.setProgress(newProgress);

        // The animation follows the fill at 80% of the width: 9000 on a 600px bar gives a ratio of
        // 0.9, then 540px, then a margin of 432.
        float ratio = newProgress * 1.0f / 10_000;

        long maxWidth = progressBar.getWidth();
        float leftMargin = ratio * maxWidth;

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) lottieView.getLayoutParams();
        layoutParams.leftMargin = (int) (leftMargin * 0.80);

        lottieView.setLayoutParams(layoutParams);
    }

    private void setupProgressBar() {
        progressBar = findViewById(R.id.pb_loading);
        lottieView = findViewById(R.id.lottie_view);

        // The animation stays visible only when isBuild110712 is true.
        if (!BuildCodeChecks.isBuild110712()) {
            lottieView.setVisibility(View.GONE);
        }

        // The first matching build check picks the bar color; if none matches, the layout's color
        // stays.
        if (BuildCodeChecks.isBuild110725()) {
            progressBar.setProgressColor(Color.parseColor(StringDecoder.decode("")));
        } else if (BuildCodeChecks.isBuild110734()) {
            progressBar.setProgressColor(Color.parseColor(StringDecoder.decode("")));
        } else if (BuildCodeChecks.isBuild110746()) {
            progressBar.setProgressColor(Color.parseColor(StringDecoder.decode("")));
        } else if (BuildCodeChecks.isBuild110742()) {
            progressBar.setProgressColor(Color.parseColor(StringDecoder.decode("")));
        }

        // The singleton drives updateProgress with its ticks; finishSplash and onActivityDestroy
        // reset it.
        ProgressController.getInstance()
                .setListener(this::updateProgress)
                .start();
    }


    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (mediaPlayer != null) {
            if (hasWindowFocus) {
                mediaPlayer.start();// continue
            } else {
                mediaPlayer.pause();
            }
        }
    }

    public void setAdPosition(String position) {
        adPosition = position;
    }

    public void setFinishCallback(FinishCallback listener) {
        finishCallback = listener;
    }

    /**
     * showRequested is set before loading so that a load result shows the ad right away;
     * loadSplashAd does nothing new if the ad already exists.
     */
    public void show() {
        showRequested = true;
        loadSplashAd();

        if (adPosition.equals(StringDecoder.decode(""))) {
            loadBackupAd();
        }

        // Users who are not logged in get the profile screen, but only for that one ad position
        // and when not isAnyOfGroupA.
        if (!AccountUtil.isLoggedIn()) {
            if (adPosition.equals(StringDecoder.decode("")) && !BuildCodeChecks.isAnyOfGroupA()) {
                ProfileLauncher.INSTANCE.launch(getContext());
            }
        }
    }

    /**
     * LOADED shows the ad now. LOADING defers to onAdLoaded through showRequested. Any other
     * state, including NO_INIT, failed, showing or closed, ends the splash at once.
     */
    public void showAdIfReady() {
        AnalyticsTracker.trackPageEvent(StringDecoder.decode(""), StringDecoder.decode(""));
        if (state == State.LOADED) {
            completeProgressBar();
            splashAd.showAd((Activity) getContext());
        } else if (state == State.LOADING) {
            showRequested = true;
        } else {
            finishSplash();
        }
    }

    public void inflateView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The layout is attached to this view, so setupViews can find its ids through
        // findViewById.
        inflater.inflate(R.layout.view_main_startup, this, true);
        setupViews();
    }

    private void setupViews() {
        setClickable(true);
        adContainer = findViewById(R.id.ad_container);
        adContainer2 = findViewById(R.id.ad_container_2);

        // For this build the progress block moves from the bottom to the top with a 359dp margin;
        // the second getLayoutParams returns the same params object that was just changed.
        if (BuildCodeChecks.isBuild110725()) {
            View v = findViewById(R.id.cl_progress);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) v.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            v.setLayoutParams(params);

            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            marginLayoutParams.topMargin = DensityUtils.dpToPx(359);
            v.setLayoutParams(marginLayoutParams);
        }

        setupProgressBar();

        String skipVideoChannel = StringDecoder.decode("");
        String currentChannel = ChannelInfo2.getChannel(getContext());

        // Video plays only when the channel differs from the decoded value and isAnyOfGroupC is
        // false; otherwise the slogan and video are hidden and the default picture stays.
        if (!skipVideoChannel.equals(currentChannel) && !BuildCodeChecks.isAnyOfGroupC()) {
            try {
                findViewById(R.id.iv_default_pic).setVisibility(GONE);// static splash image

                SurfaceView videoView = findViewById(R.id.video_view);
                Logger.log(TAG, StringDecoder.decode("") + "2131689483");
                // Any exception while setting up the player hides the video and brings back the
                // static picture.
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(
                        getContext(),
                        Uri.parse(
                                StringDecoder.decode("") + getContext().getPackageName() +
                                        StringDecoder.decode("")
                        )
                );

                surfaceHolder = videoView.getHolder();
                // SurfaceCallback attaches the player to the surface once it exists.
                surfaceHolder.addCallback(new SurfaceCallback());

                mediaPlayer.prepare();

                // Playback loops once the player reports that it is prepared.
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mediaPlayer.start();
                        mediaPlayer.setLooping(true);
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
                findViewById(R.id.video_view).setVisibility(GONE);
                findViewById(R.id.iv_default_pic).setVisibility(VISIBLE);
            }
        } else {
            findViewById(R.id.slogan_layout).setVisibility(GONE);
            SurfaceView videoView = findViewById(R.id.video_view);
            videoView.setVisibility(GONE);
        }
    }

    public void loadSplashAd() {
        // Off while the splash loads; the primary onAdShown turns it back on.
        AdEnabledChecker.enabled= false;
        Logger.log(TAG, StringDecoder.decode(""));
        startTime = System.currentTimeMillis();

        // Only the first call creates and requests the ad; later calls only reset startTime.
        if ((state == State.NO_INIT) && (splashAd == null)) {
            AdConfig config = new AdConfig();
            config.setContainer(adContainer);

            splashAd = AdManager.createAd(getContext(), config, adPosition, new AdLoadListener2() {
                @Override
                public void onAdLoaded() {
                    AnalyticsTracker.trackPageEvent(StringDecoder.decode(""), StringDecoder.decode(""));
                    if (destroyed) {
                        return;
                    }
                    SdkFacade.startCollect();

                    // If show was not requested, the state stays LOADED so that showAdIfReady can
                    // display the ad later.
                    state = State.LOADED;

                    // Cancels the timeout so onTimeout cannot mark a loaded ad as failed.
                    ThreadUtils2.removeFromMain(timeoutRunnable);// cancel timeout
                    long endTime = System.currentTimeMillis();
                    Logger.log(TAG, adPosition + StringDecoder.decode("") + (endTime - startTime) + StringDecoder.decode("") + showRequested);
                    if (showRequested && (splashAd != null) && !splashAd.isFinished()) {
                        completeProgressBar();
                        splashAd.showAd((Activity) getContext());
                    } else if (showRequested) {
                        finishSplash();
                    }

                }

                @Override
                public void onAdShown() {
                    if (destroyed) {
                        return;
                    }

                    AnalyticsTracker.trackPageEvent(StringDecoder.decode(""), StringDecoder.decode(""));

                    state = State.SHOWING;

                    AdEnabledChecker.enabled = true;

                    // Saves the time the ad was shown, under a key that contains adPosition.
                    MmkvStorage.putLong(StringDecoder.decode("") + adPosition, System.currentTimeMillis());

                    // adDelay is read here, so if the server response has not arrived yet, the
                    // 3000 default applies.
                    ThreadUtils2.postToMainDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The backup ad is shown only if it has already loaded; otherwise the
                            // flag marks the delay as passed for the backup onAdLoaded.
                            if (backupAd != null && readyToShow && !destroyed) {
                                backupAd.showAd((Activity) getContext());
                            } else {
                                readyToShow = true;
                            }

                        }
                    }, adDelay);
                }

                @Override
                public void onVideoComplete() {
                    if (destroyed) {
                        return;
                    }
                    Logger.log(TAG, adPosition + StringDecoder.decode(""));
                    state = State.VIDEO_FINISHED;
                    // A backup ad that has been shown ends the splash itself, so the primary ad
                    // does not end it twice.
                    if (!adShown)
                        finishSplash();
                }

                @Override
                public void onAdFailed(String error) {
                    if (destroyed) {
                        return;
                    }
                    completeProgressBar();

                    AnalyticsTracker.trackPageEvent(StringDecoder.decode(""), error);
                    Logger.log(TAG, adPosition + StringDecoder.decode("") + String.format(StringDecoder.decode(""), error));
                    state = State.LOAD_FAILED;
                    // With no show request, the splash goes on until showAdIfReady sees
                    // LOAD_FAILED and ends it.
                    if (showRequested)
                        finishSplash();
                }

                @Override
                public void onAdClosed() {
                    if (destroyed) {
                        return;
                    }
                    Logger.log(TAG, adPosition + StringDecoder.decode(""));
                    state = State.CLOSE;
                    if (!adShown)
                        finishSplash();
                }

                @Override
                public void onAdShowFailed() {
                    if (destroyed) {
                        return;
                    }
                    Logger.log(TAG, adPosition + StringDecoder.decode(""));
                    state = State.SHOW_FAIL;
                    // A failed show always ends the splash, whatever showRequested holds.
                    finishSplash();
                }

            });
            // The state becomes LOADING only after the request, and the timeout starts counting
            // from here.
            splashAd.requestAd();
            state = State.LOADING;
            Logger.log(TAG, adPosition + StringDecoder.decode("") + TIMEOUT_MS + StringDecoder.decode(""));
            ThreadUtils2.postToMainDelayed(timeoutRunnable, TIMEOUT_MS);
        }
    }


    /**
     * Has no guard, so each call creates and requests a new backup ad in adContainer2.
     */
    private void loadBackupAd() {
        Logger.log(TAG, StringDecoder.decode(""));
        String adTag = StringDecoder.decode("");
        AdConfig config = new AdConfig();
        config.setContainer(adContainer2);

        backupAd = AdManager.createAd(this.getContext(), config, adTag, new AdLoadListener2() {
            @Override
            public void onVideoComplete() {
                if (destroyed) {
                    return;
                }
                Logger.log(TAG, adTag + StringDecoder.decode(""));
                // Completion or closing of the backup ad ends the splash.
                finishSplash();
            }

            @Override
            public void onAdShown() {
                if (destroyed) {
                    return;
                }
                // Stops the primary ad's close and video-complete callbacks from ending the
                // splash.
                adShown = true;
                AnalyticsTracker.trackPageEvent(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            @Override
            public void onAdClosed() {
                if (destroyed) {
                    return;
                }
                Logger.log(TAG, adTag + StringDecoder.decode(""));
                finishSplash();
            }

            @Override
            public void onAdFailed(String error) {
                if (destroyed) {
                    return;
                }
                // A backup failure is only logged; the splash still ends through the primary ad
                // path or the timeout.
                Logger.log(TAG, adTag + StringDecoder.decode("") + String.format(StringDecoder.decode(""), error));
            }

            @Override
            public void onAdLoaded() {
                if (destroyed) {
                    return;
                }

                // If the primary delay has not passed yet, only marks the ad ready so the delayed
                // runnable in the primary onAdShown can show it.
                if ((backupAd == null) || backupAd.isFinished() || !readyToShow) {
                    readyToShow = true;
                } else {
                    backupAd.showAd((Activity) getContext());
                }
            }

            @Override
            public void onAdShowFailed() {
                if (destroyed) {
                    return;
                }

            }
        });

        backupAd.requestAd();

        // Fetches the display delay from the server; only a response that contains the key changes
        // adDelay.
        HttpRequestBuilder.create(ApiUrlProvider.getUrl(StringDecoder.decode("")))
                .addParam(StringDecoder.decode(""), StringDecoder.decode(""))
                .execute(new IResponse<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        if (data!=null && data.containsKey(StringDecoder.decode(""))) {
                            Logger.log(TAG, data.toJSONString());
                            String delayMsStr = data.getString(StringDecoder.decode(""));

                            try {
                                // A null or non-numeric value throws, is caught, and leaves the
                                // previous adDelay in place.
                                adDelay = Integer.valueOf(delayMsStr);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {

                    }
                });
        Logger.log(TAG, adTag + StringDecoder.decode("") + TIMEOUT_MS + StringDecoder.decode(""));
    }


    /**
     * Several callbacks may call this; clearing finishCallback keeps onFinish to a single call,
     * and removing the timeout keeps onTimeout from running afterwards.
     */
    private void finishSplash() {
        completeProgressBar();
        ThreadUtils2.removeFromMain(timeoutRunnable);
        Logger.log(TAG, StringDecoder.decode(""));
        cancelAds();

        if (finishCallback != null) {
            finishCallback.onFinish();
            finishCallback = null;
        }

        ProgressController.getInstance().reset(null);
    }

    private void cancelAds() {
        // Only ads that have not finished are paused.
        if (splashAd != null && !splashAd.isFinished()) {
            splashAd.pauseAd();
        }
        if (backupAd != null && !backupAd.isFinished()) {
            backupAd.pauseAd();
        }
    }

    /**
     * Reports the timeout, pauses both ads and marks the load as failed; without a show request,
     * showAdIfReady ends the splash later.
     */
    private void onTimeout() {
        AnalyticsTracker.trackPageEvent(StringDecoder.decode(""), StringDecoder.decode(""));
        org.json.JSONObject extras = new org.json.JSONObject();
        try {
            extras.put(StringDecoder.decode(""), TIMEOUT_MS);
            SensorsAnalyticsHelper.trackEvent2(StringDecoder.decode(""), extras);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        cancelAds();
        state = State.LOAD_FAILED;
        if (showRequested) {
            finishSplash();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroy() {
        // Makes every later ad callback a no-op; finishCallback is not called from here.
        destroyed = true;
        ThreadUtils2.removeFromMain(timeoutRunnable);
        ProgressController.getInstance().reset(null);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Any failure in release is swallowed, so detaching carries on.
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
        } catch (Exception ignored) {
        }

    }

    /**
     * Called once when the splash sequence ends, through finishSplash.
     */
    public interface FinishCallback {
        void onFinish();
    }

    /**
     * Only surface creation matters here: it hands the surface to the player if one exists.
     */
    public class SurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(@NonNull SurfaceHolder holder) {
            if (mediaPlayer != null) {
                mediaPlayer.setDisplay(holder);
            }
        }

        @Override
        public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {

        }

        @Override
        public void surfaceDestroyed(@NonNull SurfaceHolder holder) {

        }
    }

    /**
     * Int constants with source-only retention; NO_INIT holds only until the first loadSplashAd.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {
        int NO_INIT = -1;
        int LOADING = 0;
        int LOADED = 1;
        int SHOWING = 2;
        int LOAD_FAILED = 3;
        int SHOW_FAIL = 4;
        int VIDEO_FINISHED = 5;
        int CLOSE = 6;
    }
}
