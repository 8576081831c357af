/*
 * Fits TextureView content to cover the view without distortion by applying a centered scale
 * matrix computed from the view and content sizes.
 */
package com.wk.wallpapersdk.media;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.TextureView;

public class FullTextureView extends TextureView {

    private static final String TAG = FullTextureView.class.getSimpleName();

    public FullTextureView(Context context) {
        super(context);
    }

    // Scales the content so it covers the whole view, centered.
    public void scaleToFill(int contentWidth, int contentHeight) {
        int width = this.getWidth();
        int height = this.getHeight();
        Matrix matrix = new Matrix();
        // TextureView already stretches content to the view, so these ratios measure that stretch;
        // e.g. a 1080x1920 view with 1920x1080 content gives scaleX 0.5625 and scaleY about 1.78.
        double scaleX = (double)((float)width * 1.0F / (float)contentWidth);
        double scaleY = (double)((float)height * 1.0F / (float)contentHeight);
        double max = Math.max(scaleX, scaleY);
        // The larger ratio over each axis ratio undoes the stretch: here X scales by about 3.16
        // and Y by 1, cropping the sides evenly around the center.
        matrix.setScale((float)(max / scaleX), (float)(max / scaleY), (float)(width / 2), (float)(height / 2));
        this.setTransform(matrix);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public FullTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
