package unnamed;

import com.bumptech.glide.request.RequestOptions;

/** The default placeholder (the common placeholder image) for list images. */
public final class ImageOptions2 {
    private ImageOptions2() {
    }

    public static int defaultPlaceholder() {
        return com.wk.wallpaper.R.drawable.icon_common_placeholder;
    }

    public static int defaultDrawable() {
        return defaultPlaceholder();
    }

    public static int placeholderOptions() {
        return defaultPlaceholder();
    }

    public static int defaultImage() {
        return defaultPlaceholder();
    }

    /** Options with the default placeholder and error image. */
    public static RequestOptions defaultOptions() {
        return new ImageOptions().placeholder(defaultPlaceholder()).error(defaultPlaceholder());
    }

    public static RequestOptions create() {
        return defaultOptions();
    }
}
