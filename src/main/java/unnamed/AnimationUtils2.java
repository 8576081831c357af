package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class AnimationUtils2 {

    private static BounceInterpolator BOUNCE_INTERPOLATOR = new BounceInterpolator();
    private static AccelerateInterpolator ACCELERATE_INTERPOLATOR = new AccelerateInterpolator();
    private static OvershootInterpolator OVERSHOOT_INTERPOLATOR = new OvershootInterpolator(4);

    /**
     * Creates a slide in from bottom animation.
     */
    public static AnimationSet createSlideInFromBottomAnimation(Context context) {
        AnimationSet set = new AnimationSet(context, null);

        TranslateAnimation slide = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        slide.setDuration(250);
        set.addAnimation(slide);

        return set;
    }

    public static AnimationSet createZoomInAnimation(Context context) {
        AnimationSet set = new AnimationSet(context, null);

        Animation fadeIn = new AlphaAnimation(0f, 1f);

        ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1, 0.5f, 1,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        scaleAnimation.setDuration(3000);// 动画持续时间 ms单位
        scaleAnimation.setFillAfter(true);// 设置保持动画最后的状态
        scaleAnimation.setFillBefore(false);// 不保持动画开始前的状态
        scaleAnimation.setInterpolator(new BounceInterpolator());
        set.addAnimation(scaleAnimation);

        return set;
    }

    /**
     * 文字先转动, 再弹出的组合动画
     */
    public static void playTextAnimation(TextView textView, AnimatorListenerAdapter listener) {
        AnimatorSet set = new AnimatorSet();

        ObjectAnimator rabbitAnimator = ObjectAnimator.ofFloat(textView, StringDecoder.decrypt(""), 0, 360);
        rabbitAnimator.setDuration(250);
        rabbitAnimator.setInterpolator(ACCELERATE_INTERPOLATOR);


        ObjectAnimator firstPopAnimator = ObjectAnimator.ofFloat(textView, StringDecoder.decrypt(""), .2f, 1.0f);
        firstPopAnimator.setDuration(250);
        firstPopAnimator.setInterpolator(OVERSHOOT_INTERPOLATOR);


        ObjectAnimator secondPopAnimator = ObjectAnimator.ofFloat(textView, StringDecoder.decrypt(""), .2f, 1.0f);
        secondPopAnimator.setDuration(250);
        secondPopAnimator.setInterpolator(OVERSHOOT_INTERPOLATOR);
        secondPopAnimator.addListener(listener);


        set.play(firstPopAnimator).with(secondPopAnimator).after(rabbitAnimator);
        set.start();
    }

    /**
     * 生成共享元素转场动画的 bundle
     *
     * @param activity            current activity
     * @param sharedElementPair   the nullable shared element view
     * @param targetSharedElement the shared element name
     */
    public static Bundle makeSceneTransitionBundle(Activity activity, View sharedElementPair, String targetSharedElement) {
        List<Pair<View, String>> pairs = new ArrayList<>();
        if (sharedElementPair != null) {
            Pair<View, String> pair = new Pair<>(sharedElementPair, targetSharedElement);
            pairs.add(pair);
        }

        return ActivityOptionsCompat.makeSceneTransitionAnimation(activity, pairs.toArray(new Pair[pairs.size()])).toBundle();
    }

    /**
     * Animates a shake
     */
    public static void shakeView(View view) {
        TranslateAnimation shakeAnimation = new TranslateAnimation(0, -5, 0, 0);
        shakeAnimation.setInterpolator(new OvershootInterpolator());
        shakeAnimation.setDuration(100);
        shakeAnimation.setRepeatCount(3);
        shakeAnimation.setRepeatMode(Animation.REVERSE);

        view.startAnimation(shakeAnimation);
    }

    public static AnimationSet createFadeScaleInAnimation(Context context) {
        AnimationSet set = new AnimationSet(context, null);

        Animation fadeIn = new AlphaAnimation(0f, 1f);

        ScaleAnimation scaleAnimation = new ScaleAnimation(0.8f, 1, 0.8f, 1,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, .5f);

        fadeIn.setDuration(100);
        scaleAnimation.setDuration(150);

        set.addAnimation(fadeIn);
        set.addAnimation(scaleAnimation);

        set.setInterpolator(new BounceInterpolator());

        return set;
    }


    /**
     * Creates a slide out to bottom animation.
     */
    public static AnimationSet createSlideOutToBottomAnimation(Context context) {
        AnimationSet set = new AnimationSet(context, null);

        TranslateAnimation slide = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        slide.setDuration(250);
        set.addAnimation(slide);

        return set;
    }

    public static AnimationSet createFadeScaleOutAnimation(Context context) {
        AnimationSet set = new AnimationSet(context, null);

        Animation fadeOut = new AlphaAnimation(1f, 0f);

        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 0.8f,
                1, 0.8f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, .5f);

        fadeOut.setDuration(100);
        scaleAnimation.setDuration(150);

        set.addAnimation(fadeOut);
        set.addAnimation(scaleAnimation);

        set.setInterpolator(new OvershootInterpolator());

        return set;
    }

    public static void animateHeight(View addAdButton, int ideaHeight, long duration, Animator.AnimatorListener listener) {
        int openHeight = addAdButton.getHeight();

        ValueAnimator hideAnim = ValueAnimator.ofInt(1, 100);
        hideAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float percent = ((int) valueAnimator.getAnimatedValue()) / 100f;
                IntEvaluator evaluator = new IntEvaluator();

                int h = evaluator.evaluate(percent, openHeight, ideaHeight);
                addAdButton.getLayoutParams().height = h;
                addAdButton.requestLayout();
            }
        });
        if (listener != null) {
            hideAnim.addListener(listener);
        }
        hideAnim.setDuration(duration).start();
    }

    /**
     * 工具类禁止new
     */
    public AnimationUtils2() {
        throw new UnsupportedOperationException(StringDecoder.decrypt(""));
    }
}
