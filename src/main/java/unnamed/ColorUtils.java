package unnamed;

import android.graphics.Color;

public final class ColorUtils {
    public static final ColorUtils INSTANCE = new ColorUtils();

    private ColorUtils() {
    }

    // Entry point for parseColorOr with the default colour omitted (bit 1 of mask set): falls back to 0.
    public static int parseColorOr$default(ColorUtils colorUtils, String text, int defaultColor, int mask, Object marker) {
        return colorUtils.parseColorOr(text, (mask & 2) != 0 ? 0 : defaultColor);
    }

    /**
     * 用传入的 Alpha 替换指定颜色的 Alpha
     */
    public final int withAlpha(float alpha, int color) {
        int baseAlpha = 0x00ffffff & color; //去除颜色中的Alpha
        int mergedAlpha = minOf(0xff, maxOf(0, (int) (alpha * 0xff))) << 24; //计算传入的Alpha
        return baseAlpha + mergedAlpha;
    }

    public final int parseColorOr(String text, int defaultColor) {
        try {
            return Color.parseColor(text);
        } catch (Exception e) {
            return defaultColor;
        }
    }

    public final Integer parseColorOrNull(String text) {
        if (text == null || text.length() == 0) {
            return null;
        }
        try {
            return Color.parseColor(text);
        } catch (Exception e) {
            return null;
        }
    }

    public static final int maxOf(int a, int b) {
        return a < b ? b : a;
    }

    public static final int minOf(int a, int b) {
        return a > b ? b : a;
    }
}
