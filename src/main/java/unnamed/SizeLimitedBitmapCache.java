package unnamed;

import android.graphics.Bitmap;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class SizeLimitedBitmapCache extends ReferenceBitmapCache {

    private static final int MAX_SIZE_BYTES = 16 * 1024 * 1024;
    private static final int WARN_SIZE_MB = MAX_SIZE_BYTES >> 20;
    private final int maxSize;
    private final AtomicInteger currentSize;
    private final List<Bitmap> bitmaps = Collections.synchronizedList(new LinkedList<Bitmap>());

    public SizeLimitedBitmapCache(int maxSize) {
        super();
        this.maxSize = maxSize;
        currentSize = new AtomicInteger();
        if (maxSize > MAX_SIZE_BYTES) {
            com.nostra13.universalimageloader.utils.L.w("You set too large memory cache size (more than %1$d Mb)", WARN_SIZE_MB);
        }
    }

    @Override
    public void clear() {
        bitmaps.clear();
        currentSize.set(0);
        super.clear();
    }


    public int getMaxSize() {
        return maxSize;
    }

    @Override
    public boolean put(String key, Bitmap value) {
        int size = sizeOf(value);
        boolean result = false;
        int maxAvailableSize = getMaxSize();
        int currentCacheSize = currentSize.get();
        if (size < maxAvailableSize) {

            while (currentCacheSize + size > maxAvailableSize) {
                Bitmap oldest = getOldestBitmap();
                if (bitmaps.remove(oldest)) {
                    currentCacheSize = currentSize.addAndGet(-sizeOf(oldest));
                }
            }
            bitmaps.add(value);
            currentSize.addAndGet(size);
            result = true;
        }
        super.put(key, value);
        return result;
    }

    public abstract Bitmap getOldestBitmap();

    public abstract int sizeOf(Bitmap bitmap);

    @Override
    public Bitmap remove(String key) {
        Bitmap value = super.get(key);
        if (value != null) {
            if (bitmaps.remove(value)) {
                currentSize.addAndGet(-sizeOf(value));
            }
        }
        return super.remove(key);
    }
}
