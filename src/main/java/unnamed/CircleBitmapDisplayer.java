package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

public class CircleBitmapDisplayer implements BitmapDisplayer {

    public final Integer strokeColor;
    public final float strokeWidth;


    /**
     * Creates {@link CircleBitmapDisplayer}. Bitmap will be fit into
     * ImageView on which it's displayed.
     */
    public CircleBitmapDisplayer() {
        this(null);
    }

    /**
     * Creates {@link CircleBitmapDisplayer}. Bitmap will be fit into
     * ImageView on which it's displayed.
     *
     * @param strokeColor Border color for image
     */
    public CircleBitmapDisplayer(Integer strokeColor) {
        this(strokeColor, 0);
    }

    /**
     * Creates {@link CircleBitmapDisplayer}. Bitmap will be fit into
     * ImageView on which it's displayed.
     *
     * @param strokeColor Border color for image
     * @param strokeWidth Stroke width for border
     */
    public CircleBitmapDisplayer(Integer strokeColor, float strokeWidth) {
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
    }

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        if (imageAware instanceof ImageViewAware) {
            CircleDrawable circle = new CircleDrawable(bitmap, strokeColor, strokeWidth);
            imageAware.setImageDrawable(circle);
        } else {
            throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
        }
    }

    /**
     * Actually creates round image
     */
    public static class CircleDrawable extends Drawable {
        public float radius;
        public float borderRadius;

        public final RectF
                drawRect = new RectF();
        public final RectF bitmapRect;
        public final Paint bitmapPaint;

        public final float borderWidth;
        public final Paint borderPaint;

        public final BitmapShader shader;

        public CircleDrawable(Bitmap bitmap, Integer strokeColor, float strokeWidth) {
            radius = Math.min(bitmap.getWidth(), bitmap.getHeight()) / 2;

            shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

            bitmapRect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());

            bitmapPaint = new Paint();
            bitmapPaint.setAntiAlias(true);
            bitmapPaint.setShader(shader);
            bitmapPaint.setFilterBitmap(true);
            bitmapPaint.setDither(true);

            if (strokeColor == null) {
                this.borderPaint = null;

            } else {
                this.borderPaint = new Paint();
                borderPaint.setStyle(Paint.Style.STROKE);
                borderPaint.setColor(strokeColor);
                borderPaint.setStrokeWidth(strokeWidth);
                borderPaint.setAntiAlias(true);
            }
            this.borderWidth = strokeWidth;
            borderRadius = radius - (strokeWidth / 2);
        }

        @Override
        public void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);

            drawRect.set(0, 0, bounds.width(), bounds.height());
            radius = Math.min(bounds.width(), bounds.height()) / 2;
            borderRadius = radius - borderWidth / 2;

            final Matrix shaderMatrix = new Matrix();
            shaderMatrix.setRectToRect(bitmapRect, drawRect, Matrix.ScaleToFit.FILL);
            shader.setLocalMatrix(shaderMatrix);
        }

        @Override
        public void draw(Canvas canvas) {
            canvas.drawCircle(radius, radius, radius, bitmapPaint);
            if (borderPaint != null) {
                canvas.drawCircle(radius, radius, borderRadius, borderPaint);
            }
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }

        @Override
        public void setAlpha(int alpha) {
            bitmapPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter cf) {
            bitmapPaint.setColorFilter(cf);
        }
    }
}
