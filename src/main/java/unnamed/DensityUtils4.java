package unnamed;

import android.content.res.Resources;

public class DensityUtils4 {

    public float density;

    public DensityUtils4() {
        density = Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * dp2px
     */
    public static int dpToPx(float dp) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * px2dp
     */
    public static float pxToDp(int px) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return px / scale;
    }

    /**
     * dp2px using the density captured at construction
     */
    public int dpToPxInstance(float dp) {
        return (int) (dp * density + 0.5f);
    }

    /**
     * px2dp using the density captured at construction
     */
    public float pxToDpInstance(int px) {
        return px / density;
    }
}
