package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface BitmapPool {
    /**
     * Returns a Bitmap of the given dimensions and Bitmap.Config, or null if no such Bitmap is available.
     */
    @Nullable
    Bitmap getBitmap(int width, int height, Bitmap.Config config);

    /**
     * 返回底层数据结构的最后一个被移除的Bitmap.
     */
    @Nullable
    Bitmap removeLast();

    void putBitmap(Bitmap bitmap);

    String getKey(Bitmap bitmap);

    String createKey(int width, int height, Bitmap.Config config);

    int getSize(Bitmap bitmap);

    // from BitmapPool.2.java
    void setSizeMultiplier(float multiplier);

    long getMaxSize();

    @NonNull
    Bitmap get(int width, int height, Bitmap.Config config);

    @NonNull
    Bitmap getDirty(int width, int height, Bitmap.Config config);

    void put(Bitmap bitmap);

    void trimMemory(int level);

    void clearMemory();
}
