package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public interface BitmapPool {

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
