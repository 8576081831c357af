/*
 * Clips a ConstraintLayout and its children to a rounded rectangle by painting a mask path into
 * one offscreen layer and compositing the content over it with SRC_IN. The constructor reads
 * per-corner radii from the RoundImageView attributes, falling back to the shared imgRadius.
 * onSizeChanged rebuilds the path for the new size; autoCircle or corners set in code replace the
 * attribute radii at that point.
 */
package com.wk.wallpaper.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.wk.wallpaper.R;

import org.jetbrains.annotations.NotNull;

public class RoundConstraintLayout extends ConstraintLayout {

    /**
     * Covers the whole view; set in onSizeChanged and used as the bounds of both layers in draw.
     */
    private RectF bounds;
    private Path path;
    /**
     * Eight values, x and y per corner, in the order top-left, top-right, bottom-right,
     * bottom-left, as Path.addRoundRect expects.
     */
    private float[] radii;
    private final Paint contentPaint = new Paint();
    private final Paint maskPaint = new Paint();

    private boolean customCorners = false;
    /**
     * Copied into radii once in the constructor, so writing these public fields later does not
     * change the shape.
     */
    public float radius;
    public float topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius;

    private boolean autoCircle = false;

    public RoundConstraintLayout(@NonNull @NotNull Context context) {
        this(context, null);
    }

    public RoundConstraintLayout(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundConstraintLayout(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //获取自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        radius = typedArray.getDimension(R.styleable.RoundImageView_imgRadius, 0);
        topLeftRadius = typedArray.getDimension(R.styleable.RoundImageView_imgTopLeftRadius, radius);
        topRightRadius = typedArray.getDimension(R.styleable.RoundImageView_imgTopRightRadius, radius);
        bottomLeftRadius = typedArray.getDimension(R.styleable.RoundImageView_imgBottomLeftRadius, radius);
        bottomRightRadius = typedArray.getDimension(R.styleable.RoundImageView_imgBottomRightRadius, radius);
        typedArray.recycle();

        /**
         * 创建路径
         */
        path = new Path();

        /**
         * 实例化RectF,用来确定圆角矩形的范围
         */
        bounds = new RectF();

        /**
         * 创建圆角数组（左上、右上、右下、左下）
         */
        radii = new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius};

        /**
         * 创建圆角内容画笔
         */
        contentPaint.setAntiAlias(true);  //抗锯齿
        contentPaint.setDither(true);     //防抖动
        contentPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));   //只保留遮罩内的内容
        /**
         * 创建圆角遮罩画笔
         */
        maskPaint.setAntiAlias(true);  //抗锯齿
        maskPaint.setDither(true);     //防抖动
        maskPaint.setColor(Color.BLACK);
    }

    /**
     * 绘制
     */
    @Override
    public void draw(Canvas canvas) {
        // The first layer receives the mask; the second layer uses contentPaint, so when it is
        // restored SRC_IN keeps its content only where the mask is opaque.
        canvas.saveLayer(bounds, maskPaint, Canvas.ALL_SAVE_FLAG);
        canvas.drawPath(path, maskPaint);
        canvas.saveLayer(bounds, contentPaint, Canvas.ALL_SAVE_FLAG);
        // super.draw paints the background and the children into the content layer, so both are
        // clipped.
        super.draw(canvas);
        canvas.restore();
    }

    /**
     * Set only through setCorners and applied on the next onSizeChanged.
     */
    private int customTopLeft, customTopRight, customBottomLeft, customBottomRight;

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        path.reset();
        //确定矩形大小，四个圆角
        bounds.set(0, 0, w, h);
        if (autoCircle) {
            // Uses half the width for every corner; integer division drops odd pixels, e.g. w 101
            // gives 50.
            radii = new float[]{w / 2, w / 2, w / 2, w / 2, w / 2, w / 2, w / 2, w / 2};
        } else if (customCorners) {
            // Repacks the custom values into the corner order that addRoundRect expects.
            radii = new float[]{customTopLeft, customTopLeft, customTopRight, customTopRight, customBottomRight, customBottomRight, customBottomLeft, customBottomLeft};
        }
        path.addRoundRect(bounds, radii, Path.Direction.CW);
    }

    /**
     * Argument order differs from the radii order: the left corners come first, then the right.
     * The values take effect only when the size next changes.
     */
    public void setCorners(int topLeft, int bottomLeft, int topRight, int bottomRight) {
        customCorners = true;
        customBottomLeft = bottomLeft;
        customTopLeft = topLeft;
        customTopRight = topRight;
        customBottomRight = bottomRight;
    }

    /**
     * Takes priority over custom corners, and also takes effect only on the next onSizeChanged.
     */
    public void setAutoCircle(boolean autoCircle) {
        this.autoCircle = autoCircle;
    }

    public void setCusCorner(int radius) {
        customCorners = true;
        setCorners(radius, radius, radius, radius);
    }
}
