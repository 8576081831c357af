package unnamed;

import android.annotation.TargetApi;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

public class ImageLoadingInfo {
    private final ImageScaleType imageScaleType;
    private final String memoryCacheKey;
    private final ImageAware2 imageAware;
    private final Object extra;
    private final ImageDownloader downloader;
    private final boolean syncLoading;
    private final BitmapFactory.Options decodingOptions;
    private final String uri;
    private final String diskCacheKey;
    private final ViewScaleType viewScaleType;

    @TargetApi(value = 11)
    private void copyApi11Options(BitmapFactory.Options options, BitmapFactory.Options options2) {
        options2.inBitmap = options.inBitmap;
        options2.inMutable = options.inMutable;
    }

    private void copyOptions(BitmapFactory.Options options, BitmapFactory.Options options2) {
        options2.inDensity = options.inDensity;
        options2.inDither = options.inDither;
        options2.inInputShareable = options.inInputShareable;
        options2.inJustDecodeBounds = options.inJustDecodeBounds;
        options2.inPreferredConfig = options.inPreferredConfig;
        options2.inPurgeable = options.inPurgeable;
        options2.inSampleSize = options.inSampleSize;
        options2.inScaled = options.inScaled;
        options2.inScreenDensity = options.inScreenDensity;
        options2.inTargetDensity = options.inTargetDensity;
        options2.inTempStorage = options.inTempStorage;
        if (Build.VERSION.SDK_INT >= 10) {
            copyApi10Options(options, options2);
        }
        if (Build.VERSION.SDK_INT >= 11) {
            copyApi11Options(options, options2);
        }
    }

    public ViewScaleType getViewScaleType() {
        return viewScaleType;
    }

    public BitmapFactory.Options getDecodingOptions() {
        return decodingOptions;
    }

    public ImageScaleType getImageScaleType() {
        return imageScaleType;
    }

    public ImageAware2 getImageAware() {
        return imageAware;
    }

    public String getUri() {
        return uri;
    }

    public ImageDownloader getDownloader() {
        return downloader;
    }

    public Object getExtra() {
        return extra;
    }

    public boolean isSyncLoading() {
        return syncLoading;
    }

    public String getMemoryCacheKey() {
        return memoryCacheKey;
    }

    public String getDiskCacheKey() {
        return diskCacheKey;
    }

    @TargetApi(value = 10)
    private void copyApi10Options(BitmapFactory.Options options, BitmapFactory.Options options2) {
        options2.inPreferQualityOverSpeed = options.inPreferQualityOverSpeed;
    }

    public ImageLoadingInfo(String uri, String memoryCacheKey, String diskCacheKey, ImageAware2 imageAware, ViewScaleType viewScaleType, ImageDownloader imageDownloader, DisplayOptions displayOptions) {
        this.uri = uri;
        this.memoryCacheKey = memoryCacheKey;
        this.diskCacheKey = diskCacheKey;
        this.imageAware = imageAware;
        imageScaleType = displayOptions.getImageScaleType();
        this.viewScaleType = viewScaleType;
        downloader = imageDownloader;
        extra = displayOptions.getExtra();
        syncLoading = displayOptions.isSyncLoading();
        decodingOptions = new BitmapFactory.Options();
        copyOptions(displayOptions.getDecodingOptions(), decodingOptions);
    }


}
