package unnamed;

/** Whether the local-media scanner is still reading the device's images. */
public final class ImageLoadState {
    public static volatile boolean isLoading = false;

    private ImageLoadState() {
    }
}
