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

public class AnimationPresets {

    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4);

    public AnimationPresets() {
        throw new UnsupportedOperationException(StringDecoder.decrypt(""));
    }

    public static AnimationSet createSlideInFromBottom(Context context) {
        AnimationSet slideInFromBottom = new AnimationSet(context, null);
        TranslateAnimation translateAnim =
                new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnim.setDuration(250);
        slideInFromBottom.addAnimation(translateAnim);
        return slideInFromBottom;
    }

    public static AnimationSet createScaleBounceIn(Context context) {
        AnimationSet set = new AnimationSet(context, null);
        Animation alpha = new AlphaAnimation(0.0f, 1.0f);
        Animation scale = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        scale.setDuration(3 * 1000);
        scale.setFillAfter(true);
        scale.setFillBefore(false);
        scale.setInterpolator(new BounceInterpolator());
        set.addAnimation(scale);
        return set;
    }

    public static void playEntranceAnimation(final TextView tv, AnimatorListenerAdapter l) {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator firstAnimator = ObjectAnimator.ofFloat(tv, StringDecoder.decrypt(""), 0, 360);
        firstAnimator.setDuration(250);
        firstAnimator.setInterpolator(accelerateInterpolator);

        ObjectAnimator secondAnimator = ObjectAnimator.ofFloat(tv, StringDecoder.decrypt(""), 0.2f, 1f);
        secondAnimator.setDuration(250);
        secondAnimator.setInterpolator(overshootInterpolator);

        ObjectAnimator thirdAnimator = ObjectAnimator.ofFloat(tv, StringDecoder.decrypt(""), 0.2f, 1f);
        thirdAnimator.setDuration(250);
        thirdAnimator.setInterpolator(overshootInterpolator);
        thirdAnimator.addListener(l);

        set.play(secondAnimator).with(thirdAnimator).after(firstAnimator);
        set.start();
    }

    public static AnimationSet createSlideOutToTop(Context context) {
        AnimationSet set = new AnimationSet(context, null);
        TranslateAnimation translateAnim =
                new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
        translateAnim.setDuration(500);
        set.addAnimation(translateAnim);

        return set;
    }

    public static void animateViewHeight(final View viewToAnimate, final int desiredHeight, long duration, Animator.AnimatorListener listener) {
        final int startHeight = viewToAnimate.getHeight();

        ValueAnimator anim = ValueAnimator.ofInt(1, 100);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer newF = (Integer) animation.getAnimatedValue();
                float f = newF / 100f;
                IntEvaluator evaluator = new IntEvaluator();
                viewToAnimate.getLayoutParams().height = evaluator.evaluate(f, startHeight, desiredHeight);
                viewToAnimate.requestLayout();
            }
        });
        if (listener != null) {
            anim.addListener(listener);
        }
        anim.setDuration(duration);
        anim.start();
    }

    public static AnimationSet createSlideInFromTop(Context context) {
        AnimationSet set = new AnimationSet(context, null);
        TranslateAnimation translateAnim =
                new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnim.setDuration(500);
        set.addAnimation(translateAnim);

        return set;
    }

    public static AnimationSet createFadeScaleIn(Context context) {
        AnimationSet result = new AnimationSet(context, null);
        Animation alpha = new AlphaAnimation(0.0f, 1.0f);
        Animation scale = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        alpha.setDuration(100);
        scale.setDuration(150);

        result.addAnimation(alpha);
        result.addAnimation(scale);
        result.setInterpolator(new BounceInterpolator());
        return result;
    }

    public static AnimationSet createSlideOutToBottom(Context context) {
        AnimationSet slideInFromBottom = new AnimationSet(context, null);
        TranslateAnimation translateAnim =
                new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1f);
        translateAnim.setDuration(250);
        slideInFromBottom.addAnimation(translateAnim);
        return slideInFromBottom;
    }

    public static AnimationSet createFadeScaleOut(Context context) {
        AnimationSet result = new AnimationSet(context, null);
        Animation alpha = new AlphaAnimation(1.0f, 0.0f);
        Animation scale = new ScaleAnimation(1, 0.8f, 1, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        alpha.setDuration(100);
        scale.setDuration(150);

        result.addAnimation(alpha);
        result.addAnimation(scale);
        result.setInterpolator(new OvershootInterpolator());
        return result;
    }

    public static void shakeView(View view) {
        Animation anim = new TranslateAnimation(0, -5, 0, 0);
        anim.setInterpolator(new OvershootInterpolator());
        anim.setDuration(100);
        anim.setRepeatCount(3);
        anim.setRepeatMode(Animation.REVERSE);
        view.startAnimation(anim);
    }

    public static Bundle makeSceneTransitionBundle(Activity act, View first, String firstName) {
        List<Pair<View, String>> rs = new ArrayList<>();
        if (first != null) {
            rs.add(Pair.create(first, firstName));
        }

        Pair<View, String>[] transitions = rs.toArray((Pair<View, String>[]) new Pair[rs.size()]);

        return ActivityOptionsCompat.makeSceneTransitionAnimation(act, transitions).toBundle();
    }
}
