package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;

import com.nostra13.universalimageloader.core.LoadAndDisplayImageTask;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;

public final class PostProcessTask implements Runnable {

    private static final String POST_PROCESS_LOG_FORMAT = "PostProcess image before displaying [%s]";

    private final Bitmap bitmap;
    private final CacheRequest request;
    private final ImageLoadingInfo2 imageLoadingInfo;
    private final Handler handler;

    public PostProcessTask(ImageLoadingInfo2 imageLoadingInfo, Bitmap bitmap, CacheRequest request_, Handler handler) {
        this.imageLoadingInfo = imageLoadingInfo;
        this.bitmap = bitmap;
        this.request = request_;
        this.handler = handler;
    }

    @Override
    public void run() {
        ImageLoaderLog.debug(POST_PROCESS_LOG_FORMAT, request.path);
        Bitmap processedBitmap = request.transformer.getPostProcessor().process(bitmap);
        DisplayBitmapTask displayBitmapTask = new DisplayBitmapTask(processedBitmap, request, imageLoadingInfo,
                LoadedFrom.MEMORY_CACHE);
        LoadAndDisplayImageTask.runTask(displayBitmapTask, request.transformer.isSyncLoading(), handler, imageLoadingInfo);
    }
}
