package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class BitmapLruCache2 extends LimitedMemoryCache {

    private final Map<Bitmap, Integer> bitmapSizes = Collections.synchronizedMap(new HashMap<Bitmap, Integer>());

    public BitmapLruCache2(int size) {
        super(size);
    }

    @Override
    public void clear() {
        bitmapSizes.clear();
        super.clear();
    }

    @Override
    public Reference<Bitmap> createReference(Bitmap value) {
        return new WeakReference<>(value);
    }

    @Override
    public boolean put(String key, Bitmap value) {
        if (super.put(key, value)) {
            bitmapSizes.put(value, sizeOf(value));
            return true;
        }
        return false;
    }

    /**
     * Removes and returns the bitmap with the largest size.
     */
    @Override
    public Bitmap getOldestBitmap() {
        Bitmap result = null;
        Set<Map.Entry<Bitmap, Integer>> entries = bitmapSizes.entrySet();
        synchronized (bitmapSizes) {
            Bitmap leastLongUsedBitmap = null;
            Integer leastUsageCount = null;
            for (Map.Entry<Bitmap, Integer> entry : entries) {
                if (leastLongUsedBitmap == null) {
                    leastLongUsedBitmap = entry.getKey();
                    leastUsageCount = entry.getValue();
                } else {
                    Bitmap b = entry.getKey();
                    Integer lastValue = entry.getValue();
                    if (lastValue.intValue() > leastUsageCount.intValue()) {
                        leastLongUsedBitmap = b;
                        leastUsageCount = lastValue;
                    }
                }
            }
            result = leastLongUsedBitmap;
        }
        bitmapSizes.remove(result);
        return result;
    }

    @Override
    public int sizeOf(Bitmap value) {
        return value.getRowBytes() * value.getHeight();
    }

    @Override
    public Bitmap remove(String key) {
        Bitmap value = super.get(key);
        if (value != null) {
            bitmapSizes.remove(value);
        }
        return super.remove(key);
    }
}
