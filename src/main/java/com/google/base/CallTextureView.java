/*
 * Scales a TextureView's content so a video of a given size fills the view with its aspect ratio
 * kept, cropping whatever overflows evenly around the center.
 */
package com.google.base;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.TextureView;

public class CallTextureView extends TextureView {
    private static final String TAG = CallTextureView.class.getSimpleName();

    public CallTextureView(Context context) {
        super(context);
    }

    /**
     * TextureView already stretches the video to the view's size, so the matrix only undoes that
     * stretch. For a 1080x1920 view and a 1920x1080 video, sx is 0.5625 and sy about 1.78, which
     * gives an x scale of about 3.16 and a y scale of 1.
     */
    public void centerCrop(int videoWidth, int videoHeight) {
        int width = getWidth();
        int height = getHeight();
        Matrix matrix = new Matrix();
        double sx = 1.0f * width / videoWidth;
        double sy = 1.0f * height / videoHeight;

        // 要保证是CENTER_CROP的效果，最小的放大倍数是宽高比中较大的那一个
        double s1 = Math.max(sx, sy);
        double s2 = s1 / sx;
        double s3 = s1 / sy;
        // 基于视图中点进行放大
        matrix.setScale((float)s2, (float)s3, width / 2, height / 2);
        setTransform(matrix);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public CallTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CallTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
