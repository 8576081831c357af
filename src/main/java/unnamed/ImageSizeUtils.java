package unnamed;

import android.opengl.GLES10;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;

public final class ImageSizeUtils {
    private static final int DEFAULT_MAX_SIZE = 2048;

    private static ImageSize MAX_BITMAP_SIZE;

    static {
        int[] maxTextureSize = new int[1];
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxTextureSize, 0);
        int maxBitmapDimension = Math.max(maxTextureSize[0], DEFAULT_MAX_SIZE);
        MAX_BITMAP_SIZE = new ImageSize(maxBitmapDimension, maxBitmapDimension);
    }

    private ImageSizeUtils() {
    }

    public static float computeScale(ImageSize srcSize, ImageSize targetSize, ViewScaleType viewScaleType, boolean powerOf2Scale) {
        int srcWidth = srcSize.getWidth();
        int srcHeight = srcSize.getHeight();
        int targetWidth = targetSize.getWidth();
        int targetHeight = targetSize.getHeight();

        int destWidth;
        int destHeight;

        float widthScale = srcWidth / (float) targetWidth;
        float heightScale = srcHeight / (float) targetHeight;
        if (viewScaleType == ViewScaleType.FIT_INSIDE && widthScale >= heightScale || viewScaleType == ViewScaleType.CROP && widthScale < heightScale) {
            destWidth = targetWidth;
            destHeight = (int) (srcHeight / widthScale);
        } else {
            destWidth = (int) (srcWidth / heightScale);
            destHeight = targetHeight;
        }
        float scale = 1;
        if (!powerOf2Scale && destWidth < srcWidth && destHeight < srcHeight
                || powerOf2Scale && destWidth != srcWidth && destHeight != srcHeight) {
            scale = destWidth / (float) srcWidth;
        }
        return scale;
    }

    private static int adjustSampleSize(int width, int height, int initSimpleSize, boolean approximateSizeByPowerOf2) {
        int maxWidth = MAX_BITMAP_SIZE.getWidth();
        int maxHeight = MAX_BITMAP_SIZE.getHeight();
        int simpleSize = initSimpleSize;
        while (width / simpleSize > maxWidth || height / simpleSize > maxHeight) {
            if (approximateSizeByPowerOf2) {
                simpleSize *= 2;
            } else {
                simpleSize++;
            }
        }
        return simpleSize;
    }

    /**
     * 根据原图尺寸和目标尺寸计算解码用的 inSampleSize，结果不小于 1，且解码后的尺寸不超过最大位图尺寸。
     * */
    public static int computeSampleSize(ImageSize srcSize, ImageSize targetSize, ViewScaleType viewScaleType, boolean powerOf2Scale) {
        int srcWidth = srcSize.getWidth();
        int srcHeight = srcSize.getHeight();
        int targetWidth = targetSize.getWidth();
        int targetHeight = targetSize.getHeight();

        int scale = 1;
        switch (viewScaleType) {
            case FIT_INSIDE:
                if (powerOf2Scale) {
                    int halfWidth = srcWidth / 2;
                    int halfHeight = srcHeight / 2;
                    while (halfWidth / scale > targetWidth || halfHeight / scale > targetHeight) { // ||
                        scale *= 2;
                    }
                } else {
                    scale = Math.max(srcWidth / targetWidth, srcHeight / targetHeight); // max
                }
                break;
            case CROP:
                if (powerOf2Scale) {
                    int halfWidth = srcWidth / 2;
                    int halfHeight = srcHeight / 2;
                    while (halfWidth / scale > targetWidth && halfHeight / scale > targetHeight) { // &&
                        scale *= 2;
                    }
                } else {
                    scale = Math.min(srcWidth / targetWidth, srcHeight / targetHeight); // min
                }
                break;
        }

        if (scale < 1) {
            scale = 1;
        }
        scale = adjustSampleSize(srcWidth, srcHeight, scale, powerOf2Scale);

        return scale;
    }

    public static ImageSize defineTargetSize(ImageAware imageAware, ImageSize defaultTextureSize) {
        int width = imageAware.getWidth();
        if (width <= 0) width = defaultTextureSize.getWidth();

        int height = imageAware.getHeight();
        if (height <= 0) height = defaultTextureSize.getHeight();

        return new ImageSize(width, height);
    }

    public static int computeMinSampleSize(ImageSize srcSize) {
        int srcWidth = srcSize.getWidth();
        int srcHeight = srcSize.getHeight();
        int targetWidth = MAX_BITMAP_SIZE.getWidth();
        int targetHeight = MAX_BITMAP_SIZE.getHeight();

        return Math.max((int) Math.ceil(srcWidth / (float) targetWidth), (int) Math.ceil(srcHeight / (float) targetHeight));
    }
}
