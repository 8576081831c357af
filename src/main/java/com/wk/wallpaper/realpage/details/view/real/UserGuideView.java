/*
 * Lays a timed, multi-step guide over the page, using three guide views from one inflated layout.
 * Each step is shown, and then a delayed main-thread task hides it and schedules the next. The
 * chain runs showUserGuide, hideFirstHintAndShowNext, showSecondStep, hideArrowAndShowFirst and
 * showFirstGuide, and showFinalStep joins it through hideAllAndRepeat. Boolean flags read and
 * written through MMVK decide which steps still run. Calling setEnabledWithListener(false, ...)
 * hides the view and cancels every pending step task.
 */
package com.wk.wallpaper.realpage.details.view.real;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.wk.wallpaper.R;
import com.wk.wallpaper.databinding.ViewUserGuideBinding;
import com.wk.wallpaper.utils.MMVK;

import org.jetbrains.annotations.NotNull;

import unnamed.GuideTracker;
import unnamed.Logger;
import unnamed.StringDecoder;
import unnamed.ThreadUtils;
import unnamed.AnalyticsTracker;

public class UserGuideView extends ConstraintLayout {

    /**
     * The field is static, so every instance shares one step counter; the show methods set it to
     * 1, 2 or 3.
     */
    private static int currentStep;//1:第一步，2:第二步
    private ViewUserGuideBinding binding;
    private OnGuideShownListener listener;
    /**
     * The runnables are held as fields so that the same instances that are posted can later be
     * passed to cancelMainTask in setEnabledWithListener.
     */
    private final Runnable blinkRunnable = this::blinkArrow;
    private final Runnable stepTwoRunnable = this::hideFirstHintAndShowNext;
    private final Runnable secondStepRunnable = this::showSecondStep;
    private final Runnable hideArrowRunnable = this::hideArrowAndShowFirst;
    private final Runnable noopRunnable = () -> {
    };//不做任何事情
    private final Runnable firstGuideRunnable = this::showFirstGuide;//展示第三步引导
    private final Runnable finalGuideRunnable = this::hideAllAndRepeat;//隐藏所有引导界面并重复

    public interface OnGuideShownListener {
        void onGuideShown();
    }

    public UserGuideView(@NonNull @NotNull Context context) {
        super(context);
        initBinding(context);
    }

    public UserGuideView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
        initBinding(context);
    }

    public UserGuideView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding(context);
    }

    /**
     * Hides the view for 2 seconds and then hands off to hideArrowAndShowFirst, which continues
     * toward the third guide.
     */
    private void blinkArrow() {
        setVisibility(INVISIBLE);
        ThreadUtils.postMainDelayed(this::hideArrowAndShowFirst, 2000L);
    }

    /**
     * The view is set to GONE rather than INVISIBLE, so during the 2-second wait before
     * showFirstGuide a tap reaches the views below instead of the click handler.
     */
    public void hideArrowAndShowFirst() {
        setVisibility(GONE);
        binding.viewGuide2.setVisibility(GONE);
        ThreadUtils.postMainDelayed(firstGuideRunnable, 2000L);
    }

    /**
     * The gap before the third guide is 4 seconds in total: 2 seconds here, and then another 2 in
     * hideArrowAndShowFirst.
     */
    private void hideAllAndRepeat() {
        setVisibility(INVISIBLE);
        binding.viewGuide2.setVisibility(GONE);
        binding.ivRestore.setVisibility(GONE);
        ThreadUtils.postMainDelayed(hideArrowRunnable, 2000L);
    }

    @SensorsDataInstrumented
    private void onGuideClicked(View v) {
        // A tap only collapses the root while it is INVISIBLE, that is, in the gaps between steps;
        // while a guide is visible, a tap is only tracked.
        if (binding.getRoot().getVisibility() == INVISIBLE) {
            binding.getRoot().setVisibility(GONE);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void initBinding(Context context) {
        View view = inflate(context, R.layout.view_user_guide, this);
        this.binding = ViewUserGuideBinding.bind(view);
        // showFirstGuide replaces this listener, so after the third guide has appeared, taps use
        // that handler instead.
        binding.getRoot().setOnClickListener(this::onGuideClicked);
    }

    /**
     * Step one ends here: the first hint is removed, and step two starts 2 seconds later.
     */
    private void hideFirstHintAndShowNext() {
        setVisibility(INVISIBLE);
        binding.viewGuide1.setVisibility(GONE);
        ThreadUtils.postMainDelayed(secondStepRunnable, 2000L);
    }

    private void showFirstGuide() {
        MMVK prefs = MMVK.INSTANCE;
        boolean showSixthGuide = prefs.getFlag(StringDecoder.decode(""));
        // If this flag is set, the third guide is skipped entirely, and no listener callback
        // fires.
        if (showSixthGuide) return;

        boolean showFifthGuide = prefs.getFlag(StringDecoder.decode(""));
        if (!showFifthGuide) {
            currentStep = 3;
            setVisibility(VISIBLE);

            Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));

            // The flags are written before the guide is shown, so a later call finds them set even
            // if this step is interrupted.
            prefs.putBoolean(StringDecoder.decode(""), true);
            prefs.putBoolean(StringDecoder.decode(""), true);
            if (listener != null) {
                listener.onGuideShown();
            }
            binding.viewGuide3.setVisibility(VISIBLE);

            // A tap closes the third guide immediately and reports step 4 to GuideTracker.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    binding.viewGuide3.setVisibility(GONE);
                    setVisibility(GONE);

                    GuideTracker.track(4);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // Posts a task that does nothing; it can still be cancelled in setEnabledWithListener
            // like the other tasks.
            ThreadUtils.postMainDelayed(noopRunnable, 4000L);
        }
    }

    public void showUserGuide() {
        MMVK prefs = MMVK.INSTANCE;
        boolean showFirstGuide = prefs.getFlag(StringDecoder.decode(""));

        //显示第一组引导
        if (showFirstGuide) {
            // When the flag is already set, it is cleared and the guide starts at step two, so two
            // successive calls alternate between the two entry points.
            prefs.putBoolean(StringDecoder.decode(""), false);
            showSecondStep();
        } else {
            prefs.putBoolean(StringDecoder.decode(""), true);

            AnalyticsTracker.trackSwitch(StringDecoder.decode(""), true);

            // Passing the current listener keeps it unchanged while any leftover tasks are
            // cancelled, before step one makes the view visible.
            setEnabledWithListener(false, listener);

            currentStep = 1;

            setVisibility(VISIBLE);

            prefs.putBoolean(StringDecoder.decode(""), true);
            prefs.putBoolean(StringDecoder.decode(""), true);
            binding.viewGuide1.setVisibility(VISIBLE);
            // Step one stays up for 4 seconds, and then hideFirstHintAndShowNext takes over.
            ThreadUtils.postMainDelayed(stepTwoRunnable, 4000L);
        }
    }

    public void showSecondStep() {
        boolean shouldShowFirstGuide = MMVK.INSTANCE.getFlag(StringDecoder.decode(""));
        // When the flag is already set, step two is skipped, and the third guide is posted at once
        // through firstGuideRunnable.
        if (!shouldShowFirstGuide) {
            currentStep = 2;

            MMVK.INSTANCE.putBoolean(StringDecoder.decode(""), true);

            // The first flag is written before this second flag is read, so step two is recorded
            // even when its display is suppressed.
            boolean showSecondGuide = MMVK.INSTANCE.getFlag(StringDecoder.decode(""));
            if (!showSecondGuide) {
                setEnabledWithListener(false, listener);

                setVisibility(VISIBLE);

                binding.viewGuide2.setVisibility(VISIBLE);
                binding.ivPreview.setVisibility(VISIBLE);
                binding.ivRestore.setVisibility(GONE);

                Logger.log(StringDecoder.decode(""),
                        StringDecoder.decode(""));

                // Step two shows for 4 seconds before the chain moves on toward the third guide.
                ThreadUtils.postMainDelayed(hideArrowRunnable, 4000L);
            }
        } else {
            Logger.log(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            ThreadUtils.postToMain(firstGuideRunnable, true);
        }
    }

    /**
     * Reuses the second guide view, but shows the restore image in place of the preview image, and
     * then rejoins the chain through hideAllAndRepeat.
     */
    public void showFinalStep() {
        MMVK prefs = MMVK.INSTANCE;
        boolean step5Shown = prefs.getFlag(StringDecoder.decode(""));
        if (!step5Shown) {
            setEnabledWithListener(false, listener);

            prefs.putBoolean(StringDecoder.decode(""), true);

            setVisibility(VISIBLE);
            binding.viewGuide2.setVisibility(VISIBLE);
            binding.ivRestore.setVisibility(VISIBLE);
            binding.ivPreview.setVisibility(GONE);

            Logger.log(StringDecoder.decode(""),
                    StringDecoder.decode(""));

            // Example timing: the final step is visible for 4 seconds, then hidden for 2 plus 2
            // more, so the third guide appears about 8 seconds after this call.
            ThreadUtils.postMainDelayed(finalGuideRunnable, 4000L);
        }
    }

    /**
     * The listener is always stored, even when disabling, so later steps call back to the most
     * recent listener.
     */
    public void setEnabledWithListener(boolean isEnabled, OnGuideShownListener listener) {
        this.listener = listener;
        // When disabling, every step task is cancelled, so no delayed step can make the view
        // visible again after this call.
        if (!isEnabled) {
            setVisibility(GONE);
            ThreadUtils.cancelMainTask(stepTwoRunnable);
            ThreadUtils.cancelMainTask(secondStepRunnable);
            ThreadUtils.cancelMainTask(hideArrowRunnable);
            ThreadUtils.cancelMainTask(blinkRunnable);
            ThreadUtils.cancelMainTask(finalGuideRunnable);
            ThreadUtils.cancelMainTask(noopRunnable);

            ThreadUtils.cancelMainTask(firstGuideRunnable);
            return;
        }

        // When enabled, the guide starts only if this flag is unset; showUserGuide then disables
        // and re-shows the view itself.
        boolean showFifthGuide = MMVK.INSTANCE.getFlag(StringDecoder.decode(""));
        if (!showFifthGuide) {
            showUserGuide();
        }
    }
}
