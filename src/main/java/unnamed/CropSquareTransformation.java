package unnamed;

import android.content.Context;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.Key;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public class CropSquareTransformation extends BitmapTransformation {
    private static final int o00o0oO = 1;
    private static final String oOOOoOo0 = "jp.wasabeef.glide.transformations.CropSquareTransformation.1";
    private int size;

    @Override
    public boolean equals(Object o) {
        return o instanceof CropSquareTransformation;
    }

    @Override
    public int hashCode() {
        return -789843280;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(oOOOoOo0.getBytes(Key.CHARSET));
    }

    @Override
    public Bitmap transform(@NonNull Context context, @NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth,
            int outHeight) {
        // 以宽高中较大者为边长裁剪成正方形
        int max = Math.max(outWidth, outHeight);
        size = max;
        return TransformationUtils.centerCrop(pool, toTransform, max, max);
    }

    @Override
    public String toString() {
        return "CropSquareTransformation(size=" + size + ")";
    }
}
