package unnamed;

/**
 * Interface for video player controls.
 */
public interface VideoPlayerControls {
    void play();
    void pauseVideo();
    void stopVideo();
    void setMuted(boolean muted);
    void release();
}
