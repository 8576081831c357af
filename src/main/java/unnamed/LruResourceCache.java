package unnamed;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A size-limited {@link LruCache} that allows the inheriting
 * class to intercept evicted elements if they are {@link Resource}s.
 */
public class LruResourceCache extends LruCache<CharsetHolder, Resource<?>> implements MemoryCache {
    private ResourceRemovedListener listener;

    public LruResourceCache(long size) {
        super(size);
    }

    @Override
    public void setResourceRemovedListener(@NonNull ResourceRemovedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getSize(@Nullable Resource<?> item) {
        return item == null ? super.getSize(null) : item.getSize();
    }

    @Override
    public void onItemEvicted(@NonNull CharsetHolder key, @Nullable Resource<?> item) {
        if (listener != null && item != null) {
            listener.onResourceRemoved(item);
        }
    }

    @SuppressLint("InlinedApi")
    @Override
    public void onTrimMemory(int level) {
        // 40: background, 20: UI hidden, 15: running critical
        if (level >= 40) {
            clearMemory();
        } else if (level >= 20
                || level == 15) {
            trimToSize(getSizeLimit() / 2);
        }
    }
}
