package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public class CropSquareTransformation extends lw2 {
    private static final int o00o0oO = 1;
    private static final String oOOOoOo0 = "jp.wasabeef.glide.transformations.CropSquareTransformation.1";
    private int size;

    @Override
    public boolean equals(Object o) {
        return o instanceof CropSquareTransformation && ((CropSquareTransformation) o).size == size;
    }

    @Override
    public int hashCode() {
        return -789843280 + size * 10;
    }

    @Override
    public void o00o0000(@NonNull MessageDigest messageDigest) {
        messageDigest.update((oOOOoOo0 + size).getBytes(tc.o00o0000));
    }

    @Override
    public Bitmap o00o0oO(@NonNull Context context, @NonNull ve pool, @NonNull Bitmap toTransform, int outWidth,
            int outHeight) {
        // 以宽高中较大者为边长裁剪成正方形
        int max = Math.max(outWidth, outHeight);
        size = max;
        return ki.o00o0000(pool, toTransform, max, max);
    }

    @Override
    public String toString() {
        return "CropSquareTransformation(size=" + size + ")";
    }
}
