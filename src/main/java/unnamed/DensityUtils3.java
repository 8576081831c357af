package unnamed;

import android.content.Context;

public final class DensityUtils3 {
    public static final DensityUtils3 instance = new DensityUtils3();

    private DensityUtils3() {
    }

    public final int dp2px(Context context, float f) {
        float f2 = context.getResources().getDisplayMetrics().density;
        if (f2 <= 0.0f) {
            f2 = 1.0f;
        }
        return (int) ((f * f2) + 0.5f);
    }

    public final float px2dp(Context context, int i) {
        float f = context.getResources().getDisplayMetrics().density;
        if (f <= 0.0f) {
            f = 1.0f;
        }
        return (i / f) + 0.5f;
    }
}
