package unnamed;

import android.graphics.Color;
import android.text.TextUtils;

/** Parses a widget's color text ("#RRGGBB", "#AARRGGBB", names); bad or empty text gives the fallback. */
public final class ColorParser {
    public static final ColorParser INSTANCE = new ColorParser();

    private ColorParser() {
    }

    public int parseColor(String color, int fallback) {
        Integer parsed = parseColorOrNull(color);
        return parsed == null ? fallback : parsed;
    }

    /** The Kotlin default-argument form its Java callers use: bit 2 of mask means "no fallback given" (white). */
    public static int parseColor$default(ColorParser parser, String color, int fallback, int mask, Object unused) {
        return parser.parseColor(color, (mask & 2) != 0 ? Color.WHITE : fallback);
    }

    public Integer parseColorOrNull(String color) {
        if (TextUtils.isEmpty(color)) {
            return null;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
