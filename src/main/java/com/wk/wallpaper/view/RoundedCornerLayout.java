/*
 * Rounds the corners of a FrameLayout by drawing the whole view into a fresh offscreen bitmap and
 * then erasing the corners with a cached alpha mask. The radius is fixed at 15 dp, converted to
 * pixels in init. draw allocates the offscreen bitmap on every call and rebuilds the mask only
 * when the canvas size changes.
 */
package com.wk.wallpaper.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

public class RoundedCornerLayout extends FrameLayout {
    private float cornerRadius;
    private Paint layerPaint, clearPaint;
    private Bitmap maskBitmap;
    private static final float CORNER_RADIUS = 15;

    public RoundedCornerLayout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RoundedCornerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RoundedCornerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        // Converts 15 dp to pixels, e.g. 30 px at a display density of 2.
        cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CORNER_RADIUS, context.getResources().getDisplayMetrics());
        layerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // DST_OUT erases destination pixels wherever the source bitmap is opaque.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        // 确保可以绘制
        setWillNotDraw(false);
    }

    private Bitmap createMask(int width, int height) {
        // 创建遮罩位图
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        canvas.drawRect(0, 0, width, height, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        RectF rectF = new RectF(0, 0, width, height);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        return bitmap;
    }

    @Override
    public void draw(Canvas canvas) {
        // 创建一个离屏位图用于绘制
        Bitmap offscreenBitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas offscreenCanvas = new Canvas(offscreenBitmap);

        // 绘制子视图到离屏位图
        super.draw(offscreenCanvas);

        // 创建遮罩位图
        if (maskBitmap == null || maskBitmap.getWidth() != canvas.getWidth() || maskBitmap.getHeight() != canvas.getHeight()) {
            // The cached mask is reused until the canvas width or height changes.
            maskBitmap = createMask(canvas.getWidth(), canvas.getHeight());
        }

        // 绘制遮罩位图到离屏画布，设置绘制模式为 DST_OUT，这样遮罩周围的区域会被清除
        offscreenCanvas.drawBitmap(maskBitmap, 0, 0, clearPaint);

        // 将离屏位图绘制到原始画布上
        canvas.drawBitmap(offscreenBitmap, 0, 0, layerPaint);
    }
}
