/*
 * Shows a charging-screen preview that plays a wallpaper video or shows a static image, over a
 * live clock, date and battery percentage. Construction inflates the layout, wires the buttons,
 * starts a minute tick receiver for the clock, subscribes to battery events and watches display
 * state. The host then calls setData with a record and, for video records, attachVideoPlayView and
 * playVideo; pause, resume and setIsMute are passed to that player. The host must call release to
 * undo each registration made during construction.
 */
package com.quavetix.wallpaper.localwp;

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
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syteza.server.ctseligib.a.R;
import com.blankj.utilcode.util.Utils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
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

import unnamed.MuteSettings;
import unnamed.ImageLoader;
import unnamed.Logger;
import unnamed.EventTracker;
import unnamed.AnimationCloser;
import unnamed.BatteryEvent;
import unnamed.ActionTracker;
import unnamed.WallpaperPreview;

public class PreviewDisplayView extends ConstraintLayout implements WallpaperPreview {

    /**
     * Record currently shown; getWallpaperType reads it, so setData must run before
     * getWallpaperType or release.
     */
    private WallPaperSourceBean.RecordsBean data;

    private ViewDisplayChargeAnimationBinding binding;

    /**
     * Pattern "HH:mm" gives a 24-hour clock with zero-padded fields, so 9:05 PM shows as 21:05.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    private BroadcastReceiver timeTickReceiver;
    /**
     * List position given in attachVideoPlayView; player callbacks for any other position are
     * ignored by comparing against it.
     */
    private int index;
    /**
     * Stays null until attachVideoPlayView runs, which is why pause, resume and setIsMute check it
     * first.
     */
    private VideoPlayView videoPlayView;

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
        return data.getType();
    }

    /**
     * Builds the date as month and day with Chinese unit characters, then the full weekday name;
     * Calendar.MONTH is zero-based, so March (2) becomes 3, giving text like 3月5日 followed by the
     * weekday.
     */
    private void updateTimeAndDate() {
        binding.timeText.setText(timeFormat.format(new Date()));
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        int day = Calendar.getInstance().get(Calendar.DATE);
        String displayName = Calendar.getInstance().getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.SIMPLIFIED_CHINESE);
        binding.dateText.setText(month + "月" + day + "日 " + displayName);
    }

    private void initView(Context context) {
        // The listener is run on the main looper, so its view updates happen on the UI thread.
        DisplayManager dispMgr = (DisplayManager) getContext().getSystemService(Context.DISPLAY_SERVICE);
        dispMgr.registerDisplayListener(displayListener, new Handler(Looper.getMainLooper()));

        View inflate = ViewGroup.inflate(context, R.layout.view_display_charge_animation, this);
        binding = ViewDisplayChargeAnimationBinding.bind(inflate);
        binding.changeText.setOnClickListener(this::onChangeButtonClick);
        binding.closeIcon.setOnClickListener(this::onCloseButtonClick);
        binding.settingIcon.setOnClickListener(this::onSettingsClick);
        binding.checkboxMute.setOnClickListener(this::onMuteClick);
        binding.checkboxAnim.setOnClickListener(this::onAnimationToggleClick);

        // Fills the clock once right away, because the tick broadcast only arrives at the next
        // minute boundary.
        updateTimeAndDate();
        registerTimeTickReceiver();

        // The battery subscription is sticky, so registering here delivers the last posted battery
        // event at once and the percentage appears without waiting for a new one.
        EventBus.getDefault().register(this);
    }

    @SensorsDataInstrumented
    private void onChangeButtonClick(View view) {
        EventTracker.trackActivityState("充电动画", "点击换充电动画");
        ARouter.getInstance().build("/launch/mainActivity").withBoolean("reloadTab", true).navigation();
        ARouter.getInstance().build("/launch/LaunchAdActivity").navigation();
        AnimationCloser.Companion.close();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCloseButtonClick(View view) {
        EventTracker.trackActivityState("充电动画", "点击关闭");
        AnimationCloser.Companion.close();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onSettingsClick(View view) {
        EventTracker.trackActivityState("充电动画", "点击设置");
        LinearLayout settingsPanel = binding.settingLayout;
        settingsPanel.setVisibility(settingsPanel.getVisibility() == View.VISIBLE ? View.INVISIBLE :
                View.VISIBLE);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onMuteClick(View view) {
        // The switch is checked while sound is on
        boolean isChecked = !binding.checkboxMute.isChecked();
        // The result is saved first, so the stored setting and the player end up with the same
        // value.
        MuteSettings.setMuted(isChecked, getContext());
        EventTracker.trackActivityState("充电动画", isChecked ? "设置_关闭声音" : "设置_开启声音");
        // The player gets the same flag, so the sound changes at once and not only on the next
        // load.
        videoPlayView.setIsMute(isChecked);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onAnimationToggleClick(View view) {
        boolean isChecked = binding.checkboxAnim.isChecked();
        MuteSettings.setAnimationEnabled(isChecked, getContext());
        if (!isChecked) {
            AnimationCloser.Companion.close();
        }
        EventTracker.trackActivityState("充电动画", isChecked ? "设置_开启充电动画" : "设置_关闭充电动画");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void registerTimeTickReceiver() {
        // ACTION_TIME_TICK is sent once per minute and only to receivers registered at runtime,
        // which is why it is registered in code here.
        timeTickReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                // A null intent or an empty action ends handling early; only the tick action
                // refreshes the clock.
                if (intent == null) {
                    return;
                }
                String action = intent.getAction();
                if (TextUtils.isEmpty(action)) {
                    return;
                }
                if (Intent.ACTION_TIME_TICK.equals(action)) {
                    updateTimeAndDate();
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_TICK);
        getContext().registerReceiver(timeTickReceiver, filter);
    }

    @Override
    public void setData(WallPaperSourceBean.RecordsBean record) {
        data = record;
        // Type 1 is treated as a video record: the dynamic controls and the small cover image are
        // shown until the video renders. Every other type shows the full-size source as a static
        // image and hides the video controls.
        if (getWallpaperType() == 1) {
            binding.dynamicLayout.setVisibility(VISIBLE);
            binding.staticIcon.setVisibility(GONE);
            binding.coverImage.setVisibility(VISIBLE);

            ImageLoader.with(getContext())
                    .load(data.getSourceUrlSmall())
                    .placeholder(R.drawable.bg_detail_loading)
                    .error(R.drawable.bg_detail_loading)
                    .into(binding.coverImage);
            // The mute checkbox is checked when sound is on, so it shows the inverse of the stored
            // mute flag.
            binding.checkboxMute.setChecked(!MuteSettings.isMuted(getContext()));
        } else {
            binding.coverImage.setVisibility(GONE);
            binding.staticIcon.setVisibility(VISIBLE);
            binding.dynamicLayout.setVisibility(GONE);
            ImageLoader.with(getContext())
                    .load(data.getSourceUrl())
                    .placeholder(R.drawable.bg_detail_loading)
                    .error(R.drawable.bg_detail_loading)
                    .into(binding.staticIcon);
        }

    }

    @Override
    public void release() {
        // For video records the small cover is shown again and playback is paused before the
        // receivers are removed.
        if (getContext() != null) {
            if (getWallpaperType() == 1) {
                binding.coverImage.setVisibility(VISIBLE);
                ImageLoader.with(getContext())
                        .load(data.getSourceUrlSmall())
                        .into(binding.coverImage);
                pause();
            }
            if (timeTickReceiver != null) {
                getContext().unregisterReceiver(timeTickReceiver);
            }
        }
        // Undoes the event bus and display listener registrations from initView; the display
        // manager comes from the application context, and that service holds the same listener
        // object.
        EventBus.getDefault().unregister(this);
        DisplayManager dispMgr = (DisplayManager) Utils.getApp().getSystemService(Context.DISPLAY_SERVICE);
        dispMgr.unregisterDisplayListener(displayListener);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        Logger.d("PreviewDisplayView", "onWindowFocusChanged=" + hasWindowFocus);
    }

    @Override
    public void attachVideoPlayView(VideoPlayView videoView, int position) {
        index = position;
        videoPlayView = videoView;
        // The loading indicator shows from the moment a player is attached until a start or
        // buffering-end callback for this position hides it.
        binding.loadingView.setVisibility(View.VISIBLE);
        videoPlayView.setOnVideoStateListener(new VideoPlayView.VideoStateListener() {
            @Override
            public void onShown() {
                Logger.i("dev", "onUserResume");
            }

            @Override
            public void onHidden() {
                Logger.i("dev", "onUserPause");
            }

            @Override
            public void onAudioStart(int position) {
                Logger.i("dev", "onOpenInput");
                if (position == index) {
                    binding.loadingView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onVideoStart(int position) {
                Logger.i("dev", "onVideoDecodeStart");
                if (position == index) {
                    binding.loadingView.setVisibility(View.GONE);
                }
            }

            // The cover is hidden only once the first frame renders, so no blank player shows
            // between load and playback.
            @Override
            public void onRenderingStart(int position) {
                Logger.i("dev", "onRenderingStart");
                if (position == index) {
                    binding.coverImage.setVisibility(View.GONE);
                }
            }

            @Override
            public void onBufferingStart(int position) {
                Logger.i("dev", "onBufferingStart");
                if (position == index) {
                    binding.loadingView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onBufferingEnd(int position) {
                Logger.i("dev", "onBufferingEnd");
                Logger.i("dev", "onBufferingEnd : position=" + position + ", currentIndex=" + index);
                // At the end of buffering both the cover and the loading indicator are hidden, in
                // case rendering start was missed for this position.
                if (position == index) {
                    binding.coverImage.setVisibility(View.GONE);
                    binding.loadingView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int position, String error) {
                Logger.i("dev", "onError : code = " + position);
                ActionTracker.track(error + ":" + position);
                binding.loadingView.setVisibility(View.GONE);
            }
        });
        // The player goes into the video container only after its listener is set, so no state
        // callback is lost. When loading completes, the player shows itself.
        binding.videoParent.addView(videoPlayView);
        videoPlayView.setLoadCompleteListener(videoPlayView::show);
    }

    @Override
    public void playVideo(int position) {
        videoPlayView.bindRecord(getData(), position);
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

    public void setIsMute(boolean mute) {
        if (videoPlayView != null) {
            videoPlayView.setIsMute(mute);
        }
    }

    @Subscribe(sticky = true)
    public void onChargeEvent(BatteryEvent event) {
        binding.percentText.setText("快速充电中" + event.level + "%");
    }

    private DisplayManager.DisplayListener displayListener = new DisplayManager.DisplayListener() {
        @Override
        public void onDisplayAdded(int displayId) {
            Logger.d("PreviewDisplayView", "onDisplayAdded displayId=" + displayId);
        }

        @Override
        public void onDisplayChanged(int displayId) {
            if (getDisplay() == null) {
                return;
            }
            int state = getDisplay().getState();
            Logger.d("PreviewDisplayView", "onDisplayChanged displayId=" + displayId + ",state=" + state);
            // Screen on: restore the saved sound setting; otherwise keep the video silent
            if (state == Display.STATE_ON) {
                setIsMute(MuteSettings.isMuted(Utils.getApp()));
            } else {
                setIsMute(true);
            }
        }

        @Override
        public void onDisplayRemoved(int displayId) {
            Logger.d("PreviewDisplayView", "onDisplayRemoved displayId=" + displayId);
        }
    };

    /**
     * Lets other code refresh the clock and date outside the minute tick.
     */
    public static void refreshTime(PreviewDisplayView previewDisplayView) {
        previewDisplayView.updateTimeAndDate();
    }
}
