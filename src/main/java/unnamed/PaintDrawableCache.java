package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.PaintDrawable;

public final class PaintDrawableCache {
    public static final PaintDrawableCache INSTANCE = new PaintDrawableCache();
    /**
     * 由 {@link PaintDrawable} 绘制的 Bitmap 缓存，按颜色索引
     */
    private static WeakValueMap<Integer, Bitmap> bitmapCache = new WeakValueMap<Integer, Bitmap>();

    private PaintDrawableCache() {
        // no instance
    }

    public final Bitmap getPaintBitmap(int color, int width, int height, float r) {
        if (color == 0) return null;
        Bitmap bitmap = bitmapCache.get(color);
        if (bitmap == null) {
            PaintDrawable paintDrawable = new PaintDrawable(color);
            paintDrawable.setCornerRadius(r);
            bitmap = ImageUtils.INSTANCE.drawableToBitmap(paintDrawable, width, height);
            bitmapCache.put(color, bitmap);
        }
        return bitmap;
    }
};
