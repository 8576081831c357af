package unnamed;

import android.graphics.Bitmap;

import java.util.Collection;

public interface BitmapCache2 {
    Bitmap get(String key);

    boolean put(String key, Bitmap value);

    Collection<String> keys();

    Bitmap remove(String key);

    void clear();
}
