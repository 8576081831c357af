package unnamed;

import android.view.Surface;
import android.view.SurfaceHolder;

/**
 * A video player for the live wallpaper and its preview (VideoPlayer2 plays through MediaPlayer).
 * The callers' names (setDataSource, start, pause, resume, stop, reset, release, isPlaying) go to
 * the engine's own members; start prepares a newly set source first.
 */
public abstract class VideoPlayer {
    protected String dataSource;
    protected boolean prepared;
    protected VideoSizeListener videoSizeListener;
    private boolean sourceChanged;

    public interface VideoSizeListener {
        void onVideoSizeChanged(int width, int height);
    }

    public abstract long getDuration();

    public abstract void start4();

    public abstract void pause2();

    public abstract boolean isPrepared();

    public abstract void release2();

    public abstract void setVolume(float left, float right);

    public abstract void stop2();

    public abstract void reset2();

    public abstract void setSurface(Surface surface);

    public abstract void setDisplay(SurfaceHolder holder);

    public abstract boolean isPlaying2();

    public abstract void prepare();

    public void setVideoSizeListener(VideoSizeListener listener) {
        this.videoSizeListener = listener;
    }

    public void setDataSource(String path) {
        this.dataSource = path;
        this.sourceChanged = true;
    }

    public void start() {
        if (sourceChanged) {
            sourceChanged = false;
            prepare();
        } else {
            start4();
        }
    }

    public void resume() {
        start4();
    }

    public void pause() {
        pause2();
    }

    public void stop() {
        stop2();
    }

    public void reset() {
        reset2();
        sourceChanged = dataSource != null;
    }

    public void release() {
        release2();
    }

    public boolean isPlaying() {
        return isPlaying2();
    }
}
