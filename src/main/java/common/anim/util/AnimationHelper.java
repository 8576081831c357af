package common.anim.util;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

/**
 * The enter and exit animations of the animated dialogs: a short fade with a slight zoom,
 * centred on the dialog.
 */
public final class AnimationHelper {
    private static final long DURATION = 200;

    private AnimationHelper() {
    }

    public static AnimationSet enterAnimation(Context context) {
        return build(0f, 1f, 0.9f, 1f);
    }

    public static AnimationSet exitAnimation(Context context) {
        return build(1f, 0f, 1f, 0.9f);
    }

    private static AnimationSet build(float fromAlpha, float toAlpha, float fromScale, float toScale) {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new AlphaAnimation(fromAlpha, toAlpha));
        set.addAnimation(new ScaleAnimation(fromScale, toScale, fromScale, toScale,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f));
        set.setDuration(DURATION);
        set.setFillAfter(true);
        return set;
    }
}
