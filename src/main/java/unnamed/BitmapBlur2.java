package unnamed;

import android.graphics.Bitmap;

import com.enrique.stackblur.NativeBlurProcess;

public class BitmapBlur2 {

    public static Bitmap blur2(Bitmap bitmap, int radius) {
        NativeBlurProcess nativeBlurProcess = new NativeBlurProcess();
        return nativeBlurProcess.blur(bitmap, radius);
    }
}
