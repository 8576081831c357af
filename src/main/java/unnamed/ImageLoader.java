package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.util.Util;

import java.io.File;

/** The app's image loader: Glide, under the names its callers use. */
public final class ImageLoader {
    private ImageLoader() {
    }

    public static Requests with(@NonNull Context context) {
        return new Requests(Glide.with(context), context);
    }

    public static Requests with(@NonNull Activity activity) {
        return new Requests(Glide.with(activity), activity);
    }

    public static Requests with(@NonNull FragmentActivity activity) {
        return new Requests(Glide.with(activity), activity);
    }

    public static Requests with(@NonNull Fragment fragment) {
        return new Requests(Glide.with(fragment), fragment.requireContext());
    }

    @SuppressWarnings("deprecation")
    public static Requests with(@NonNull android.app.Fragment fragment) {
        return new Requests(Glide.with(fragment), fragment.getActivity());
    }

    public static Requests with(@NonNull View view) {
        return new Requests(Glide.with(view), view.getContext());
    }

    public static Requests withContext(@NonNull Context context) {
        return with(context);
    }

    public static Requests fromContext(@NonNull Context context) {
        return with(context);
    }

    public static Requests withActivity(@NonNull Activity activity) {
        return with(activity);
    }

    public static Requests withFragmentActivity(@NonNull FragmentActivity activity) {
        return with(activity);
    }

    public static Requests withFragment(@NonNull Fragment fragment) {
        return with(fragment);
    }

    public static Requests withSupportFragment(@NonNull Fragment fragment) {
        return with(fragment);
    }

    @SuppressWarnings("deprecation")
    public static Requests withFragment(@NonNull android.app.Fragment fragment) {
        return with(fragment);
    }

    public static Requests withView(@NonNull View view) {
        return with(view);
    }

    public static Requests fromView(@NonNull View view) {
        return with(view);
    }

    public static Glide get(@NonNull Context context) {
        return Glide.get(context);
    }

    @Nullable
    public static File getDefaultCacheDir(@NonNull Context context) {
        return Glide.getPhotoCacheDir(context);
    }

    @Nullable
    public static File getNamedCacheDir(@NonNull Context context, @NonNull String name) {
        return Glide.getPhotoCacheDir(context, name);
    }

    @SuppressWarnings("deprecation")
    public static void reset() {
        Glide.tearDown();
    }

    /** The requests of one context, fragment or view (Glide's RequestManager). */
    public static class Requests {
        private final com.bumptech.glide.RequestManager manager;
        private final Context context;

        Requests(com.bumptech.glide.RequestManager manager, Context context) {
            this.manager = manager;
            this.context = context;
        }

        public com.bumptech.glide.RequestManager getManager() {
            return manager;
        }

        public <T> Request<T> as(@NonNull Class<T> resourceClass) {
            return new Request<>(resourceClass, manager.as(resourceClass));
        }

        public Request<Drawable> asDrawable() {
            return new Request<>(Drawable.class, manager.asDrawable());
        }

        public Request<Bitmap> asBitmap() {
            return new Request<>(Bitmap.class, manager.asBitmap());
        }

        public Request<GifDrawable> asGif() {
            return new Request<>(GifDrawable.class, manager.asGif());
        }

        /** The icon in the other (animated) format. */
        public Request<GifDrawable> asAlternateFormat() {
            return asGif();
        }

        public Request<File> asFile() {
            return new Request<>(File.class, manager.asFile());
        }

        /** Fetches into the disk cache only. */
        public Request<File> asCacheRequest() {
            return new Request<>(File.class, manager.downloadOnly());
        }

        public Request<Drawable> load(@Nullable Object model) {
            return asDrawable().load(model);
        }

        public Request<Drawable> load(@Nullable String model) {
            return asDrawable().load(model);
        }

        public Request<Drawable> load(@Nullable @DrawableRes Integer resourceId) {
            return asDrawable().load(resourceId);
        }

        public Request<Drawable> load(@Nullable Drawable drawable) {
            return asDrawable().load(drawable);
        }

        public Request<Drawable> load(@Nullable Bitmap bitmap) {
            return asDrawable().load(bitmap);
        }

        public Request<Drawable> load(@Nullable Uri uri) {
            return asDrawable().load(uri);
        }

        public Request<Drawable> load(@Nullable File file) {
            return asDrawable().load(file);
        }

        public Request<Drawable> loadResource(@DrawableRes int resourceId) {
            return load(resourceId);
        }

        public Request<Drawable> loadPlaceholder(@DrawableRes int resourceId) {
            return load(resourceId);
        }

        public Request<Drawable> loadPlaceholder(@Nullable Drawable drawable) {
            return load(drawable);
        }

        public Request<Drawable> apply(@NonNull BaseRequestOptions<?> options) {
            return asDrawable().apply(options);
        }

        public Request<Drawable> withOptions(@NonNull BaseRequestOptions<?> options) {
            return apply(options);
        }

        public void pauseRequests() {
            manager.pauseRequests();
        }

        public void resumeRequests() {
            manager.resumeRequests();
        }

        public void clear(@NonNull View view) {
            manager.clear(view);
        }

        public void clear(@Nullable Target<?> target) {
            manager.clear(target);
        }

        /** Clears the memory cache on the main thread, the disk cache on any other thread. */
        public void clearCache() {
            Glide glide = Glide.get(context);
            if (Util.isOnMainThread()) {
                glide.clearMemory();
            } else {
                glide.clearDiskCache();
            }
        }
    }

    /** One image request (Glide's RequestBuilder) with the names its callers use. */
    public static class Request<T> extends RequestBuilder<T> {

        protected Request(@NonNull Class<T> transcodeClass, @NonNull RequestBuilder<?> other) {
            super(transcodeClass, other);
        }

        // ---- Glide's members, typed as Request so that chains keep the names below ----

        @NonNull
        @Override
        public Request<T> load(@Nullable Object model) {
            return (Request<T>) super.load(model);
        }

        @NonNull
        @Override
        public Request<T> load(@Nullable String string) {
            return (Request<T>) super.load(string);
        }

        @NonNull
        @Override
        public Request<T> load(@Nullable @DrawableRes Integer resourceId) {
            return (Request<T>) super.load(resourceId);
        }

        @NonNull
        @Override
        public Request<T> load(@Nullable Drawable drawable) {
            return (Request<T>) super.load(drawable);
        }

        @NonNull
        @Override
        public Request<T> load(@Nullable Bitmap bitmap) {
            return (Request<T>) super.load(bitmap);
        }

        @NonNull
        @Override
        public Request<T> load(@Nullable Uri uri) {
            return (Request<T>) super.load(uri);
        }

        @NonNull
        @Override
        public Request<T> load(@Nullable File file) {
            return (Request<T>) super.load(file);
        }

        @NonNull
        @Override
        public Request<T> apply(@NonNull BaseRequestOptions<?> requestOptions) {
            return (Request<T>) super.apply(requestOptions);
        }

        @NonNull
        @Override
        public Request<T> placeholder(@DrawableRes int resourceId) {
            return (Request<T>) super.placeholder(resourceId);
        }

        @NonNull
        @Override
        public Request<T> placeholder(@Nullable Drawable drawable) {
            return (Request<T>) super.placeholder(drawable);
        }

        @NonNull
        @Override
        public Request<T> error(@DrawableRes int resourceId) {
            return (Request<T>) super.error(resourceId);
        }

        @NonNull
        @Override
        public Request<T> error(@Nullable Drawable drawable) {
            return (Request<T>) super.error(drawable);
        }

        @NonNull
        @Override
        public Request<T> centerCrop() {
            return (Request<T>) super.centerCrop();
        }

        @NonNull
        @Override
        public Request<T> circleCrop() {
            return (Request<T>) super.circleCrop();
        }

        @NonNull
        @Override
        public Request<T> fitCenter() {
            return (Request<T>) super.fitCenter();
        }

        @NonNull
        @Override
        public Request<T> override(int width, int height) {
            return (Request<T>) super.override(width, height);
        }

        @NonNull
        @Override
        public Request<T> skipMemoryCache(boolean skip) {
            return (Request<T>) super.skipMemoryCache(skip);
        }

        @NonNull
        @Override
        public Request<T> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
            return (Request<T>) super.diskCacheStrategy(strategy);
        }

        @NonNull
        @Override
        public Request<T> dontAnimate() {
            return (Request<T>) super.dontAnimate();
        }

        @NonNull
        @Override
        public Request<T> transform(@NonNull Transformation<Bitmap> transformation) {
            return (Request<T>) super.transform(transformation);
        }

        @NonNull
        @Override
        @SafeVarargs
        @SuppressWarnings("varargs")
        public final Request<T> transform(@NonNull Transformation<Bitmap>... transformations) {
            return (Request<T>) super.transform(transformations);
        }

        @NonNull
        @Override
        public Request<T> transition(@NonNull TransitionOptions<?, ? super T> transitionOptions) {
            return (Request<T>) super.transition(transitionOptions);
        }

        @NonNull
        @Override
        public Request<T> listener(@Nullable RequestListener<T> requestListener) {
            return (Request<T>) super.listener(requestListener);
        }

        // ---- the names the callers use ----

        public Request<T> resize(int width, int height) {
            return override(width, height);
        }

        public Request<T> overrideSize(int width, int height) {
            return override(width, height);
        }

        public Request<T> size(int width, int height) {
            return override(width, height);
        }

        public Request<T> applyOptions(@NonNull BaseRequestOptions<?> options) {
            return apply(options);
        }

        public Request<T> options(@NonNull BaseRequestOptions<?> options) {
            return apply(options);
        }

        public Request<T> withOptions(@NonNull BaseRequestOptions<?> options) {
            return apply(options);
        }

        public Request<T> imageOptions(@NonNull BaseRequestOptions<?> options) {
            return apply(options);
        }

        /** Placeholder and error image from the given options. */
        public Request<T> placeholder(@NonNull BaseRequestOptions<?> options) {
            return apply(options);
        }

        public Request<T> error(@NonNull BaseRequestOptions<?> options) {
            return apply(options);
        }

        /** The default placeholder and error image. */
        public Request<T> placeholder() {
            return apply(ImageOptions2.defaultOptions());
        }

        /** Glide's default disk caching. */
        public Request<T> applyDefaultOptions() {
            return diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        }

        public Request<T> applyDefaults() {
            return applyDefaultOptions();
        }

        /** Caches the source and the result on disk. */
        public Request<T> cache() {
            return diskCacheStrategy(DiskCacheStrategy.ALL);
        }

        public Request<T> noAnimation() {
            return dontAnimate();
        }

        public Request<T> applyTransform(@NonNull Transformation<Bitmap> transformation) {
            return transform(transformation);
        }

        public Request<T> centerCrop(boolean crop) {
            return crop ? centerCrop() : this;
        }

        public Request<T> asCircle(boolean circle) {
            return circle ? circleCrop() : this;
        }

        /** Low-version devices: no memory cache. */
        public Request<T> compatMode(boolean compat) {
            return skipMemoryCache(compat);
        }

        public <Y extends Target<T>> Y intoTarget(@NonNull Y target) {
            return into(target);
        }

        @NonNull
        @Override
        public ViewTarget<ImageView, T> into(@NonNull ImageView view) {
            return super.into(view);
        }
    }
}
