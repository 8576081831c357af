/*
 * Clips a RelativeLayout's children to a rounded rectangle using two offscreen layers: a mask path
 * drawn with maskPaint, and a content layer composited over it with SRC_IN. Radii and a mask
 * colour come from the RoundLayout attributes, and the path is rebuilt in onSizeChanged.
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
import android.widget.RelativeLayout;

import com.wk.wallpaper.R;

/**
 * 基于Xfermode的圆角布局
 */
public class RoundRelativeLayout extends RelativeLayout {
    private RectF bounds;
    private Path path;
    /**
     * Filled once from the attributes; later changes to the public radius fields have no effect on
     * it.
     */
    private float[] radii;
    private final Paint contentPaint = new Paint();
    private final Paint maskPaint = new Paint();
    public float radius;
    public float topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius;

    /**
     * Used as the mask fill; with SRC_IN only its alpha decides which content is kept.
     */
    private int backColor;

    public RoundRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //获取自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundLayout);
        radius = typedArray.getDimension(R.styleable.RoundLayout_radius, 0);
        topLeftRadius = typedArray.getDimension(R.styleable.RoundLayout_topLeftRadius, radius);
        topRightRadius = typedArray.getDimension(R.styleable.RoundLayout_topRightRadius, radius);
        bottomLeftRadius = typedArray.getDimension(R.styleable.RoundLayout_bottomLeftRadius, radius);
        bottomRightRadius = typedArray.getDimension(R.styleable.RoundLayout_bottomRightRadius, radius);
        backColor = typedArray.getColor(R.styleable.RoundLayout_backColor, Color.WHITE);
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
        maskPaint.setColor(backColor);
    }

    /**
     * 绘制
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        // Overrides dispatchDraw rather than draw, so only the children are clipped and the
        // layout's own background is drawn unclipped before this runs.
        canvas.saveLayer(bounds, maskPaint, Canvas.ALL_SAVE_FLAG);
        canvas.drawPath(path, maskPaint);
        canvas.saveLayer(bounds, contentPaint, Canvas.ALL_SAVE_FLAG);
        // Clears the new content layer to fully transparent before the children paint into it.
        canvas.drawARGB(0, 0, 0, 0);
        super.dispatchDraw(canvas);
        // The first restore composites the children onto the mask; the second writes the result to
        // the real canvas.
        canvas.restore();
        canvas.restore();
    }

    //宽或者高发生变化的时候调用此方法
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        path.reset();

        //确定矩形大小，四个圆角
        bounds.set(0, 0, w, h);

        // Uses the constructor's radii, so only the rectangle changes size, never the corner
        // shape.
        path.addRoundRect(bounds, radii, Path.Direction.CW);
    }

}
