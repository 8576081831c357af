/*
 * Draws a horizontal rounded progress bar: a rounded outline, an inset rounded fill whose right
 * edge follows progress/maxProgress, and diagonal stripes that are clipped to the fill.
 * applyAttributes reads colors, heights and starting values from XML before init builds the paints
 * from them. The setters update the matching paint and schedule a redraw. onMeasure caches the
 * measured width that onDraw uses for the bar's right end, and it fixes the view height at
 * circleHeight.
 */
package com.tools.base.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.tools.base.R;

/**
 * 圆角进度条控件
 */
public class WiFiProgressBar extends View {
    private static final int OUTLINE_COLOR = -0x1;
    private static final int PROGRESS_COLOR = -0x1;
    private static final int CIRCLE_COLOR = 0xFFD1F4DE;
    private static final int TEXT_COLOR = 0xFFffffff;
    private static final float CIRCLE_HEIGHT = 100;//默认圆形图片高度 100px
    private static final float PROGRESS_HEIGHT = 40;//默认进度高度 40px
    private static final float BAR_HEIGHT = 30;//默认当前值的线高 30px
    private static final float MAX_PROGRESS = 100;

    private int viewWidth;
    private int outlineColor = OUTLINE_COLOR;//外边框颜色
    private int progressColor = PROGRESS_COLOR;//进度颜色
    private int circleColor = CIRCLE_COLOR;//进度背景颜色
    private int textColor = TEXT_COLOR;//字体颜色
    private int textBgColor = 0x50ffffff;//字体背景颜色

    private float circleHeight = CIRCLE_HEIGHT;
    private float progressHeight = PROGRESS_HEIGHT;
    private float barHeight = BAR_HEIGHT;
    private float maxProgress = MAX_PROGRESS;
    /**
     * Stored as a float but set only from ints; getProgress truncates it back to int for drawing.
     */
    private float progress = 0;

    private Paint outlinePaint;
    private Paint progressPaint;
    private Paint bitmapPaint;
    private Paint linePaint;

    public WiFiProgressBar(Context context) {
        super(context);
        init(null);
    }

    public WiFiProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        applyAttributes(attrs);

        outlinePaint = new Paint();
        outlinePaint.setColor(outlineColor);
        outlinePaint.setAntiAlias(true);
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(this.progressColor);
        progressPaint.setStrokeWidth(2);
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint.setFilterBitmap(true);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(this.progressColor);
        linePaint.setStrokeWidth(15);
        // SRC_ATOP draws a stripe only where the offscreen layer already has pixels, and in onDraw
        // those pixels are the progress fill.
        linePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
    }


    public WiFiProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public WiFiProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    /**
     * obtainStyledAttributes also accepts the null set passed by the one-argument constructor, and
     * each getter then falls back to the field's current value. Dimensions are truncated to whole
     * pixels. The TypedArray must be recycled after reading.
     */
    private void applyAttributes(AttributeSet attributeSet) {
        final TypedArray attrs = getContext().obtainStyledAttributes(attributeSet,
                R.styleable.WiFiProgressBar);
        outlineColor = attrs.getColor(R.styleable.WiFiProgressBar_hProgress_outline_color, outlineColor);
        progressColor = attrs.getColor(R.styleable.WiFiProgressBar_hProgress_color, progressColor);
        circleColor = attrs.getColor(R.styleable.WiFiProgressBar_hProgress_circle_color, circleColor);
        textColor = attrs.getColor(R.styleable.WiFiProgressBar_hProgress_text_color, textColor);
        textBgColor = attrs.getColor(R.styleable.WiFiProgressBar_hProgress_text_bg_color, textBgColor);
        circleHeight = (int) attrs.getDimension(R.styleable.WiFiProgressBar_hProgress_circle_height, circleHeight);
        progressHeight = (int) attrs.getDimension(R.styleable.WiFiProgressBar_hProgress_height, progressHeight);
        barHeight = (int) attrs.getDimension(R.styleable.WiFiProgressBar_hProgress_bar_height, barHeight);
        progress = attrs.getInteger(R.styleable.WiFiProgressBar_hProgress_progress_bar, (int) progress);
        maxProgress = attrs.getInteger(R.styleable.WiFiProgressBar_hProgress_maxProgress, (int) maxProgress);
        attrs.recycle();
    }

    /**
     * Paints an opaque rounded rectangle on a transparent ARGB_8888 bitmap of the same size, then
     * draws the source with SRC_IN, so only source pixels inside the rounded shape remain.
     */
    private Bitmap toRoundedBitmap(Bitmap bitmap, float radius) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }


    public int getProgress() {
        return (int) progress;
    }

    /**
     * Scales both axes by 0.85 with filtering; a 200x100 source becomes 170x85.
     */
    public Bitmap shrinkBitmap(Bitmap source) {
        Matrix matrix = new Matrix();
        matrix.postScale(0.85f, 0.85f);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With the defaults (circleHeight 100, progressHeight 40, barHeight 30), h is 30, so the
        // bar spans y 30 to 70 and sits centred in the view; hBar is 5.
        float h = (circleHeight - progressHeight) / 2;
        float hBar = (progressHeight - barHeight) / 2;

        float left = circleHeight / 2;
        float right = viewWidth;
        // With the defaults left is 50, so barMarginLeft is 55 and the outline ends 50 px before
        // viewWidth.
        float barMarginLeft = left + hBar;
        float barMarginRight = right - left;

        float top = h;
        float bottom = h + progressHeight;

        RectF rectF = new RectF(left, top, barMarginRight, bottom);
        canvas.drawRoundRect(rectF, progressHeight / 2, progressHeight / 2, outlinePaint); //绘制外边框

        // The offscreen layer keeps the fill and stripes apart from the outline drawn before it,
        // so SRC_ATOP composites against the fill alone; restoreToCount merges the layer back.
        int count = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG |
                Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG);

        // For viewWidth 500, progress 50 of 100 and the defaults: 30 + 55 + (500 - 110 - 30) * 0.5
        // = 265. Progress 0 gives 85, and full progress gives 445, which is 5 px short of the
        // outline's right edge at 450.
        float right_ = barHeight + barMarginLeft + (right - barMarginLeft * 2 - barHeight) * getProgress() / (float) maxProgress;
        // The fill is inset by 2 px on the left, top and bottom so the outline shows around it.
        RectF rectFProgress = new RectF(left + 2, top + 2, right_, bottom - 2);
        canvas.drawRoundRect(rectFProgress, progressHeight / 2, progressHeight / 2, progressPaint); //绘制进度条

        // Uses the full view width, unlike the fill. At width 500 and half progress, nowWidth is
        // 250, so lines are drawn for i = 0, 30, ..., 240, nine in all. Each line slants 60 px
        // left from top to bottom and runs 10 px past both edges.
        float nowWidth = getWidth() * (getProgress() / (float) maxProgress);
        for (int i = 0; i < nowWidth; i = i + 30) {
            canvas.drawLine(barMarginLeft + i, -10, barMarginLeft + i - 60, getHeight() + 10, linePaint);
        }
        canvas.restoreToCount(count);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Takes the spec size whatever the mode, so wrap_content still gets the width the parent
        // offers; the height ignores the spec.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(viewWidth, (int) circleHeight);
    }

    /**
     * Doubles the width and scales the height by 1.1; a 200x100 source becomes 400x110.
     */
    public Bitmap stretchBitmap(Bitmap source) {
        Matrix matrix = new Matrix();
        matrix.postScale(2f, 1.1f);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * No redraw and no check against the current progress; the new maximum applies on the next
     * draw.
     */
    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public void setOutLineColor(int outLineColor) {
        this.outlineColor = outLineColor;
        outlinePaint.setColor(outLineColor);
        invalidate();
    }

    /**
     * Only the upper bound is checked, so negative values are accepted. postInvalidate lets this
     * be called from any thread; the color setters use invalidate, which must run on the UI
     * thread.
     */
    public void setProgress(int progress) {
        if (progress > maxProgress) {
            throw new RuntimeException("progress mast less than  mMaxProgress");
        }
        this.progress = progress;
        postInvalidate();
    }


    /**
     * The stripes and the fill take the same color.
     */
    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        linePaint.setColor(progressColor);
        progressPaint.setColor(this.progressColor);
        invalidate();
    }

}
