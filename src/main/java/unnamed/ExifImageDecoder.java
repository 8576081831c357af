package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.io.IOException;
import java.io.InputStream;

/**
 * ExifImageDecoder
 */
public class ExifImageDecoder implements BitmapDecoder {
    public static final String ERROR_NO_IMAGE_STREAM = "No stream for image [%s]";
    public static final String ERROR_CANT_DECODE_IMAGE = "Image can't be decoded [%s]";
    public static final String LOG_SUBSAMPLE_IMAGE = "Subsample original image (%1$s) to %2$s (scale = %3$d) [%4$s]";
    public static final String LOG_SCALE_IMAGE = "Scale subsampled image (%1$s) to %2$s (scale = %3$.5f) [%4$s]";
    public static final String LOG_ROTATE_IMAGE = "Rotate image on %1$d° [%2$s]";
    public static final String LOG_FLIP_IMAGE = "Flip image horizontally [%s]";

    public final boolean loggingEnabled;

    public ExifImageDecoder(boolean loggingEnabled) {
        this.loggingEnabled = loggingEnabled;
    }

    /**
     * Decodes image from URI into {@link Bitmap}. Image is scaled close to incoming {@linkplain ImageAware2
     * target size} during decoding (depend on incoming parameters).
     *
     */
    @Override
    public Bitmap decode(ImageLoadingInfo imageLoadingInfo) throws IOException {
        Bitmap decodedBitmap;
        ImageInfo2 imageInfo;

        InputStream imageStream = getImageStream(imageLoadingInfo);
        if (imageStream == null) {
            ImageLog.error(ERROR_NO_IMAGE_STREAM, imageLoadingInfo.getUri());
            return null;
        }
        try {
            imageInfo = defineImageSizeAndRotation(imageStream, imageLoadingInfo);
            imageStream = resetStream(imageStream, imageLoadingInfo);
            BitmapFactory.Options decodingOptions = prepareDecodingOptions(imageInfo.imageSize, imageLoadingInfo);
            decodedBitmap = BitmapFactory.decodeStream(imageStream, null, decodingOptions);
        } finally {
            IoUtils.closeQuietly(imageStream);
        }

        if (decodedBitmap == null) {
            ImageLog.error(ERROR_CANT_DECODE_IMAGE, imageLoadingInfo.getUri());
        } else {
            decodedBitmap = considerExactScaleAndOrientatiton(decodedBitmap, imageLoadingInfo, imageInfo.exifInfo.rotation,
                    imageInfo.exifInfo.flipHorizontal);
        }
        return decodedBitmap;
    }

    public InputStream resetStream(InputStream imageStream, ImageLoadingInfo imageLoadingInfo) throws IOException {
        if (imageStream.markSupported()) {
            try {
                imageStream.reset();
                return imageStream;
            } catch (IOException ignored) {
            }
        }

        IoUtils.closeQuietly(imageStream);
        return getImageStream(imageLoadingInfo);
    }

    /**
     * 获取输入流
     */
    public InputStream getImageStream(ImageLoadingInfo imageLoadingInfo) throws IOException {
        return imageLoadingInfo.getDownloader().getStream(imageLoadingInfo.getMemoryCacheKey(), imageLoadingInfo.getExtra());
    }

    /**
     * Decodes image borders only (define image size) to calculate sample size and get EXIF information.
     *
     */
    public ImageInfo2 defineImageSizeAndRotation(InputStream imageStream, ImageLoadingInfo imageLoadingInfo)
            throws IOException {
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        bmOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(imageStream, null, bmOptions);
        String imageUri = imageLoadingInfo.getMemoryCacheKey();
        ExifInfo exif;
        if (imageLoadingInfo.isSyncLoading() && isJpegFile(imageUri, bmOptions.outMimeType)) {
            exif = readExifInfo(imageUri);
        } else {
            exif = new ExifInfo();
        }

        ImageAware2 imageSize = new ImageAware2(bmOptions.outWidth, bmOptions.outHeight, exif.rotation);
        return new ImageInfo2(imageSize, exif);
    }

    private boolean isJpegFile(String imageUri, String mimeType) {
        return "image/jpeg".equalsIgnoreCase(mimeType) && ImageDownloader.Scheme.ofUri(imageUri) == ImageDownloader.Scheme.FILE;
    }

    /**
     * Reads exif of file. For JPEG only.
     */
    public ExifInfo readExifInfo(String imageUri) {
        int rotation = 0;
        boolean flip = false;
        try {
            ExifInterface exifInterface = new ExifInterface(ImageDownloader.Scheme.FILE.crop(imageUri));
            switch (exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_TRANSVERSE:
                    rotation = 90;
                    flip = true;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    rotation = 180;
                    flip = true;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
                case ExifInterface.ORIENTATION_TRANSPOSE:
                    rotation = 270;
                    flip = true;
                    break;
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                    flip = true;
                    break;
            }
        } catch (IOException e) {
            ImageLog.warn("Can't read EXIF tags from file [%s]", imageUri);
        }
        return new ExifInfo(rotation, flip);
    }

    /**
     * Prepare options for image decoding
     *
     */
    public BitmapFactory.Options prepareDecodingOptions(ImageAware2 imageSize, ImageLoadingInfo imageLoadingInfo) {
        ImageScaleType scaleType = imageLoadingInfo.getImageScaleType();
        int scale;
        if (scaleType == ImageScaleType.NONE) {
            scale = 1;
        } else if (scaleType == ImageScaleType.NONE_SAFE) {
            scale = ImageSizeUtils.computeMinSampleSize(imageSize);
        } else {
            ImageAware2 targetSize = imageLoadingInfo.getImageAware();
            boolean powerOf2 = scaleType == ImageScaleType.IN_SAMPLE_POWER_OF_2;
            scale = ImageSizeUtils.computeSampleSize(imageSize, targetSize, imageLoadingInfo.getViewScaleType(), powerOf2);
        }
        if (scale > 1 && loggingEnabled) {
            ImageLog.debug(LOG_SUBSAMPLE_IMAGE, imageSize, imageSize.subsampledBy(scale), scale, imageLoadingInfo.getUri());
        }

        BitmapFactory.Options decodingOptions = imageLoadingInfo.getDecodingOptions();
        decodingOptions.inSampleSize = scale;
        return decodingOptions;
    }

    /**
     * Creates {@linkplain Bitmap} using incoming parameters
     */
    public Bitmap considerExactScaleAndOrientatiton(Bitmap subsampledBitmap, ImageLoadingInfo imageLoadingInfo,
                                                    int rotation, boolean flipHorizontal) {
        Matrix m = new Matrix();
        // Scale to exact size if need
        ImageScaleType scaleType = imageLoadingInfo.getImageScaleType();
        if (scaleType == ImageScaleType.EXACTLY || scaleType == ImageScaleType.EXACTLY_STRETCHED) {
            ImageAware2 srcSize = new ImageAware2(subsampledBitmap.getWidth(), subsampledBitmap.getHeight(), rotation);
            float scale = ImageSizeUtils.computeScale(srcSize, imageLoadingInfo.getImageAware(),
                    imageLoadingInfo.getViewScaleType(), scaleType == ImageScaleType.EXACTLY_STRETCHED);
            if (Float.compare(scale, 1f) != 0) {
                m.setScale(scale, scale);

                if (loggingEnabled) {
                    ImageLog.debug(LOG_SCALE_IMAGE, srcSize, srcSize.scaledBy(scale), scale, imageLoadingInfo.getUri());
                }
            }
        }
        // Flip bitmap if need
        if (flipHorizontal) {
            m.postScale(-1, 1);

            if (loggingEnabled) {
                ImageLog.debug(LOG_FLIP_IMAGE, imageLoadingInfo.getUri());
            }
        }
        // Rotate bitmap if need
        if (rotation != 0) {
            m.postRotate(rotation);

            if (loggingEnabled) {
                ImageLog.debug(LOG_ROTATE_IMAGE, rotation, imageLoadingInfo.getUri());
            }
        }

        Bitmap finalBitmap = Bitmap
                .createBitmap(subsampledBitmap, 0, 0, subsampledBitmap.getWidth(), subsampledBitmap.getHeight(), m, true);
        if (finalBitmap != subsampledBitmap) {
            subsampledBitmap.recycle();
        }
        return finalBitmap;
    }

    public static class ImageInfo2 {

        public final ImageAware2 imageSize;
        public final ExifInfo exifInfo;

        public ImageInfo2(ImageAware2 imageSize, ExifInfo exifInfo) {
            this.imageSize = imageSize;
            this.exifInfo = exifInfo;
        }
    }

    public static class ExifInfo {

        public final int rotation;
        public final boolean flipHorizontal;

        public ExifInfo() {
            this.rotation = 0;
            this.flipHorizontal = false;
        }

        public ExifInfo(int rotation, boolean flipHorizontal) {
            this.rotation = rotation;
            this.flipHorizontal = flipHorizontal;
        }
    }
}
