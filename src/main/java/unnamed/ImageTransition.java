package unnamed;

import com.bumptech.glide.request.transition.Transition;

/** The transition handed to {@link ImageTarget#onResourceReady(Object, ImageTransition)}: Glide's Transition. */
public interface ImageTransition<R> extends Transition<R> {
}
