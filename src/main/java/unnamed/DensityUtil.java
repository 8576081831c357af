package unnamed;

/** dp/px conversion (DensityUtil2's). */
public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dp2px(float dp) {
        return DensityUtil2.dpToPx(dp);
    }

    public static int dpToPx(float dp) {
        return DensityUtil2.dpToPx(dp);
    }

    public static int px2dp(float px) {
        return DensityUtil2.pxToDp(px);
    }

    public static int pxToDp(float px) {
        return DensityUtil2.pxToDp(px);
    }
}
