/*
 * Timed, multi-step guide overlay for the wallpaper detail page. setGuideState() shows one of four
 * guide panels, writes flags to MMVK and schedules the next state. The next state is wrapped in a
 * hide task: the overlay hides, then the next state runs after shortDelay, or at once if immediate
 * is set. resetViews() cancels every pending step, so entering a state replaces any chain already
 * running. showGuide() is a separate one-panel path that closes after 3000 ms or on touch and
 * reports -1. setStateListener() must be called first, since the listener is called
 * unconditionally.
 */
package com.wk.wallpaper.realpage.details.view.real;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.wk.wallpaper.R;
import com.wk.wallpaper.databinding.ViewUserGuideRealBinding;
import com.wk.wallpaper.utils.MMVK;

import org.jetbrains.annotations.NotNull;

import unnamed.AnalyticsTracker;
import unnamed.StringDecoder;
import unnamed.ThreadUtils;

/**
 * desc: 真实壁纸内引导图
 */
public class LazyUserGuideView extends ConstraintLayout {

    /**
     * Static, so every instance shares it and it holds the last state any instance entered.
     */
    private static int currentState; //当前引导状态
    /**
     * Milliseconds that states 2 and 3 stay on screen before their hide task runs.
     */
    public int longDelay = 4000; // 长延时
    /**
     * Milliseconds between a hide and the next state, unless immediate is set.
     */
    public int shortDelay = 2000; // 短延时
    /**
     * Read when a hide task runs, and reset to false at the end of every setGuideState() call, so
     * setting it affects only the transition already pending.
     */
    public boolean immediate = false;
    private ViewUserGuideRealBinding binding;
    /**
     * The newest hide wrapper, kept so resetViews() can cancel it.
     */
    private Runnable pendingHide;
    private GuideStateListener stateListener;

    public interface GuideStateListener {
        void onGuideStateChanged(int newState);
    }

    public LazyUserGuideView(@NonNull @NotNull Context context) {
        super(context);
        inflateLayout(context);
    }

    public LazyUserGuideView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public LazyUserGuideView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        binding = ViewUserGuideRealBinding.bind(ViewGroup.inflate(context, R.layout.view_user_guide_real, this));

    }

    /**
     * 显示-引导状态2
     */
    private void showStateTwo() {
        setGuideState(2);
    }

    ;

    /**
     * Kept as final fields so the same Runnable instances posted through wrapHideTask() can be
     * cancelled by reference in resetViews().
     */
    private final Runnable state2Runnable = this::showStateTwo;

    /**
     * 显示-引导状态3
     */
    private void showStateThree() {
        setGuideState(3);
    }

    ;

    private final Runnable state3Runnable = this::showStateThree;

    /**
     * 显示-引导状态4
     */
    private void showStateFour() {
        setGuideState(4);
    }

    ;

    private final Runnable state4Runnable = this::showStateFour;

    /**
     * Example chain with the default delays: state 1 at time t, hide at t+1000, state 2 at t+3000,
     * hide at t+7000, state 4 at t+9000. State 3 is also followed by state 4.
     */
    private void setGuideState(int state) {
        currentState = state;
        resetViews();
        if (state == 1) {
            binding.viewGuide1.setVisibility(VISIBLE);
            binding.viewGuide2.setVisibility(GONE);
            binding.viewGuide3.setVisibility(GONE);
            binding.viewGuide4.setVisibility(GONE);
            MMVK.INSTANCE.putBoolean(StringDecoder.decode(""), true);
            MMVK.INSTANCE.putBoolean(StringDecoder.decode(""), true);

            AnalyticsTracker.trackSwitch(StringDecoder.decode(""), true);

            ThreadUtils.postMainDelayed(wrapHideTask(state2Runnable), 1000L);
        } else if (state == 2) {
            binding.viewGuide1.setVisibility(GONE);
            binding.viewGuide2.setVisibility(VISIBLE);
            binding.viewGuide3.setVisibility(GONE);
            binding.viewGuide4.setVisibility(GONE);

            MMVK.INSTANCE.putBoolean(StringDecoder.decode(""), true);

            ThreadUtils.postMainDelayed(wrapHideTask(state4Runnable), longDelay);
        } else if (state == 3) {
            binding.viewGuide1.setVisibility(GONE);
            binding.viewGuide2.setVisibility(GONE);
            binding.viewGuide3.setVisibility(VISIBLE);
            binding.viewGuide4.setVisibility(GONE);
            MMVK.INSTANCE.putBoolean(StringDecoder.decode(""), true);
            ThreadUtils.postMainDelayed(wrapHideTask(state4Runnable), longDelay);
        } else if (state == 4) {
            // When this flag is already set, the method returns before the overlay is reshown or
            // the listener is called, so the view stays INVISIBLE from resetViews().
            if (MMVK.INSTANCE.getFlag(StringDecoder.decode(""))) {
                return;
            }

            binding.viewGuide1.setVisibility(GONE);
            binding.viewGuide2.setVisibility(GONE);
            binding.viewGuide3.setVisibility(GONE);
            binding.viewGuide4.setVisibility(VISIBLE);
            MMVK.INSTANCE.putBoolean(StringDecoder.decode(""), true);
            MMVK.INSTANCE.putBoolean(StringDecoder.decode(""), true);
            MMVK.INSTANCE.putBoolean(StringDecoder.decode(""), true);
        }
        // Runs for every state that did not return early, after its panel is chosen.
        setVisibility(VISIBLE);
        binding.showView.setVisibility(VISIBLE);
        immediate = false;

        //传递引导状态结果
        if (currentState <= 4) {
            stateListener.onGuideStateChanged(state);
        }
        // Reaching state 4 ends the flow: the overlay is set GONE in the same call that showed
        // panel 4.
        if (currentState >= 4) {
            setVisibility(GONE);
        }
    }

    /**
     * Cancels the last hide wrapper and all three step runnables, so an older chain cannot fire
     * after a new state starts. Leaves the overlay INVISIBLE until the caller shows it again.
     */
    private void resetViews() {
        ThreadUtils.cancelMainTask(pendingHide);
        ThreadUtils.cancelMainTask(state2Runnable);
        ThreadUtils.cancelMainTask(state3Runnable);
        ThreadUtils.cancelMainTask(state4Runnable);

        setVisibility(INVISIBLE);
        binding.showView.setVisibility(INVISIBLE);
    }

    /**
     * Each call overwrites pendingHide, so only the newest wrapper can be cancelled through that
     * field.
     */
    private Runnable wrapHideTask(Runnable task) {
        return pendingHide = new Runnable() {
            @Override
            public void run() {
                setVisibility(INVISIBLE);
                if (immediate) {
                    ThreadUtils.runNow(task);
                } else {
                    ThreadUtils.postMainDelayed(task, shortDelay);
                }
            }
        };
    }

    /**
     * Does not go through setGuideState(), so no flags are written and no chain starts. leftRight
     * swaps panel 1's animation and text, and isContract hides the preview hint. Either the 3000
     * ms timer or a touch on showView dismisses the overlay. Both check VISIBLE first, so only the
     * first of them reports -1.
     */
    public void showGuide(boolean leftRight, boolean isContract) {
        if (leftRight) {
            binding.lottieView1.setAnimation(R.raw.guide_left_right);
            binding.tvGuide1.setText(StringDecoder.decode(""));
        }
        binding.viewGuide1.setVisibility(VISIBLE);
        if (isContract) {
            binding.llPreviewGuide.setVisibility(GONE);
        }
        binding.viewGuide2.setVisibility(GONE);
        binding.viewGuide3.setVisibility(GONE);
        binding.viewGuide4.setVisibility(GONE);
        ThreadUtils.postMainDelayed(new Runnable() {
            @Override
            public void run() {
                if (getVisibility() == VISIBLE) {
                    stateListener.onGuideStateChanged(-1);
                    setVisibility(GONE);
                }

            }
        }, 3000L);
        binding.showView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The touch is consumed only while the overlay is visible; otherwise it passes
                // through.
                if (getVisibility() == VISIBLE) {
                    stateListener.onGuideStateChanged(-1);
                    setVisibility(GONE);
                    return true;
                }
                return false;
            }
        });
    }

    public void setStateListener(GuideStateListener stateListener) {
        this.stateListener = stateListener;
    }
}
