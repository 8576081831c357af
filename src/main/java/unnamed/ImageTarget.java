package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** A Glide CustomTarget whose subclasses receive the resource with an {@link ImageTransition}. */
public abstract class ImageTarget<T> extends CustomTarget<T> {

    public ImageTarget() {
        super();
    }

    public ImageTarget(int width, int height) {
        super(width, height);
    }

    public abstract void onResourceReady(@NonNull T resource, @Nullable ImageTransition<? super T> transition);

    @SuppressWarnings("unchecked")
    @Override
    public final void onResourceReady(@NonNull T resource, @Nullable Transition<? super T> transition) {
        onResourceReady(resource, transition instanceof ImageTransition ? (ImageTransition<? super T>) transition : null);
    }
}
