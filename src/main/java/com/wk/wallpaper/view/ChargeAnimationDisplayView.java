/*
 * Shows a charging-animation screen for one wallpaper record, either a video or an image, with the
 * date, the battery percentage, and controls to mute, turn the animation off, switch or close.
 * Construction inflates the layout, wires the controls, and starts three listeners: a display
 * listener, a broadcast receiver and an EventBus subscription; onDestroy releases all three. A
 * host supplies the player through attachVideoPlayView, then calls bindData and bindRecord. Video
 * state callbacks that carry this view's index toggle the cover and loading views. When the screen
 * leaves the on state, the display listener mutes playback.
 */
package com.wk.wallpaper.view;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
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

/**
 * 充电动画展示view
 */
public class ChargeAnimationDisplayView extends ConstraintLayout implements WallpaperPreview {
    /**
     * Set once in initView; every later method reads it.
     */
    private ViewDisplayChargeAnimationBinding binding;
    /**
     * Index given by attachVideoPlayView; player callbacks with a different index leave the cover
     * and loading views untouched.
     */
    private int videoIndex;

    /**
     * Null until attachVideoPlayView runs; pause, resume and setIsMute check for null, but the
     * mute checkbox handler and bindRecord do not.
     */
    private VideoPlayView videoPlayView;
    /**
     * Set by bindData; getWallpaperType and onDestroy dereference it, so bindData must run before
     * them.
     */
    private WallPaperSourceBean.RecordsBean record;

    private BroadcastReceiver actionReceiver;

    /**
     * Used only by updateDateTime, which runs on the main thread from the constructor and from a
     * receiver registered without a handler.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(""));

    /**
     * Registered with a main-looper handler in initView, so these callbacks run on the main
     * thread.
     */
    private DisplayManager.DisplayListener displayListener = new DisplayManager.DisplayListener() {
        @Override
        public void onDisplayAdded(int displayId) {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + displayId);
        }

        @Override
        public void onDisplayChanged(int displayId) {
            // getDisplay returns null while the view is not attached to a window, so there is no
            // state to read.
            if (getDisplay()==null){
                return;
            }
            int state = getDisplay().getState();
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + displayId + StringDecoder.decode("") + state);
            // A display that is on restores the saved mute preference; any other state (off, doze)
            // forces mute without changing the stored preference.
            if (state == Display.STATE_ON) {
                setIsMute(MuteSettings.isMuted(Utils.getApp()));
            } else {
                setIsMute(true);
            }
        }

        @Override
        public void onDisplayRemoved(int displayId) {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + displayId);
        }
    };

    public ChargeAnimationDisplayView(@NonNull @NotNull Context context) {
        super(context);
        initView(context);
    }

    public ChargeAnimationDisplayView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChargeAnimationDisplayView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {

        // Looked up through the view's context here; onDestroy looks it up through the application
        // context to unregister the same listener.
        DisplayManager mDisplayManager = (DisplayManager) getContext().getSystemService(StringDecoder.decode(""));
        mDisplayManager.registerDisplayListener(displayListener, new Handler(Looper.getMainLooper()));

        // Inflating with this view as root attaches the layout to it, so bind finds the child
        // views inside this view.
        binding = ViewDisplayChargeAnimationBinding.bind(ViewGroup.inflate(context, R.layout.view_display_charge_animation, this));
        // Records the click, opens two routes, then closes the animation screen.
        binding.changeText.setOnClickListener(v -> {
            EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""));
            ARouter.getInstance().build(StringDecoder.decode("")).withBoolean(StringDecoder.decode(""), true).navigation();
            ARouter.getInstance().build(StringDecoder.decode("")).withString(StringDecoder.decode(""), StringDecoder.decode("")).navigation();
            AnimationCloser.INSTANCE.close();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.closeIcon.setOnClickListener(v -> {
            EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""));
            AnimationCloser.INSTANCE.close();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        binding.settingIcon.setOnClickListener(v -> {
            EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""));
            // Toggles between VISIBLE and INVISIBLE, so the settings layout keeps its space while
            // hidden.
            binding.settingLayout.setVisibility(binding.settingLayout.getVisibility() == View.VISIBLE ? INVISIBLE : View.VISIBLE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.checkboxMute.setOnClickListener(v -> {
            // A checked box means sound on (bindData checks it when not muted), so the mute flag
            // is the inverse. For example, when a click turns the box from checked to unchecked,
            // isChecked is true and playback is muted.
            boolean isChecked = !binding.checkboxMute.isChecked();
            MuteSettings.setMuted(isChecked, getContext());
            EventTracker.track(StringDecoder.decode(""), isChecked ? StringDecoder.decode("") : StringDecoder.decode(""));
            // Assumes attachVideoPlayView has already run.
            videoPlayView.setIsMute(isChecked);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.checkboxAnim.setOnClickListener(v -> {
            // Unlike the mute box, the checked state is stored directly: checked means the
            // animation is enabled.
            boolean isChecked = binding.checkboxAnim.isChecked();
            MuteSettings.setAnimationEnabled(isChecked, getContext());
            if (!isChecked) {//关闭时同时退出展示
                AnimationCloser.INSTANCE.close();
            }
            EventTracker.track(StringDecoder.decode(""), isChecked ? StringDecoder.decode("") : StringDecoder.decode(""));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Fills the date texts once; later refreshes come from the broadcast receiver.
        updateDateTime();

        // onDestroy releases both the receiver and the bus subscription.
        registerChargeReceiver();
        // Because onChargeEvent is sticky, registering delivers the last posted BatteryEvent at
        // once.
        EventBus.getDefault().register(this);
    }

    private void updateDateTime() {
        binding.dateText.setText(dateFormat.format(new Date()));
        // Calendar months are zero-based, hence the +1: March gives 2, shown as 3. The weekday
        // name is always in simplified Chinese, whatever the device locale.
        binding.timeText.setText(Calendar.getInstance().get(Calendar.MONTH) + 1 + StringDecoder.decode("") + Calendar.getInstance().get(Calendar.DATE) + StringDecoder.decode("") + " " + Calendar.getInstance().getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.SIMPLIFIED_CHINESE));
    }

    private void registerChargeReceiver() {
        // Kept in a field so onDestroy can unregister it.
        actionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                // Null intents and empty actions are ignored; only the single action added to the
                // filter refreshes the dates.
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
        getContext().registerReceiver(actionReceiver, filter);
    }

    @Override
    public WallPaperSourceBean.RecordsBean getData() {
        return record;
    }

    @Override
    public VideoPlayView getVideoPlayView() {
        return videoPlayView;
    }

    @Override
    public int getWallpaperType() {
        // bindData treats 1 as video and every other value as an image.
        return record.getType();
    }

    @Override
    public void bindData(WallPaperSourceBean.RecordsBean data) {
        record = data;
        // The video branch shows the mute switch and loads the small-URL cover, which stays
        // visible until the player reports rendering or buffering end.
        if (getWallpaperType() == 1) {//视频
            binding.switchMuteLayout.setVisibility(View.VISIBLE);
            binding.staticIcon.setVisibility(GONE);
            binding.coverImage.setVisibility(VISIBLE);
            ImageLoader
                    .with(getContext())
                    .load(data.getSourceUrlSmall())
                    .placeholder(R.drawable.bg_detail_loading)
                    .error(R.drawable.bg_detail_loading)
                    .into(binding.coverImage);
            binding.checkboxMute.setChecked(!MuteSettings.isMuted(getContext()));
        } else {//图片
            // The image branch hides the dynamic layout and the mute switch, then loads the full
            // source URL into the static icon.
            binding.dynamicLayout.setVisibility(GONE);
            binding.staticIcon.setVisibility(VISIBLE);
            binding.switchMuteLayout.setVisibility(View.GONE);
            ImageLoader
                    .with(getContext())
                    .load(data.getSourceUrl())
                    .placeholder(R.drawable.bg_detail_loading)
                    .error(R.drawable.bg_detail_loading)
                    .into(binding.staticIcon);
        }
    }

    @Override
    public void onDestroy() {
        // For a video, the cover is shown again and playback paused before the receiver is
        // unregistered; the bus and the display listener are released even without a context.
        if (getContext() != null) {
            if (getWallpaperType() == 1) {
                binding.coverImage.setVisibility(View.VISIBLE);
                ImageLoader.with(getContext()).load(record.getSourceUrlSmall()).into(binding.coverImage);
                pause();
            }
            if (actionReceiver != null) {
                getContext().unregisterReceiver(actionReceiver);
            }
        }
        EventBus.getDefault().unregister(this);
        DisplayManager mDisplayManager = (DisplayManager) Utils.getApp().getSystemService(StringDecoder.decode(""));
        mDisplayManager.unregisterDisplayListener(displayListener);
    }

    /**
     * Sticky delivery means the most recent BatteryEvent arrives on registration, not only events
     * posted later; the level is placed between two decoded strings.
     */
    @Subscribe(sticky = true)
    public void onChargeEvent(BatteryEvent event) {
        binding.percentText.setText(StringDecoder.decode("") + event.level + StringDecoder.decode(""));
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + hasWindowFocus);
    }

    @Override
    public void attachVideoPlayView(VideoPlayView videoPlayView, int index) {
        videoIndex = index;
        this.videoPlayView = videoPlayView;
        // The loading view stays up until video start, buffering end or an error hides it.
        binding.loadingView.setVisibility(VISIBLE);
        videoPlayView.setOnVideoStateListener(new VideoPlayView.VideoStateListener() {
            @Override
            public void onRenderingStart(int videoIndex) {
                Logger.info(StringDecoder.decode(""), StringDecoder.decode(""));
                // Rendering start for this index hides the cover so the video shows through.
                if (videoIndex == ChargeAnimationDisplayView.this.videoIndex) {
                    binding.coverImage.setVisibility(GONE);
                }
            }

            @Override
            public void onBufferingStart(int videoIndex) {
                Logger.info(StringDecoder.decode(""), StringDecoder.decode(""));
                if (videoIndex == ChargeAnimationDisplayView.this.videoIndex) {
                    // Buffering shows the loading view again after playback had hidden it.
                    binding.loadingView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onHidden() {
                Logger.info(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            @Override
            public void onVideoStart(int videoIndex) {
                Logger.info(StringDecoder.decode(""), StringDecoder.decode(""));
                if (videoIndex == ChargeAnimationDisplayView.this.videoIndex) {
                    binding.loadingView.setVisibility(GONE);
                }
            }

            @Override
            public void onShown() {
                Logger.info(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            @Override
            public void onError(int videoIndex, String errorMessage) {
                // Unlike the other handlers, an error hides the loading view whatever the index,
                // and reports the message together with that index.
                Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + videoIndex);
                ActionTracker.report(errorMessage + StringDecoder.decode("") + videoIndex);
                binding.loadingView.setVisibility(GONE);
            }

            @Override
            public void onBufferingEnd(int videoIndex) {
                Logger.info(StringDecoder.decode(""), StringDecoder.decode(""));
                Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + videoIndex + StringDecoder.decode("") + ChargeAnimationDisplayView.this.videoIndex);
                // Buffering end hides both the cover and the loading view, which covers the case
                // where rendering start came before buffering finished.
                if (videoIndex == ChargeAnimationDisplayView.this.videoIndex) {
                    binding.coverImage.setVisibility(GONE);
                    binding.loadingView.setVisibility(GONE);
                }
            }

            @Override
            public void onAudioStart(int videoIndex) {
                Logger.info(StringDecoder.decode(""), StringDecoder.decode(""));
                if (videoIndex == ChargeAnimationDisplayView.this.videoIndex) {
                    // Audio start shows the loading view again for this index.
                    binding.loadingView.setVisibility(View.VISIBLE);
                }
            }
        });
        // The player is placed inside videoParent, beneath this view's overlays in the layout.
        binding.videoParent.addView(videoPlayView);
        // Once loading completes, the player shows itself.
        videoPlayView.setLoadCompleteListener(videoPlayView::show);
    }

    @Override
    public void bindRecord(int index) {
        // Needs attachVideoPlayView and bindData to have run, since it uses both the player and
        // the current record.
        videoPlayView.bindRecord(getData(), index);
    }

    @Override
    public void pause() {
        // Does nothing before a player is attached.
        if (videoPlayView != null) {
            videoPlayView.pause();
        }
    }

    @Override
    public void resume() {
        if (videoPlayView != null) {
            // Resumes only an attached player; otherwise a no-op.
            videoPlayView.resumePlayback();
        }
    }

    /**
     * Called by the display listener on screen changes; does nothing before a player is attached.
     */
    public void setIsMute(boolean isMute) {
        if (videoPlayView != null) {
            videoPlayView.setIsMute(isMute);
        }
    }
}
