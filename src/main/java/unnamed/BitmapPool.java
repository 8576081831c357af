package unnamed;

import android.graphics.Bitmap;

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
}
