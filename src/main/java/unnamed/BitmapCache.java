/*
 * A bitmap memory cache that adds eviction order to LimitedMemoryCache. put appends each accepted
 * bitmap to a synchronized list in the order it was added. removeOldest takes the list head, so
 * eviction is first-in, first-out.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class BitmapCache extends LimitedMemoryCache {


    /**
     * Only bitmaps that the parent's put accepted are appended. remove and clear keep this list in
     * step with the parent.
     */
    private final List<Bitmap> bitmaps = Collections.synchronizedList(new LinkedList<Bitmap>());

    public BitmapCache(int sizeLimit) {
        super(sizeLimit);
    }

    @Override
    public void clear() {
        bitmaps.clear();
        super.clear();
    }

    @Override
    public Reference<Bitmap> createReference(Bitmap value) {
        return new WeakReference<Bitmap>(value);
    }

    @Override
    public boolean put(String key, Bitmap value) {
        boolean added = super.put(key, value);
        if (added) {
            bitmaps.add(value);
        }
        return added;
    }

    @Override
    public Bitmap removeOldest() {
        return bitmaps.remove(0);
    }

    @Override
    public int sizeOf(Bitmap value) {
        // Size in bytes: bytes per row times height. For example, a 100×50 ARGB_8888 bitmap has
        // 400-byte rows, giving 20,000 bytes.
        return value.getRowBytes() * value.getHeight();
    }

    @Override
    public Bitmap remove(String key) {
        // The bitmap is looked up before removal so the same instance can be dropped from the
        // order list.
        Bitmap bitmap = super.get(key);
        if (bitmap != null) {
            bitmaps.remove(bitmap);
        }
        return super.remove(key);
    }
}
