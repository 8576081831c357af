package unnamed;

import android.view.animation.Interpolator;

/**
 * Exponentially eased interpolator.
 */
public class ExpEaseInterpolator implements Interpolator {

    private static final float SCALE = 8;
    private  static final float NORMALIZER = 1 / curve(1);
    private static final float OFFSET = 1 - NORMALIZER * curve(1);

    @Override
    public float getInterpolation(float input) {
        final float output = NORMALIZER * curve(input);
        return output > 0 ? output + OFFSET : output;
    }

    private static float curve(float x) {
        x *= SCALE;
        return x < 1
                ? x - (1 - (float) Math.exp(-x))
                : (1 - (float) Math.exp(1 - x)) * 0.63212055F + 0.36787945F;
    }
}
