package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public abstract class ReferenceBitmapCache implements BitmapCache2 {
    private final Map<String, Reference<Bitmap>> cache = Collections.synchronizedMap(new HashMap());

    @Override
    public Bitmap get(String s) {
        Reference<Bitmap> reference = cache.get(s);
        if (reference == null) {
            return null;
        }
        return reference.get();
    }

    @Override
    public Bitmap remove(String s) {
        Reference<Bitmap> remove = cache.remove(s);
        if (remove == null) {
            return null;
        }
        return remove.get();
    }

    @Override
    public Collection<String> keys() {
        HashSet hashSet;
        synchronized (cache) {
            hashSet = new HashSet(cache.keySet());
        }
        return hashSet;
    }

    @Override
    public void clear() {
        cache.clear();
    }

    public abstract Reference<Bitmap> createReference(Bitmap bitmap);

    @Override
    public boolean put(String k, Bitmap bitmap) {
        cache.put(k, createReference(bitmap));
        return true;
    }
}
