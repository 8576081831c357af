/*
 * Plays one looping video URL at a time with an IjkMediaPlayer, drawn into a TextureView inside an
 * inflated layout that also holds a play button and top and bottom mask views. initView builds the
 * player and wires its listeners. Each new SurfaceTexture gets a Surface handed to the player, and
 * each video size report center-crops the texture. play and playUrl reset the player and prepare
 * it asynchronously; onPrepared then runs the load-complete callback, applies any pause requested
 * meanwhile, and reveals the texture and optionally the masks. The locked and paused flags, shared
 * by the control methods, decide whether pause and resume act.
 */
package com.google.base;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.RomUtils;
import com.google.base.data.WallPaperSourceBean;

import java.util.Objects;

import tv.danmaku.ijk.media.player.AbstractMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class VideoPlayView extends ConstraintLayout {
    private CallTextureView textureView;
    private ImageView playButton;
    private AbstractMediaPlayer mediaPlayer;
    /**
     * While true, pause, resume and pauseIfAllowed return at once; lockPlayback and
     * setLockedAndPause still pause.
     */
    private boolean locked;
    /**
     * Remembered so onPrepared can pause a player whose pause was requested before preparation
     * finished.
     */
    private boolean paused;
    private WallPaperSourceBean.RecordsBean record;
    private View maskTop, maskBottom;
    private boolean maskVisible = false;
    private VideoStateListener stateListener;
    private Runnable loadCompleteCallback;
    /**
     * Sent with the listener callbacks. Only play sets it, so playRecord and playUrl keep the
     * earlier index.
     */
    private int recordIndex;
    private int pendingPosition;
    /**
     * Held so it can be released when a new SurfaceTexture replaces it.
     */
    private Surface playerSurface;

    public VideoPlayView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    /**
     * Same crop as CallTextureView. For a 1080x2400 view and a 720x1280 video, sx is 1.5 and sy
     * 1.875, so x is scaled by 1.25 and y by 1. That gives a width of 1350 pixels, with 135 cut
     * from each side.
     */
    private void centerCropTexture(double videoWidth, double videoHeight) {
        int width = textureView.getWidth();
        int height = textureView.getHeight();
        int centerX = width / 2;
        int centerY = height / 2;

        Matrix matrix = new Matrix();
        double sx = 1.0f * width / videoWidth;
        double sy = 1.0f * height / videoHeight;
        double s1 = Math.max(sx, sy);
        double s2 = s1 / sx;
        double s3 = s1 / sy;
        matrix.setScale((float)s2, (float)s3, centerX, centerY);

        textureView.setTransform(matrix);
    }

    private void initView(Context context) {
        inflate(context, R.layout.fragment_video_player, this);
        textureView = findViewById(R.id.video_player_textureview);
        playButton = findViewById(R.id.btn_play);
        maskTop = findViewById(R.id.view_mask_top);
        maskBottom = findViewById(R.id.view_mask_bottom);
        // 设置播放器
        mediaPlayer = new IjkMediaPlayer();

        // 设置视频大小变化监听
        mediaPlayer.setOnVideoSizeChangedListener(
            (player, width, height, sarNum, sarDen) -> onVideoSizeChanged(player, width,
                height, sarNum, sarDen));
        // 设置播放器使用的TextureView
        textureView.setSurfaceTextureListener(getSurfaceTextureListener());
        // 设置播放器监听
        mediaPlayer.setOnPreparedListener((player) -> onPrepared(player));
        // Returning true reports the error to the player as handled.
        mediaPlayer.setOnErrorListener((player, what, extra) -> {
            if (stateListener != null) {
                stateListener.onError(what, "播放错误");
            }
            return true;
        });
        mediaPlayer.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
                // Without a listener the info event is left unhandled.
                if (stateListener == null) return false;
                switch (what) {
                    case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                        stateListener.onBufferingStart(recordIndex);
                        break;
                    case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                        stateListener.onBufferingEnd(recordIndex);
                        break;
                    case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                        stateListener.onFirstFrame(recordIndex);
                        break;
                    // Error codes that arrive through the info callback go to onError with the
                    // same message the error listener uses.
                    case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                    case MediaPlayer.MEDIA_ERROR_IO:
                    case MediaPlayer.MEDIA_ERROR_MALFORMED:
                    case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                    case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                    case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
                        stateListener.onError(what, "播放错误");
                        break;

                    case 10004:
                        stateListener.onVideoRenderingStart(recordIndex);
                        break;
                    case 10005:
                        stateListener.onAudioRenderingStart(recordIndex);
                        break;
                }

                // Every info event is reported as unhandled, including those forwarded above.
                return false;
            }
        });
    }

    private void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int width, int height, int sarNum, int sarDen) {
        // Only the pixel size is used; the sample aspect ratio is ignored.
        centerCropTexture(width, height);
    }

    private TextureView.SurfaceTextureListener getSurfaceTextureListener() {
        return new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                try {
                    // The previous Surface is released before the new texture is wrapped, so at
                    // most one is held.
                    if (playerSurface != null) {
                        playerSurface.release();
                    }
                    playerSurface = new Surface(surface);
                    mediaPlayer.setSurface(playerSurface);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                // do nothing
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Alpha 0 hides the view until onPrepared or resume sets it back to 1. Returning
                // true lets the TextureView release the SurfaceTexture.
                textureView.setAlpha(0);
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                // do nothing
            }
        };
    }

    private void showTexture() {
        textureView.setAlpha(1);
    }

    private void showMasks() {
        maskBottom.setVisibility(VISIBLE);
        maskTop.setVisibility(VISIBLE);
    }

    private void onPrepared(IMediaPlayer player) {
        // The load-complete callback runs before the pause and reveal steps below.
        runLoadCompleteCallback();

        // A pause requested while the player was preparing takes effect only now.
        if (paused) {
            mediaPlayer.pause();
        }

        // On Huawei ROMs the texture is revealed 50 ms later; on others it is revealed at once.
        if (RomUtils.isHuawei()) {
            textureView.postDelayed(this::showTexture, 50);
        } else {
            textureView.setAlpha(1);
        }

        // Masks appear 150 ms after preparation, and only when setMaskVisible(true) was called.
        if (maskVisible) {
            textureView.postDelayed(this::showMasks, 150);
        }
    }

    private void runLoadCompleteCallback() {
        if (loadCompleteCallback != null) {
            loadCompleteCallback.run();
        }
    }

    private void clearState() {}

    public void play(WallPaperSourceBean.RecordsBean record, int recordIndex) {
        // Record and index are stored before the URL check, so an empty URL updates them but
        // leaves the player untouched.
        this.record = record;
        this.recordIndex = recordIndex;
        String url = record.getSourceUrl();
        if (TextUtils.isEmpty(url)) return;

        clearState();

        // reset returns the player to its idle state, which setDataSource requires after earlier
        // use.
        mediaPlayer.reset();

        try {
            // 设置循环播放
            mediaPlayer.setLooping(true);
            mediaPlayer.setDataSource(getContext().getApplicationContext(), Uri.parse(url));
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            // A failed setup still runs the load-complete callback, so the caller hears back.
            runLoadCompleteCallback();
        }
    }

    /**
     * Unlike play, this leaves recordIndex unchanged.
     */
    public void playRecord(WallPaperSourceBean.RecordsBean record) {
        this.record = record;
        playUrl(record.getSourceUrl());
    }

    public void playUrl(String url) {
        if (TextUtils.isEmpty(url)) return;

        clearState();

        mediaPlayer.reset();

        try {
            // 设置循环播放
            mediaPlayer.setLooping(true);
            mediaPlayer.setDataSource(getContext().getApplicationContext(), Uri.parse(url));
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            runLoadCompleteCallback();
        }

        // Masks are hidden while loading, and onPrepared shows them again if maskVisible is set.
        maskTop.setVisibility(GONE);
        maskBottom.setVisibility(GONE);
    }

    public boolean isPlayingRecord(WallPaperSourceBean.RecordsBean record) {
        // True only for an equal record while the player is actually playing.
        return Objects.equals(record, this.record) && mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public long getDuration() {
        return mediaPlayer != null ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void pause() {
        if (locked) return;

        paused = true;

        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void resume() {
        if (locked) return;

        paused = false;

        // Starts only when not already playing, and restores the alpha that
        // onSurfaceTextureDestroyed may have set to 0.
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            textureView.setAlpha(1);
            clearState();
        }
    }

    public void setPlaybackEnabled(boolean enable) {
        // Disabling only sets the lock, so resume returns at once and a playing video keeps
        // playing. Enabling clears the lock and resumes.
        locked = !enable;
        resume();
    }

    /**
     * 锁定播放器：暂停播放并显示播放按钮
     */
    public void lockPlayback() {
        // The lock is set first and the pause is done here directly, because pause would return
        // early once locked.
        locked = true;
        playButton.setVisibility(VISIBLE);
        paused = true;
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        if (stateListener != null) {
            stateListener.onLocked();
        }
    }

    /**
     * 控制播放器是否静音
     *
     * @param mute true or false
     */
    public void setIsMute(boolean mute) {
        if (mute) {
            // Volume is 0 or 1 on both channels.
            mediaPlayer.setVolume(0, 0);
        } else {
            mediaPlayer.setVolume(1, 1);
        }
    }

    public void setLoadCompleteListener(Runnable listener) {
        loadCompleteCallback = listener;
    }

    public void setMaskVisible(boolean visible) {
        maskVisible = visible;
    }

    public void setOnVideoStateListener(VideoStateListener listener) {
        stateListener = listener;
    }

    public void setPauseBtnVisible(boolean visible) {
        playButton.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * 解锁播放器：隐藏播放按钮并恢复播放
     */
    public void unlockPlayback() {
        // The lock is cleared before resume, which would otherwise return at once.
        locked = false;
        playButton.setVisibility(GONE);
        resume();
        if (stateListener != null) {
            stateListener.onUnlocked();
        }
    }

    /**
     * 未锁定时暂停播放
     */
    public void pauseIfAllowed() {
        // Same steps as pause.
        if (locked) return;

        paused = true;

        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /**
     * Unlike pause, this pauses even when locked is true.
     */
    public void setLockedAndPause(boolean locked) {
        this.locked = locked;
        paused = true;
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void release() {
        // No method in this class creates a new player after release.
        mediaPlayer.stop();
        mediaPlayer.release();
    }

    public void stopAndReset() {
        // Stops only when playing, then resets to idle, ready for the next setDataSource.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        mediaPlayer.reset();
    }

    /**
     * Index arguments carry the recordIndex set by the last play call.
     */
    public interface VideoStateListener {
        void onError(int what, String message);

        void onBufferingStart(int index);

        void onBufferingEnd(int index);

        void onFirstFrame(int index);

        void onAudioRenderingStart(int index);

        void onVideoRenderingStart(int index);

        void onLocked();

        void onUnlocked();
    }

    public VideoPlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VideoPlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
