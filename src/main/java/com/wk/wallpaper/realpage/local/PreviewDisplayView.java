/*
 * Shows a full-screen wallpaper preview with date, weekday, battery percentage and settings
 * controls, playing a type 1 wallpaper through a VideoPlayView and showing a still image for other
 * types. Construction inflates the layout and registers a display listener, a broadcast receiver
 * and an EventBus subscription; release() unregisters all three. bindWallpaper must run before
 * getWallpaperType, release or startPlayback, since they read data, and bindVideoPlayView must run
 * before startPlayback. Mute follows both the stored setting and whether this view's display is
 * on.
 */
package com.wk.wallpaper.realpage.local;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.wk.wallpaper.R;
import com.wk.wallpaper.bean.WallPaperSourceBean;
import com.wk.wallpaper.databinding.ViewDisplayChargeAnimationBinding;
import com.wk.wallpaper.realpage.details.view.VideoPlayView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

import unnamed.ActionTracker;
import unnamed.AnimationCloser;
import unnamed.BatteryEvent;
import unnamed.EventTracker;
import unnamed.ImageLoader;
import unnamed.Logger;
import unnamed.MuteSettings;
import unnamed.StringDecoder;
import unnamed.WallpaperPreview;

public class PreviewDisplayView extends ConstraintLayout implements WallpaperPreview {

    /**
     * SimpleDateFormat is not thread-safe; it is used only by updateDateTime, which runs from
     * initView and from the receiver's onReceive.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(""));
    private ViewDisplayChargeAnimationBinding binding;

    private WallPaperSourceBean.RecordsBean data;
    private BroadcastReceiver receiver;

    private VideoPlayView videoPlayView;
    /**
     * Play index owned by this view; every video callback except onError compares its playIndex
     * with this, so events for another index leave this view's cover and loading views untouched.
     */
    private int videoIndex;

    /**
     * Callbacks run on the main looper, as registered in initView, so they can touch views
     * directly.
     */
    private DisplayManager.DisplayListener displayListener = new DisplayManager.DisplayListener() {
        @Override
        public void onDisplayAdded(int displayId) {
            Logger.debug(StringDecoder.decode(""),
                    StringDecoder.decode("") + displayId);
        }

        @Override
        public void onDisplayChanged(int displayId) {
            // The changed displayId is ignored; the state is read from the display this view is
            // attached to, and a detached view gets null and changes nothing.
            Display display = PreviewDisplayView.this.getDisplay();
            if (display == null) {
                return;
            }
            int state = display.getState();
            Logger.debug(StringDecoder.decode(""),
                    StringDecoder.decode("") + displayId
                    + StringDecoder.decode("") + state);
            // Restore the saved mute setting only while the screen is on
            if (state == Display.STATE_ON) {
                setIsMute(MuteSettings.isMute(Utils.getApp()));
            } else {
                // Any state other than STATE_ON forces mute without writing the stored setting, so
                // the user's choice comes back when the screen turns on again.
                setIsMute(true);
            }
        }

        @Override
        public void onDisplayRemoved(int displayId) {
            Logger.debug(StringDecoder.decode(""),
                    StringDecoder.decode("") + displayId);
        }
    };

    /**
     * Calendar.MONTH is zero-based, hence the +1: in March MONTH is 2 and month becomes 3. The
     * weekday name is always in simplified Chinese, whatever the device locale.
     */
    private void updateDateTime() {
        binding.dateText.setText(dateFormat.format(new Date()));
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        String week = Calendar.getInstance().getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.SIMPLIFIED_CHINESE);
        binding.timeText.setText(month + StringDecoder.decode("") + day
                + StringDecoder.decode("") + " " + week);
    }

    /**
     * Shared by all three constructors. binding must be assigned before updateDateTime runs, since
     * that method writes into its text views.
     */
    private void initView(Context context) {
        DisplayManager displayManager =
                (DisplayManager) getContext().getSystemService(StringDecoder.decode(""));
        displayManager.registerDisplayListener(displayListener,
                new Handler(Looper.getMainLooper()));
        // 这里已经在constraintLayout里了，直接add view就好了
        View view = inflate(context, R.layout.view_display_charge_animation, this);
        binding = ViewDisplayChargeAnimationBinding.bind(view);
        // Opens two routes in turn, the first with a boolean extra set to true, then calls
        // AnimationCloser.close.
        binding.changeText.setOnClickListener(v -> {
            EventTracker.track(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            ARouter.getInstance().build(StringDecoder.decode(""))
                    .withBoolean(StringDecoder.decode(""), true)
                    .navigation();
            ARouter.getInstance().build(StringDecoder.decode("")).navigation();
            AnimationCloser.INSTANCE.close();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.closeIcon.setOnClickListener(v -> {
            EventTracker.track(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            AnimationCloser.INSTANCE.close();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.settingIcon.setOnClickListener(v -> {
            toggleContainer(v);
        });
        binding.checkboxMute.setOnClickListener(v -> {
            onMuteClick(v);
        });
        binding.checkboxAnim.setOnClickListener(v -> {
            onSwitchClick(v);
        });
        // Fills the date texts once; later refreshes come only from the broadcast receiver.
        updateDateTime();
        registerActionReceiver();
        // Registering delivers any sticky BatteryEvent at once to onChargeEvent, so the percentage
        // is filled without waiting for a new post; binding is already set by then.
        EventBus.getDefault().register(this);
    }

    public PreviewDisplayView(@NonNull @NotNull Context context) {
        super(context);
        initView(context);
    }

    public PreviewDisplayView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PreviewDisplayView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @SensorsDataInstrumented
    private void toggleContainer(View v) {
        EventTracker.track(StringDecoder.decode(""),
                StringDecoder.decode(""));
        // Hiding uses INVISIBLE, which keeps the layout's space, so views constrained to it do not
        // move as it toggles.
        boolean visible = binding.settingLayout.getVisibility() == View.VISIBLE;
        binding.settingLayout.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The receiver refreshes the date texts when the single action in its filter arrives, ignoring
     * a null intent or an empty action. It is kept in the field so release can unregister it.
     */
    private void registerActionReceiver() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (intent == null) {
                    return;
                }
                String action = intent.getAction();
                if (TextUtils.isEmpty(action)) {
                    return;
                }
                if (StringDecoder.decode("").equals(action)) {
                    updateDateTime();
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.decode(""));
        // Registered without a handler, so onReceive runs on the main thread and can update views
        // directly.
        getContext().registerReceiver(receiver, filter);
    }

    @Override
    public WallPaperSourceBean.RecordsBean getData() {
        return data;
    }

    @Override
    public VideoPlayView getVideoPlayView() {
        return videoPlayView;
    }

    @Override
    public int getWallpaperType() {
        // Reads data set by bindWallpaper. Type 1 selects the dynamic path (cover image, mute
        // checkbox, pause on release); any other value takes the static-image path.
        return data.getType();
    }

    @Override
    public void bindWallpaper(WallPaperSourceBean.RecordsBean item) {
        this.data = item;
        // For type 1 the small source image sits as a cover over the video area until the player
        // reports rendering start or buffering end for this view's index.
        if (getWallpaperType() == 1) {
            binding.dynamicLayout.setVisibility(VISIBLE);
            binding.staticIcon.setVisibility(GONE);

            binding.coverImage.setVisibility(VISIBLE);
            ImageLoader.with(getContext()).load(data.getSourceUrlSmall())
                    .placeholder(R.drawable.bg_detail_loading)
                    .error(R.drawable.bg_detail_loading)
                    .into(binding.coverImage);
            // Checked means sound on, so a stored mute of true leaves the box unchecked.
            binding.checkboxMute.setChecked(!MuteSettings.isMute(getContext()));
        } else {
            binding.dynamicLayout.setVisibility(GONE);
            binding.staticIcon.setVisibility(VISIBLE);
            binding.dynamicLayout.setVisibility(GONE);

            // Non-type-1 wallpapers load the full-size source URL rather than the small one.
            ImageLoader.with(getContext()).load(data.getSourceUrl())
                    .placeholder(R.drawable.bg_detail_loading)
                    .error(R.drawable.bg_detail_loading)
                    .into(binding.staticIcon);
        }
    }

    @Override
    public void release() {
        if (getContext() != null) {
            // For type 1 the cover image is shown again over the video area before the player is
            // paused.
            if (getWallpaperType() == 1) {
                binding.coverImage.setVisibility(VISIBLE);
                ImageLoader.with(getContext()).load(data.getSourceUrlSmall())
                        .into(binding.coverImage);
                pause();
            }
            if (receiver != null) {
                getContext().unregisterReceiver(receiver);
            }
        }
        // The EventBus and display-listener removals mirror the registrations in initView.
        EventBus.getDefault().unregister(this);
        Application app = Utils.getApp();
        DisplayManager displayManager =
                (DisplayManager) app.getSystemService(StringDecoder.decode(""));
        displayManager.unregisterDisplayListener(displayListener);
    }

    /**
     * Sticky subscription: receives the most recent BatteryEvent on register and each later post,
     * writing its level between two decoded affixes.
     */
    @Subscribe(sticky = true)
    public void onChargeEvent(BatteryEvent batteryEvent) {
        binding.percentText.setText(StringDecoder.decode("") + batteryEvent.level
                + StringDecoder.decode(""));
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        Logger.debug(StringDecoder.decode(""),
                StringDecoder.decode("") + hasWindowFocus);
    }

    @Override
    public void bindVideoPlayView(VideoPlayView videoPlayView, int index) {
        this.videoIndex = index;
        this.videoPlayView = videoPlayView;
        binding.loadingView.setVisibility(VISIBLE);
        videoPlayView.setOnVideoStateListener(new VideoPlayView.VideoStateListener() {
            @Override
            public void onRenderingStart(int playIndex) {
                Logger.info(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                // Rendering start hides only the cover; the loading view keeps its state.
                if (playIndex == videoIndex) {
                    binding.coverImage.setVisibility(GONE);
                }
            }

            @Override
            public void onAudioStart(int playIndex) {
                Logger.info(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                // Audio start shows the loading view again; a later onVideoStart or onBufferingEnd
                // for this index hides it.
                if (playIndex == videoIndex) {
                    binding.loadingView.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onVideoStart(int playIndex) {
                Logger.info(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                if (playIndex == videoIndex) {
                    binding.loadingView.setVisibility(GONE);
                }
            }

            @Override
            public void onBufferingStart(int playIndex) {
                Logger.info(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                if (playIndex == videoIndex) {
                    binding.loadingView.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onBufferingEnd(int playIndex) {
                Logger.info(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                Logger.info(StringDecoder.decode(""),
                        StringDecoder.decode("") + playIndex
                        + StringDecoder.decode("") + videoIndex);
                // Hides both views, so the cover goes away even if onRenderingStart has not fired
                // for this index.
                if (playIndex == videoIndex) {
                    binding.coverImage.setVisibility(GONE);
                    binding.loadingView.setVisibility(GONE);
                }
            }

            @Override
            public void onError(int playIndex, String msg) {
                Logger.info(StringDecoder.decode(""),
                        StringDecoder.decode("") + playIndex);
                // The message and play index are reported together, and the loading view is hidden
                // whatever the index.
                ActionTracker.report(msg + StringDecoder.decode("") + playIndex);
                binding.loadingView.setVisibility(GONE);
            }

            @Override
            public void onShown() {
                Logger.info(StringDecoder.decode(""),
                        StringDecoder.decode(""));
            }

            @Override
            public void onHidden() {
                Logger.info(StringDecoder.decode(""),
                        StringDecoder.decode(""));
            }
        });
        binding.videoParent.addView(videoPlayView);
        // The player is shown only once it signals load complete, not when it is added.
        videoPlayView.setLoadCompleteListener(() -> {
            videoPlayView.show();
        });
    }

    @Override
    public void startPlayback(int playIndex) {
        // Passes the bound record and index to the player; the index should match the one given to
        // bindVideoPlayView for the callbacks above to react.
        videoPlayView.bindRecord(getData(), playIndex);
    }

    @Override
    public void pause() {
        if (videoPlayView != null) {
            videoPlayView.pause();
        }
    }

    @Override
    public void resume() {
        if (videoPlayView != null) {
            videoPlayView.resumePlayback();
        }
    }

    /**
     * Changes only the player, not the stored setting; does nothing before bindVideoPlayView.
     */
    public void setIsMute(boolean isMute) {
        if (videoPlayView != null) {
            videoPlayView.setIsMute(isMute);
        }
    }

    @SensorsDataInstrumented
    private void onMuteClick(View v) {
        // The click has already toggled the checkbox, so its new checked state means sound on and
        // isMute is the inverse: checking the box gives isMute false.
        boolean isMute = !binding.checkboxMute.isChecked();

        // Saved before applying, so the display listener restores this choice when the screen
        // comes back on.
        MuteSettings.setMute(isMute, getContext());
        EventTracker.track(StringDecoder.decode(""),
                StringDecoder.decode(isMute ? ""
                        : "")
        );

        videoPlayView.setIsMute(isMute);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onSwitchClick(View v) {
        // Read after the click toggled it. Turning the switch off saves false and calls
        // AnimationCloser.close at once, while turning it on only saves the setting.
        boolean isSwitchOn = binding.checkboxAnim.isChecked();

        MuteSettings.setSwitchOn(isSwitchOn, getContext());

        if (!isSwitchOn) {
            AnimationCloser.INSTANCE.close();
        }
        EventTracker.track(StringDecoder.decode(""),
                StringDecoder.decode(isSwitchOn ? ""
                        : ""));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
