package unnamed;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/** A bitmap as base64 text (the AI image-to-image upload, AIViewModel.analyzeImage). Draft by themeai. */
public final class BitmapBase64Encoder {
    private BitmapBase64Encoder() {
    }

    public static String encode(Bitmap bitmap) {
        if (bitmap == null) return "";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
