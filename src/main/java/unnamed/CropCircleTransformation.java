package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

@Deprecated
public class CropCircleTransformation extends lw2 {
    private static final String ID = "jp.wasabeef.glide.transformations.CropCircleTransformation.1";
    private static final int VERSION = 1;

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CropCircleTransformation;
    }

    @Override
    public int hashCode() {
        return 1288474723;
    }

    @Override
    public void o00o0000(@NonNull MessageDigest messageDigest) {
        messageDigest.update("jp.wasabeef.glide.transformations.CropCircleTransformation.1".getBytes(tc.o00o0000));
    }

    public String toString() {
        return "CropCircleTransformation()";
    }

    @Override
    public Bitmap o00o0oO(@NonNull Context context, @NonNull ve bitmapPool, @NonNull Bitmap bitmap, int outWidth, int outHeight) {
        return ki.o00o0oO(bitmapPool, bitmap, outWidth, outHeight);
    }
}
