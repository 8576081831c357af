package unnamed;

/** Whether the local-media scanner is still reading the device's videos. */
public final class VideoLoadState {
    public static volatile boolean isLoading = false;

    private VideoLoadState() {
    }
}
