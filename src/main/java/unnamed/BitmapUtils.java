/*
 * Bitmap helpers for rotating, loading, reading EXIF rotation, drawing a View offscreen and
 * rounding corners. readExifRotation returns an angle in degrees that rotateBitmap can apply
 * directly. captureView and roundCorners draw into bitmaps held in two static caches keyed by size
 * and a caller-given scope. A repeat call with the same key therefore redraws and returns the same
 * bitmap object rather than a new one. roundCorners also borrows per-thread Rect and RectF scratch
 * objects, so it allocates no rectangles.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileInputStream;

/**
 * Bitmap 工具类
 */
public final class BitmapUtils {

    /**
     * viewCache 是 {@link #captureView} 方法中使用的缓存，用 {@link BitmapCacheKey} 作为key
     */
    private static final WeakValueMap<BitmapCacheKey, Bitmap> viewCache = new WeakValueMap<>();

    /**
     * Holds roundCorners outputs keyed by source width, height and cacheScope; a caller keeping a
     * result must expect a later call with the same size and scope to overwrite its pixels.
     */
    private static final WeakValueMap<BitmapCacheKey, Bitmap> roundCache = new WeakValueMap<>();

    /**
     * Per-thread scratch Rect reused by roundCorners; because it is thread-local, calls on
     * different threads never share one instance.
     */
    private static final RectThreadLocal rectLocal = new RectThreadLocal();

    /**
     * Single shared instance; the private constructor below prevents other code from creating
     * more.
     */
    public static final BitmapUtils INSTANCE = new BitmapUtils();

    /**
     * Per-thread scratch RectF, filled from the Rect in roundCorners and passed to drawRoundRect.
     */
    private static final RectFThreadLocal rectFLocal = new RectFThreadLocal();

    private BitmapUtils() {

    }


    /**
     * 旋转bitmap
     */
    public final Bitmap rotateBitmap(Bitmap src, int angle) {
        Bitmap result;
        Matrix m = new Matrix();
        m.postRotate(angle);
        try {
            // The whole source is transformed with filtering on, and the output is sized to the
            // rotated bounds, e.g. a 90-degree turn of a 400x300 bitmap yields 300x400.
            result = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), m, true);
        } catch (OutOfMemoryError e) {
            // On out-of-memory the rotation is abandoned and the source is returned unchanged
            // below.
            result = null;
        }
        if (result == null) {
            result = src;
        }
        // createBitmap can hand back src itself, as for angle 0 on an immutable source, so src is
        // recycled only when a distinct bitmap was made; callers must then use only the returned
        // bitmap.
        if (result != src) {
            src.recycle();
        }
        return result;
    }


    /**
     * 从 Uri 加载 Bitmap
     */
    public final Bitmap loadBitmapFromUri(Context context, Uri uri) {
        try {
            return MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
        } catch (Exception | OutOfMemoryError e) {
            // Any exception or out-of-memory error while decoding, such as an unreadable Uri,
            // yields null, so callers must check the result.
            return null;
        }
    }

    /**
     * 读取指定照片路径的照片旋转的角度（通常适用于相机拍摄的照片）
     *
     * @return 角度
     */
    public final int readExifRotation(String imgPath) {
        if (imgPath == null) {
            return 0;
        }
        try (FileInputStream inputStream = new FileInputStream(new File(imgPath))) {
            ExifInterface exif = new ExifInterface(inputStream);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only the four plain rotation values are mapped; flipped or transposed orientations
            // fall out of the switch and give 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_UNDEFINED:
                case ExifInterface.ORIENTATION_NORMAL:
                    return 0;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
            }
        } catch (Exception e) {
            // A read failure such as a missing file is printed and reported as 0, the same as an
            // unrotated image.
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 此方法通过给定的宽高、源View，结合{@link #viewCache}的缓存生成一个Bitmap
     *
     * @param width      期望的宽度，单位为px
     * @param height     期望的高度，单位为px
     * @param view       待截取的View
     * @param cacheScope 确定缓存的范围
     * @return 根据*宽度、高度以及View*确定的Bitmap
     */
    public final Bitmap captureView(int width, int height, View view, Object cacheScope) {
        // Example: width -1 and height 200 measure the View at its own natural width and exactly
        // 200px high.
        int widthSpec = (width >= 0) ? View.MeasureSpec.EXACTLY : View.MeasureSpec.UNSPECIFIED;
        int heightSpec = (height >= 0) ? View.MeasureSpec.EXACTLY : View.MeasureSpec.UNSPECIFIED;
        // negative sizes are measured as 0 with UNSPECIFIED mode
        view.measure(View.MeasureSpec.makeMeasureSpec(Math.max(width, 0), widthSpec),
                View.MeasureSpec.makeMeasureSpec(Math.max(height, 0), heightSpec));
        // Layout at the measured size must happen before draw, or the View and its children would
        // render at stale positions.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // The key uses the measured size, not the requested one, so two requests that measure
        // alike share a bitmap.
        BitmapCacheKey key = new BitmapCacheKey(view.getMeasuredWidth(), view.getMeasuredHeight(), null,
                cacheScope, 4);
        WeakValueMap<BitmapCacheKey, Bitmap> cache = viewCache;
        Bitmap bmp = cache.get(key);
        // An immutable bitmap cannot back a Canvas, so a cached one of that kind is replaced.
        if (bmp == null || !bmp.isMutable()) {
            bmp = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            cache.put(key, bmp);
        }
        Canvas canvas = new Canvas(bmp);
        // A reused bitmap still holds the previous capture; clearing it stops old pixels from
        // showing through transparent areas.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        view.draw(canvas);
        // Detaches the canvas from the bitmap that is about to be returned.
        canvas.setBitmap(null);
        return bmp;
    }

    /**
     * 为bitmap添加圆角，结合{@link #roundCache}的缓存
     *
     * @param bitmap      原图
     * @param cornerRadii 圆角半径
     * @param cacheScope  缓存的scope范围
     * @return 生成的圆角图片
     */
    public final Bitmap roundCorners(Bitmap bitmap, float cornerRadii, Object cacheScope) {
        try {
            if (bitmap == null) {
                return null;
            }
            // Keyed by the source size and scope, so the output always matches the source
            // dimensions.
            BitmapCacheKey key = new BitmapCacheKey(bitmap.getWidth(), bitmap.getHeight(),
                    null, cacheScope, 4);
            Shader.TileMode tileMode;
            WeakValueMap<BitmapCacheKey, Bitmap> cache = roundCache;
            Object cachedBitmap = cache.get(key);
            if (cachedBitmap == null) {
                Bitmap newOne = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                if (newOne == null) {
                    cachedBitmap = null;
                } else {
                    cachedBitmap = newOne;
                    cache.put(key, newOne);
                }
            }
            Bitmap scaledBitmap = (Bitmap) cachedBitmap;
            Canvas canvas = new Canvas(scaledBitmap);
            // Cleared for the same reason as in captureView: the corners must end up transparent,
            // not show a previous result.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            Rect rect = rectLocal.get();
            rect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            RectF rectF = rectFLocal.get();
            rectF.set(rect);
            // The shader paints source pixels at their own coordinates; CLAMP only affects areas
            // outside the source, which the rectangle never reaches because it matches the source
            // size.
            BitmapShader paintShader = new BitmapShader(bitmap, tileMode = Shader.TileMode.CLAMP, tileMode);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setShader(paintShader);
            paint.setColor(Color.WHITE);
            // Only the rounded rectangle receives source pixels, e.g. radius 20 on a 100x100
            // bitmap leaves each corner's area outside a 20px quarter circle transparent.
            canvas.drawRoundRect(rectF, cornerRadii, cornerRadii, paint);
            canvas.setBitmap(null);
            return scaledBitmap;
        } catch (OutOfMemoryError oom) {
            return null;
        }
    }

    /**
     * Gives each thread its own Rect, created on that thread's first get.
     */
    public static final class RectThreadLocal extends ThreadLocal<Rect> {

        @Override
        public Rect initialValue() {
            return new Rect();
        }
    }

    /**
     * Gives each thread its own RectF, created on that thread's first get.
     */
    public static final class RectFThreadLocal extends ThreadLocal<RectF> {

        @Override
        public RectF initialValue() {
            return new RectF();
        }
    }
}
