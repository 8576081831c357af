package unnamed;

/** Default images of list items. */
public final class ImageDefaults {
    private ImageDefaults() {
    }

    public static int placeholder() {
        return ImageOptions2.defaultPlaceholder();
    }
}
