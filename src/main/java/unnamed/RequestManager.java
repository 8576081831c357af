package unnamed;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.io.File;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Manages and starts image requests and follows lifecycle and connectivity events to stop,
 * start and restart them.
 */
public class RequestManager implements ComponentCallbacks2, LifecycleListener,
        RequestBuilderFactory<ImageRequestBuilder<Drawable>> {
    private static final ImageOptions DECODE_TYPE_BITMAP = ImageOptions
            .decodeTypeOf(Bitmap.class).autoClone();
    private static final ImageOptions DECODE_TYPE_GIF = ImageOptions.decodeTypeOf(GifDrawable.class).autoClone();
    private static final ImageOptions DOWNLOAD_ONLY_OPTIONS = ImageOptions.diskCacheStrategyOf(CacheStrategy
            .REMOTE_CACHEABLE).priority(Priority.LOW).skipMemoryCache(true);

    private final Runnable addSelfRunnable = new Runnable() {
        @Override
        public void run() {
            lifecycle.addListener(RequestManager.this);
        }
    };

    public final Lifecycle2 lifecycle;

    public final ImageLoader glide;

    private final CopyOnWriteArrayList<RequestListener<Object>> defaultRequestListeners;

    public final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @GuardedBy("this")
    private final TreeNode treeNode;

    @GuardedBy("this")
    private final TargetTracker targetTracker = new TargetTracker();

    @GuardedBy("this")
    private final RequestTracker requestTracker;

    @GuardedBy("this")
    private ImageOptions requestOptions;

    private boolean clearOnTrim;
    private final ConnectivityMonitor connectivityMonitor;

    public RequestManager(
            @NonNull ImageLoader imageLoader,
            @NonNull Lifecycle2 lifecycle,
            @NonNull TreeNode treeNode,
            @NonNull Context context) {
        this(
                imageLoader,
                lifecycle,
                treeNode,
                new RequestTracker(),
                imageLoader.getConnectivityMonitorFactory(),
                context);
    }

    public RequestManager(
            ImageLoader glide,
            Lifecycle2 lifecycle,
            TreeNode treeNode,
            RequestTracker requestTracker,
            ConnectivityMonitorFactory factory,
            Context context) {
        this.glide = glide;
        this.lifecycle = lifecycle;
        this.treeNode = treeNode;
        this.requestTracker = requestTracker;
        this.context = context;

        connectivityMonitor = factory.build(
                context.getApplicationContext(),
                new NetworkListener(requestTracker));

        if (Util.isOnMainThread()) {
            mainHandler.post(addSelfRunnable);
        } else {
            lifecycle.addListener(this);
        }
        lifecycle.addListener(connectivityMonitor);

        defaultRequestListeners = new CopyOnWriteArrayList<>(
                glide.getGlideContext().getDefaultRequestListeners());
        setRequestOptions(glide.getGlideContext().getDefaultRequestOptions());

        glide.registerRequestManager(this);
    }

    @Override
    public synchronized void onStart() {
        resumeRequests();
        targetTracker.onStart();
    }

    @Override
    public synchronized void onStop() {
        pauseRequests();
        targetTracker.onStop();
    }

    /**
     * Lifecycle callback that clears all tracked targets and requests.
     */
    @Override
    public synchronized void onDestroy() {
        targetTracker.onDestroy();
        for (Target<?> target : targetTracker.getAll()) {
            clear(target);
        }
        targetTracker.clear();
        requestTracker.clearAll();
        lifecycle.removeListener(this);
        lifecycle.removeListener(connectivityMonitor);
        mainHandler.removeCallbacks(addSelfRunnable);
        glide.unregisterRequestManager(this);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        // Do nothing.
    }

    @Override
    public void onLowMemory() {
        // Do nothing.
    }

    /**
     * Clears requests on moderate memory pressure when enabled.
     */
    @Override
    public void onTrimMemory(int level) {
        if (level == TRIM_MEMORY_MODERATE && clearOnTrim) {
            clearRequestsRecursive();
        }
    }

    @NonNull
    public synchronized RequestManager setDefaultRequestOptions(
            @NonNull ImageOptions requestOptions) {
        setRequestOptions(requestOptions);
        return this;
    }

    public RequestManager addDefaultRequestListener(RequestListener<Object> requestListener) {
        defaultRequestListeners.add(requestListener);
        return this;
    }

    public synchronized ImageOptions getDefaultRequestOptions() {
        return requestOptions;
    }

    public synchronized boolean isPaused() {
        return requestTracker.isPaused();
    }

    public synchronized void pauseRequests() {
        requestTracker.pauseRequests();
    }

    @NonNull
    public synchronized RequestManager mergeDefaultRequestOptions(
            @NonNull ImageOptions toMerge) {
        applyRequestOptions(toMerge);
        return this;
    }


    public synchronized void pauseRequestsRecursive() {
        pauseRequests();
        for (RequestManager requestManager : treeNode.getDescendants()) {
            requestManager.pauseRequests();
        }
    }

    public synchronized void clearRequests() {
        requestTracker.clearRequests();
    }

    public synchronized void resumeRequests() {
        requestTracker.resumeRequests();
    }

    @NonNull
    public <T> TransitionOptions<?, T> getTransitionOptions(Class<T> transcodeClass) {
        return glide.getGlideContext().getTransitionOptions(transcodeClass);
    }

    public synchronized void resumeRequestsRecursive() {
        Util.assertMainThread();
        resumeRequests();
        for (RequestManager requestManager : treeNode.getDescendants()) {
            requestManager.resumeRequests();
        }
    }

    public synchronized void clearRequestsRecursive() {
        clearRequests();
        for (RequestManager requestManager : treeNode.getDescendants()) {
            requestManager.clearRequests();
        }
    }

    public synchronized void setRequestOptions(@NonNull ImageOptions requestOptions) {
        this.requestOptions =
                requestOptions
                        .clone()
                        .lock();
    }

    private synchronized void applyRequestOptions(@NonNull ImageOptions requestOptions) {
        this.requestOptions = this.requestOptions.apply(requestOptions);
    }

    public synchronized void trackRequest(@NonNull Target<?> target, @NonNull Request2 request) {
        targetTracker.track(target);
        requestTracker.runRequest(request);
    }

    public synchronized boolean untrackRequest(@NonNull Target<?> target) {
        Request2 request = target.getRequest();
        if (request == null) {
            return true;
        } else if (requestTracker.removeRequest(request)) {
            targetTracker.untrack(target);
            target.setRequest(null);
            return true;
        } else {
            return false;
        }
    }

    private void clearRequest(@NonNull Target<?> target) {
        boolean isOwnedByUs = untrackRequest(target);
        Request2 request = target.getRequest();
        if (!isOwnedByUs && !glide.isTargetTracked(target) && request != null) {
            target.setRequest(null);
            request.clear();
        }
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder<Bitmap> asBitmap() {
        return asType(Bitmap.class).apply(DECODE_TYPE_BITMAP);
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder<GifDrawable> asGif() {
        return asType(GifDrawable.class).apply(DECODE_TYPE_GIF);
    }

    @SuppressWarnings("CheckResult")
    @CheckResult
    @NonNull
    public ImageRequestBuilder<File> asFile() {
        return asType(File.class).apply(DOWNLOAD_ONLY_OPTIONS);
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder<File> asFileFromCache() {
        return asType(File.class).apply(ImageOptions.onlyRetrieveFromCache(true));
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder<File> downloadOnly(@Nullable Object model) {
        return asFile().loadObject(model);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<Drawable> loadObject(@Nullable Object model) {
        return asDrawable().loadObject(model);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<Drawable> load(@Nullable String string) {
        return asDrawable().load(string);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<Drawable> loadBitmap(@Nullable Bitmap bitmap) {
        return asDrawable().loadBitmap(bitmap);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<Drawable> loadDrawable(@Nullable Drawable drawable) {
        return asDrawable().loadDrawable(drawable);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<Drawable> loadByteArray(@Nullable byte[] model) {
        return asDrawable().loadByteArray(model);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<Drawable> loadFile(@Nullable File file) {
        return asDrawable().loadFile(file);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<Drawable> loadResourceId(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return asDrawable().loadResourceId(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<Drawable> loadUri(@Nullable Uri uri) {
        return asDrawable().loadUri(uri);
    }

    @SuppressWarnings("CheckResult")
    @Override
    @Deprecated
    @CheckResult
    public ImageRequestBuilder<Drawable> loadUrl(@Nullable URL url) {
        return asDrawable().loadUrl(url);
    }

    public void clear(@NonNull View view) {
        clear(new ViewTarget(view));
    }

    public void clear(@Nullable final Target<?> target) {
        if (target == null) {
            return;
        }
        clearRequest(target);
    }

    public List<RequestListener<Object>> getDefaultRequestListeners() {
        return defaultRequestListeners;
    }

    public void setClearOnTrim(boolean clearOnTrim) {
        this.clearOnTrim = clearOnTrim;
    }

    public static class ViewTarget extends CustomViewTarget<View, Object> {
        public ViewTarget(@NonNull View view) {
            super(view);
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
        }

        @Override
        public void onResourceReady(
                @NonNull Object resource,
                @Nullable ImageTransition<? super Object> transition) {
        }

        @Override
        public void onResourceCleared(@Nullable Drawable placeholder) {
        }
    }

    public class NetworkListener implements ConnectivityMonitor.ConnectivityListener {
        @GuardedBy("RequestManager.this")
        private final RequestTracker requestTracker;

        public NetworkListener(@NonNull RequestTracker requestTracker) {
            this.requestTracker = requestTracker;
        }

        @Override
        public void onConnectivityChanged(boolean isConnected) {
            if (isConnected) {
                synchronized (RequestManager.this) {
                    requestTracker.restartRequests();
                }
            }
        }
    }

    @CheckResult
    @NonNull
    public <ResourceType> ImageRequestBuilder<ResourceType> asType(@NonNull Class<ResourceType> resourceClass) {
        return new ImageRequestBuilder<>(glide, this, resourceClass, context);
    }

    @NonNull
    @CheckResult
    public ImageRequestBuilder<Drawable> asDrawable() {
        return asType(Drawable.class);
    }

    @NonNull
    @Override
    public synchronized String toString() {
        return super.toString() + "{tracker=" + requestTracker + ", treeNode=" + treeNode + "}";
    }
}
