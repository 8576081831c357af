package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/** The default transformation (center crop) and transition (cross fade) of list images. */
public final class ImageTransforms {
    private ImageTransforms() {
    }

    public static Transformation<Bitmap> defaultTransform() {
        return new CenterCrop();
    }

    public static Transformation<Bitmap> defaults() {
        return defaultTransform();
    }

    public static DrawableTransitionOptions crossFade() {
        return DrawableTransitionOptions.withCrossFade();
    }

    public static DrawableTransitionOptions defaultTransition() {
        return crossFade();
    }
}
