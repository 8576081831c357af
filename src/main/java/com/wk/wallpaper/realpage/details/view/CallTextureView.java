/*
 * A TextureView that can transform its content so a video fills the whole view without distortion,
 * cropping the axis that overflows and keeping the crop centred.
 */
package com.wk.wallpaper.realpage.details.view;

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
     * Takes the larger of the two view-to-video ratios, then scales each axis relative to its own
     * ratio. Example: a 1080x1920 view with a 1920x1080 video gives xScale 0.5625 and yScale about
     * 1.78, so x is stretched about 3.16 times and y stays at 1, around the pivot (540, 960). Both
     * video sizes must be non-zero.
     */
    public void scaleToFill(int videoWidth, int videoHeight) {
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        Matrix matrix = new Matrix();
        double xScale = viewWidth * 1f / videoWidth;
        double yScale = viewHeight * 1f / videoHeight;
        double scale = Math.max(xScale, yScale);
        matrix.setScale((float) (scale / xScale), (float) (scale / yScale),
                viewWidth / 2,
                viewHeight / 2);
        //center alignment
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
