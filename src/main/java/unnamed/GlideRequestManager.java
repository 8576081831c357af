/*
 * Narrows the return types of the base request manager so that chained calls stay on
 * ImageRequestBuilder and GlideRequestManager instead of the base types. Nearly every override
 * only delegates to the base method and casts the result. These casts succeed only when the base
 * returns an ImageRequestBuilder or this manager. The as() override builds an ImageRequestBuilder
 * directly from the inherited loader, context and this manager. Default options are converted to
 * ImageRequestOptions before they reach the base class.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.io.File;
import java.net.URL;

public class GlideRequestManager extends BaseRequestManager {

    public GlideRequestManager(@NonNull ImageLoader imageLoader,
                               @NonNull RequestTracker requestTracker,
                               @NonNull RequestLifecycle lifecycle,
                               @NonNull Context context) {
        super(imageLoader,requestTracker,lifecycle,context);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<Drawable> asDrawable() {
        // The runtime check covers only the ImageRequestBuilder class, not its type argument; a
        // base builder of any other class throws ClassCastException here.
        return (ImageRequestBuilder<Drawable>) super.asDrawable();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<Drawable> load(@Nullable Object obj) {
        return (ImageRequestBuilder<Drawable>) super.load(obj);
    }

    @Override
    public void setDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        // Options already of the subclass type are passed through as given. Any other
        // RequestOptions are copied onto a new ImageRequestOptions with apply(), so only
        // ImageRequestOptions reach the base setter.
        if(requestOptions instanceof ImageRequestOptions){
            super.setDefaultRequestOptions(requestOptions);
        } else {
            super.setDefaultRequestOptions(new ImageRequestOptions().apply(requestOptions));
        }
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<Drawable> load(@Nullable byte[] obj) {
        return (ImageRequestBuilder<Drawable>) super.load(obj);
    }

    @NonNull
    @Override
    public GlideRequestManager addDefaultRequestListener(RequestListener<Object> listener) {
        // The cast keeps the fluent chain typed as this class and holds when the base returns the
        // manager itself.
        return (GlideRequestManager) super.addDefaultRequestListener(listener);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<Drawable> load(@Nullable Bitmap obj) {
        return (ImageRequestBuilder<Drawable>) super.load(obj);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<Drawable> load(@Nullable Uri obj) {
        return (ImageRequestBuilder<Drawable>) super.load(obj);
    }

    @NonNull
    @Override
    public synchronized GlideRequestManager applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        return (GlideRequestManager) super.applyDefaultRequestOptions(requestOptions);
    }

    @NonNull
    @Override
    public synchronized GlideRequestManager applyRequestOptions(@NonNull RequestOptions requestOptions) {
        return (GlideRequestManager) super.applyRequestOptions(requestOptions);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<Drawable> load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (ImageRequestBuilder<Drawable>) super.load(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<Drawable> load(@Nullable Drawable obj) {
        return (ImageRequestBuilder<Drawable>) super.load(obj);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<Drawable> load(@Nullable String obj) {
        return (ImageRequestBuilder<Drawable>) super.load(obj);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<File> asFile() {
        return (ImageRequestBuilder<File>) super.asFile();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<Bitmap> asBitmap() {
        return (ImageRequestBuilder<Bitmap>) super.asBitmap();
    }

    /**
     * The URL overload is deprecated and, unlike the other loads, makes no non-null promise about
     * its result.
     */
    @CheckResult
    @Deprecated
    @Override
    public ImageRequestBuilder<Drawable> load(@Nullable URL obj) {
        return (ImageRequestBuilder<Drawable>) super.load(obj);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<Drawable> load(@Nullable File obj) {
        return (ImageRequestBuilder<Drawable>) super.load(obj);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<GifDrawable> asGif() {
        return (ImageRequestBuilder<GifDrawable>) super.asGif();
    }

    @CheckResult
    @NonNull
    @Override
    public <ResourceType> ImageRequestBuilder<ResourceType> as(
            @NonNull Class<ResourceType> resourceClass) {
        // Always builds a new builder from the inherited imageLoader and context fields, passing
        // this manager as the owning request manager.
        return new ImageRequestBuilder<>(this.imageLoader, this, resourceClass, this.context);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<File> download(@Nullable Object obj) {
        // Both download variants yield File builders, so the result is a file rather than a
        // decoded image.
        return (ImageRequestBuilder<File>) super.download(obj);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<File> download() {
        return (ImageRequestBuilder<File>) super.download();
    }
}
