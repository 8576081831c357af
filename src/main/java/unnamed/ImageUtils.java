package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片处理的工具类
 */

public final class ImageUtils {

    /**位图工具类*/
    public static final BitmapUtils INSTANCE = new BitmapUtils();

    /**
     * 位图工具类
     */
    public static final class BitmapUtils {

        private final boolean isEmpty(Bitmap bitmap) {
            return bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0;
        }

        private final boolean ensureDirectory(File file) {
            boolean fileExist = false;
            if (file != null) {
                if (file.exists()) {
                    if (file.isDirectory()) {
                        fileExist = true;
                    }
                } else {
                    fileExist = file.mkdirs();
                }
            }
            return fileExist;
        }

        private final boolean createNewFile(File file) {
            boolean ensureDir = true;
            if (file == null) {
                return false;
            }
            if (file.exists()) {
                ensureDir = file.delete();
            }
            if (ensureDir) {
                ensureDir = ensureDirectory(file.getParentFile());
                if (ensureDir) {
                    try {
                        return file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                        return false;
                    }
                }
            }
            return false;
        }

        private final boolean isBlank(String str) {
            if (str == null) {
                return true;
            }
            int L = str.length();
            for (int i = 0; i < L; i++) {
                if (!Character.isWhitespace(str.charAt(i))) {
                    return false;
                }
            }
            return true;
        }

        /**
         * 将位图压缩写入文件，isRecycled为true时写入后回收位图
         */
        private final boolean saveBitmap(Bitmap bitmap, File file, Bitmap.CompressFormat format, boolean isRecycled) {
            if (isEmpty(bitmap) || !createNewFile(file)) {
                return false;
            }
            boolean taken = false;
            try {
                BufferedOutputStream stream = new BufferedOutputStream(new FileOutputStream(file), 65536);
                try {
                    taken = bitmap.compress(format, 100, stream);
                    if (isRecycled && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    stream.close();
                    return taken;
                } catch (IOException e) {
                    e.printStackTrace();
                    stream.close();
                    return taken;
                } catch (Throwable th) {
                    stream.close();
                    throw th;
                }
            } catch (Throwable th2) {
                th2.printStackTrace();
                return taken;
            }
        }

        /**
         * 未指定时使用默认的模糊半径20与缩放比例0.3
         */
        public static Bitmap blurWithDefaults(BitmapUtils bitmapUtils, Context context, Bitmap bitmap, float f, float f2, int i, Object obj) {
            if ((i & 4) != 0) {
                f = 20.0f;
            }
            if ((i & 8) != 0) {
                f2 = 0.3f;
            }
            return bitmapUtils.blur(context, bitmap, f, f2);
        }

        private final File toFile(String path) {
            return isBlank(path) ? null : new File(path);
        }

        private final Bitmap roundCorners(Bitmap bitmap, float radius, int borderWidth, int borderColor, boolean needRecycle) {
            if (isEmpty(bitmap)) {
                return null;
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Paint mainPaint = new Paint(1);
            mainPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            Bitmap corners = Bitmap.createBitmap(width, height, bitmap.getConfig());
            Canvas canvas = new Canvas(corners);
            RectF bounds = new RectF(0.0f, 0.0f, (float) width, (float) height);
            bounds.inset(((float) borderWidth) / 2.0f, ((float) borderWidth) / 2.0f);
            canvas.drawRoundRect(bounds, radius, radius, mainPaint);
            if (borderWidth > 0) {
                mainPaint.setShader(null);
                mainPaint.setColor(borderColor);
                mainPaint.setStyle(Paint.Style.STROKE);
                mainPaint.setStrokeWidth((float) borderWidth);
                mainPaint.setStrokeCap(Paint.Cap.ROUND);
                canvas.drawRoundRect(bounds, radius, radius, mainPaint);
            }
            if (needRecycle && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return corners;
        }

        /**
         * 圆角位图显示
         * @param bitmap 位图
         * @param radius 圆角半径
         * @return 圆角图片
         */
        public final Bitmap roundCornersSimple(Bitmap bitmap, float radius) {
            return roundCorners(bitmap, radius, 0, 0, false);
        }

        /**
         * 利用RenderScript对图片做模糊处理
         * @param context 上下文对象
         * @param source 源图片
         * @param radius 模糊半径
         * @param scale 缩放比例
         * @return 模糊的图片
         */
        public final Bitmap blur(Context context, Bitmap source, float radius, float scale) {
            Bitmap bitmap = Bitmap.createScaledBitmap(source, Math.round(((float) source.getWidth()) * scale), Math.round(((float) source.getHeight()) * scale), false);
            Bitmap src = Bitmap.createBitmap(bitmap);
            RenderScript renderScript = RenderScript.create(context);
            ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            Allocation blurInput = Allocation.createFromBitmap(renderScript, bitmap);
            Allocation blurOutput = Allocation.createFromBitmap(renderScript, src);
            blur.setRadius(radius);
            blur.setInput(blurInput);
            blur.forEach(blurOutput);
            blurOutput.copyTo(src);
            blur.destroy();
            return src;
        }

        /**
         * 将位图保存到文件中
         * @param bitmap 位图图片
         * @param format 图片格式
         * @return 是否保存成功
         */
        public final boolean saveToFile(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
            return saveBitmap(bitmap, toFile(path), format, false);
        }

        /**
         * Drawable到Bitmap
         * @param drawable 待转换的Drawable
         * @return 转换后的位图
         */
        public final Bitmap drawableToBitmap(Drawable drawable, Integer defaultWidth, Integer defaultHeight) {
            if ((drawable instanceof BitmapDrawable) && ((BitmapDrawable) drawable).getBitmap() != null) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
            Bitmap bitmap = drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0 ? Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), drawable.getOpacity() != -1 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565) : Bitmap.createBitmap(defaultWidth != null ? defaultWidth.intValue() : 1, defaultHeight != null ? defaultHeight.intValue() : 1, drawable.getOpacity() != -1 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        }

        /**
         * 为位图图片添加遮罩层
         * @param context 上下文
         * @param bitmap 位图图片
         * @param drawRes 遮罩层的资源id
         */
        public final Bitmap applyMask(Context context, Bitmap bitmap, int drawRes) {
            if (bitmap == null) {
                return bitmap;
            }
            //为图片设置遮罩层
            Bitmap mask = scaleBitmap(BitmapFactory.decodeResource(context.getResources(), drawRes), bitmap.getWidth(), bitmap.getHeight());
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawBitmap(mask, 0.0f, 0.0f, paint);
            return bitmap;
        }

        /**
         * 缩放位图
         * @param bitmap 源位图
         * @param width 目标宽度
         * @param height 目标高度
         * @return 缩放结果
         */
        public final Bitmap scaleBitmap(Bitmap bitmap, float width, float height) {
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            float scaleWidth = width / ((float) bitmapWidth);
            float scaleHeight = height / ((float) bitmapHeight);
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);
            return Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
        }
    }
}
