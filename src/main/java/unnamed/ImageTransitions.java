package unnamed;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/** Transitions of images. */
public final class ImageTransitions {
    private ImageTransitions() {
    }

    public static DrawableTransitionOptions crossFade() {
        return DrawableTransitionOptions.withCrossFade();
    }
}
