package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;

public final class TypefaceLoader {
    private static final WeakValueMap<String, Typeface> typefaceCache = new WeakValueMap<>();

    public static final TypefaceLoader INSTANCE = new TypefaceLoader();

    private TypefaceLoader() {
    }

    public final Typeface loadTypeface(final Context context, final String path) {
        if (TextUtils.isEmpty(path)) {
            Typeface typeface = Typeface.DEFAULT;
            Logger.logKeyValue("XMWidgetLog", "Typeface default");
            return typeface;
        }

        try {
            WeakValueMap<String, Typeface> cache = typefaceCache;
            Typeface typeface = cache.get(path);
            if (typeface == null) {
                typeface = Typeface.createFromFile(path);
                if (typeface != null) {
                    cache.put(path, typeface);
                }
            }
            return typeface;
        } catch (Exception e) {
            return Typeface.DEFAULT;
        }
    }

}
