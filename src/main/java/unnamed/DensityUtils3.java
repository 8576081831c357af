package unnamed;

import android.content.Context;

public final class DensityUtils3 {
    public static final DensityUtils3 instance = new DensityUtils3();

    private DensityUtils3() {
    }

    public final int dp2px(Context context, float f) {
        float density = context.getResources().getDisplayMetrics().density;
        if (density <= 0.0f) {
            density = 1.0f;
        }
        return (int) ((f * density) + 0.5f);
    }

    public final float px2dp(Context context, int i) {
        float density = context.getResources().getDisplayMetrics().density;
        if (density <= 0.0f) {
            density = 1.0f;
        }
        return (i / density) + 0.5f;
    }
}
