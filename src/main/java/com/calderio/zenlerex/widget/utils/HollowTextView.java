package com.calderio.zenlerex.widget.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.wk.theme.R;

@SuppressLint({"AppCompatCustomView"})
public final class HollowTextView extends TextView {
    private Canvas bgCanvas;
    private BitmapDrawable backgroundDrawable;
    private Bitmap bgBitmap;
    private RectF bounds;
    private Bitmap maskBitmap;
    private Canvas maskCanvas;
    private Paint maskPaint;
    private int color;
    private int bgCornerRadius = 10;
    private boolean selected = true;
    private Paint hollowPaint;

    public HollowTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, -1);
    }

    public HollowTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        readAttributes(attributeSet, defStyleAttr);
        initPaints();
    }

    private final void readAttributes(AttributeSet attributeSet, int defStyleAttr) {
        if (attributeSet == null) {
            return;
        }
        TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.HollowTextView, defStyleAttr, 0);
        this.color = obtainStyledAttributes.getColor(0, -1);
        this.bgCornerRadius = obtainStyledAttributes.getDimensionPixelOffset(2, 0);
        this.selected = obtainStyledAttributes.getBoolean(3, true);
        this.backgroundDrawable = (BitmapDrawable) obtainStyledAttributes.getDrawable(1);
        obtainStyledAttributes.recycle();
    }

    private final void initPaints() {
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        paint.setAntiAlias(true);
        this.maskPaint = paint;
        if (hasBitmap()) {
            PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(this.color, PorterDuff.Mode.SRC_IN);
            this.hollowPaint = new Paint();
            this.hollowPaint.setColorFilter(porterDuffColorFilter);
            this.hollowPaint.setAntiAlias(true);
            return;
        }
        this.hollowPaint = new Paint();
        this.hollowPaint.setColor(this.color);
        this.hollowPaint.setAntiAlias(true);
    }

    private final boolean hasBitmap() {
        BitmapDrawable bitmapDrawable = this.backgroundDrawable;
        return (bitmapDrawable != null && (bitmapDrawable == null ? null : bitmapDrawable.getBitmap()) != null);
    }

    private final void drawBackground(Canvas canvas) {
        if (hasBitmap()) {
            Rect rect = new Rect(0, 0, getWidth(), getHeight());
            BitmapDrawable bitmapDrawable = this.backgroundDrawable;
            Bitmap drawBitmap = null;
            Bitmap sourceBitmap = bitmapDrawable == null ? null : bitmapDrawable.getBitmap();
            Rect sourceRect = new Rect(0, 0, sourceBitmap == null ? 0 : sourceBitmap.getWidth(), sourceBitmap == null ? 0 : sourceBitmap.getHeight());
            if (canvas == null) {
                return;
            }
            BitmapDrawable currentDrawable = this.backgroundDrawable;
            if (currentDrawable != null) {
                drawBitmap = currentDrawable.getBitmap();
            }
            canvas.drawBitmap(drawBitmap, sourceRect, rect, this.hollowPaint);
            return;
        }
        int radius = this.bgCornerRadius;
        if (radius <= 0) {
            if (canvas == null) {
                return;
            }
            canvas.drawColor(this.color);
            return;
        }
        if (canvas != null) {
            canvas.drawRoundRect(this.bounds, radius, radius, this.hollowPaint);
        }
    }

    // Text is drawn into the mask bitmap and cut out of the background bitmap.
    @Override // android.widget.TextView, android.view.View
    public void onDraw(Canvas canvas) {
        if (this.selected && this.maskCanvas != null && this.bgCanvas != null && this.bgBitmap != null && this.maskBitmap != null) {
            this.maskCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            super.onDraw(this.maskCanvas);
            drawBackground(this.bgCanvas);
            int saveLayer = canvas.saveLayer(0.0f, 0.0f, getMeasuredWidth(), getMeasuredHeight(), null);
            canvas.drawBitmap(this.bgBitmap, 0.0f, 0.0f, (Paint) null);
            canvas.drawBitmap(this.maskBitmap, 0.0f, 0.0f, this.maskPaint);
            canvas.restoreToCount(saveLayer);
            return;
        }
        super.onDraw(canvas);
    }

    @Override // android.view.View
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != 0 && h != 0) {
            Bitmap createBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
            this.bgBitmap = createBitmap;
            this.bgCanvas = new Canvas(createBitmap);
            Bitmap createBitmap2 = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
            this.maskBitmap = createBitmap2;
            this.maskCanvas = new Canvas(createBitmap2);
            this.bounds = new RectF(0.0f, 0.0f, getWidth(), getHeight());
        }
    }

    public final void setBackgroundDrawable(BitmapDrawable bitmapDrawable) {
        this.backgroundDrawable = bitmapDrawable;
    }

    public final void setBgCornerRadius(int radius) {
        this.bgCornerRadius = radius;
    }

    public final void setHollowBackgroundColor(int color) {
        if (hasBitmap()) {
            PorterDuffColorFilter filter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
            if (this.hollowPaint == null) {
                return;
            }
            this.hollowPaint.setColorFilter(filter);
        } else {
            if (this.hollowPaint == null) {
                return;
            }
            this.hollowPaint.setColor(color);
        }
    }

    public final void setSelectState(boolean selected) {
        if (this.selected != selected) {
            this.selected = selected;
            invalidate();
        }
    }
}
