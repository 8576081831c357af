package unnamed;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

public class VideoPlayer2 extends VideoPlayer {
    private MediaPlayer mediaPlayer;
    private static final int MSG_PREPARE = 2;
    private static final int MSG_STOP = 4;
    private static final int MSG_START = MSG_STOP * 2;
    private static final int MSG_PAUSE = MSG_START * 2;
    private static final int MSG_RELEASE = MSG_PAUSE * 2;
    private Handler handler;
    private static final String EMPTY = "";
    private static final int MSG_SEEK_START = MSG_RELEASE * 2;
    private static final int MSG_RESET = MSG_SEEK_START * 2;

    private HandlerThread handlerThread = new HandlerThread(StringDecoder.decrypt(""));

    public static Handler getHandler(VideoPlayer2 videoPlayer) {
        return videoPlayer.handler;
    }

    public static MediaPlayer getMediaPlayer(VideoPlayer2 videoPlayer) {
        return videoPlayer.mediaPlayer;
    }

    @Override
    public long getDuration() {
        MediaPlayer mediaPlayer = this.mediaPlayer;

        return mediaPlayer != null ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public void start4() {
        handler.sendEmptyMessage(MSG_START);
    }

    private MediaPlayer.OnPreparedListener onPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            prepared = true;
            getHandler(VideoPlayer2.this).sendEmptyMessage(MSG_START);
        }
    };

    // Loops playback: on completion the player seeks back to the start
    private MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            getHandler(VideoPlayer2.this).sendEmptyMessage(MSG_SEEK_START);
        }
    };

    private MediaPlayer.OnErrorListener onErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            return false;
        }
    };


    public VideoPlayer2() {

        handlerThread.start();

        handler = new PlayerHandler(handlerThread.getLooper());

        mediaPlayer = new MediaPlayer();

        mediaPlayer.setOnPreparedListener(onPreparedListener);
        mediaPlayer.setOnCompletionListener(onCompletionListener);
        mediaPlayer.setOnErrorListener(onErrorListener);

        mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                if (videoSizeListener != null) {
                    videoSizeListener.onVideoSizeChanged(width, height);
                }
            }
        });
    }

    @Override
    public void pause2() {
        handler.sendEmptyMessage(MSG_PAUSE);
    }

    public class PlayerHandler extends Handler {
        public PlayerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PREPARE:
                    if (getMediaPlayer(VideoPlayer2.this) != null) {
                        try {
                            getMediaPlayer(VideoPlayer2.this).setDataSource(dataSource);
                            getMediaPlayer(VideoPlayer2.this).prepareAsync();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case MSG_STOP:
                    if (getMediaPlayer(VideoPlayer2.this) != null && getMediaPlayer(VideoPlayer2.this).isPlaying()) {
                        getMediaPlayer(VideoPlayer2.this).stop();
                    }
                    break;
                case MSG_RELEASE:
                    if (getMediaPlayer(VideoPlayer2.this) != null) {
                        getMediaPlayer(VideoPlayer2.this).release();
                        prepared = false;
                    }
                    break;
                case MSG_START:
                    if (getMediaPlayer(VideoPlayer2.this) != null && isPrepared()) {
                        getMediaPlayer(VideoPlayer2.this).start();
                    }
                    break;
                case MSG_SEEK_START:
                    if (getMediaPlayer(VideoPlayer2.this) != null) {
                        try {
                            getMediaPlayer(VideoPlayer2.this).seekTo(0);
                            getMediaPlayer(VideoPlayer2.this).start();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case MSG_PAUSE:
                    if (getMediaPlayer(VideoPlayer2.this) != null && getMediaPlayer(VideoPlayer2.this).isPlaying()) {
                        getMediaPlayer(VideoPlayer2.this).pause();
                    }
                    break;
                case MSG_RESET:
                    if (getMediaPlayer(VideoPlayer2.this) != null) {
                        try {
                            if (isPlaying2()) {
                                getMediaPlayer(VideoPlayer2.this).stop();
                            }
                            getMediaPlayer(VideoPlayer2.this).reset();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        prepared = false;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean isPrepared() {
        return prepared;
    }

    @Override
    public void release2() {
        handler.sendEmptyMessage(MSG_RELEASE);
    }

    @Override
    public void setVolume(float left, float right) {
        mediaPlayer.setVolume(left, right);
    }

    @Override
    public void stop2() {
        handler.sendEmptyMessage(MSG_STOP);
    }

    @Override
    public void reset2() {
        handler.sendEmptyMessage(MSG_RESET);
    }

    @Override
    public void setSurface(Surface surface) {
        mediaPlayer.setSurface(surface);
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        mediaPlayer.setDisplay(holder);
    }

    @Override
    public boolean isPlaying2() {
        try {
            return this.mediaPlayer != null && isPrepared() ? this.mediaPlayer.isPlaying() : false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void prepare() {
        if (TextUtils.isEmpty(dataSource)) {
            return;
        }
        handler.sendEmptyMessage(MSG_PREPARE);
    }
}
