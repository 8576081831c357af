package unnamed;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/** A Glide RequestListener whose callbacks name the target as an {@link ImageTarget} (null for other targets). */
public abstract class ImageLoadListener<R> implements RequestListener<R> {

    public abstract boolean onLoadFailed(@Nullable GlideException e, Object model, ImageTarget<R> target, boolean isFirstResource);

    public abstract boolean onResourceReady(R resource, Object model, ImageTarget<R> target, DataSource dataSource, boolean isFirstResource);

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<R> target, boolean isFirstResource) {
        return onLoadFailed(e, model, target instanceof ImageTarget ? (ImageTarget<R>) target : null, isFirstResource);
    }

    @Override
    public boolean onResourceReady(R resource, Object model, Target<R> target, DataSource dataSource, boolean isFirstResource) {
        return onResourceReady(resource, model, target instanceof ImageTarget ? (ImageTarget<R>) target : null, dataSource, isFirstResource);
    }
}
