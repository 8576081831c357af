package unnamed;

import android.graphics.Bitmap;

public final class BitmapCacheKey {
    private final int width;
    private final int height;
    private final Bitmap.Config config;
    private final Object tag;

    public BitmapCacheKey(int width, int height, Bitmap.Config config, Object tag) {
        this.width = width;
        this.height = height;
        this.config = config;
        this.tag = tag;
    }

    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof BitmapCacheKey)) {
            return false;
        } else {
            BitmapCacheKey otherKey = (BitmapCacheKey)other;
            return this.width == otherKey.width && this.height == otherKey.height && this.config == otherKey.config;
        }
    }

    public int hashCode() {
        int hash = this.width;
        hash = 31 * hash + this.height;
        hash = 31 * hash + this.config.hashCode();
        hash = 31 * hash + (this.tag != null?this.tag.hashCode():0);
        return hash;
    }

    public String toString() {
        return "BitmapCreatorKey(width=" + this.width + ", height=" + this.height + ", config=" + this.config + ", tag=" + this.tag + ")";
    }

    // Bit 4 of defaultsMask uses ARGB_8888 instead of config, bit 8 uses null instead of tag
    public BitmapCacheKey(int width, int height, Bitmap.Config config, Object tag, int defaultsMask) {
        this(width, height, (defaultsMask & 4) != 0 ? Bitmap.Config.ARGB_8888 : config, (defaultsMask & 8) != 0 ? null : tag);
    }
}
