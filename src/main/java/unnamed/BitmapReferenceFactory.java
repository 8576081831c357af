package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * 以弱引用保存 bitmap
 */
public class BitmapReferenceFactory extends ReferenceBitmapCache {

    @Override
    public Reference<Bitmap> createReference(Bitmap bm) {
        return new WeakReference<>(bm);
    }
}
