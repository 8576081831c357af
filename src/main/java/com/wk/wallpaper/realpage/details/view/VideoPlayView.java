/*
 * Combines an IjkMediaPlayer, a TextureView, a play button and top and bottom masks into a looping
 * wallpaper video view. The texture listener gives the player a new Surface. bindRecord or playUrl
 * resets the player and prepares the source asynchronously. onPrepared then reports load
 * completion, applies any pending pause and reveals the texture, and size changes rescale the
 * texture to fill the view. All pause and resume paths share the hidden and pendingPause flags:
 * hidden makes pause, pauseIfPlaying and resumePlayback return at once, while pendingPause keeps a
 * player that finishes preparing paused. Player info and error codes go to an optional
 * VideoStateListener together with the bound record index.
 */
package com.wk.wallpaper.realpage.details.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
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
import com.wk.wallpaper.R;
import com.wk.wallpaper.bean.WallPaperSourceBean;

import java.util.Objects;

import tv.danmaku.ijk.media.player.AbstractMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

import unnamed.CacheUtil;
import unnamed.Logger;
import unnamed.StringDecoder;

public class VideoPlayView extends ConstraintLayout {


    private View topMask;
    private View bottomMask;
    private CallTextureView textureView;
    private AbstractMediaPlayer mediaPlayer;
    /**
     * Runs after preparation succeeds, and also when setting up the source throws, so callers
     * learn that loading has ended in either case.
     */
    private Runnable loadCompleteListener;
    private VideoStateListener videoStateListener;
    private ImageView playButton;
    private WallPaperSourceBean.RecordsBean record;
    /**
     * When true, onPrepared shows the masks 150 ms later. Starting a new URL with playUrl hides
     * them again first.
     */
    private boolean maskVisible = false;
    /**
     * Index passed to the listener callbacks. Only bindRecord sets it, so playRecord keeps
     * whatever index was there before.
     */
    private int recordIndex;
    private int retryCount;
    /**
     * Surface the player draws into. It is kept so it can be released when a new texture becomes
     * available.
     */
    private Surface playerSurface;


    public VideoPlayView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.fragment_video_player, this);

        textureView = findViewById(R.id.video_player_textureview);
        playButton = findViewById(R.id.btn_play);
        topMask = findViewById(R.id.view_mask_top);
        bottomMask = findViewById(R.id.view_mask_bottom);
        // One player is created per view and reused for every source through reset.
        mediaPlayer = new IjkMediaPlayer();

        // step 3
        mediaPlayer.setOnVideoSizeChangedListener((IMediaPlayer, width, height, sar_num, sar_den) -> {
            onVideoSizeChanged(IMediaPlayer, width, height, sar_num, sar_den);
        });
        textureView.setSurfaceTextureListener(getSurfaceTextureListener());

        mediaPlayer.setOnPreparedListener((iMediaPlayer) -> onPrepared(iMediaPlayer));
        // The listener receives the error code. The return value false reports the error to the
        // player as not handled.
        mediaPlayer.setOnErrorListener((iMediaPlayer, what, extra) -> {
            if (videoStateListener != null) videoStateListener.onError(what, StringDecoder.decode(""));
            return false;
        });
        mediaPlayer.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
                Logger.d(StringDecoder.decode(""),
                        StringDecoder.decode("") + what);

                if (videoStateListener == null) return false;

                // Error codes are also matched here, so an info event that carries one of them
                // reaches onError as well.
                switch (what) {
                    case IMediaPlayer.MEDIA_ERROR_IO:
                    case IMediaPlayer.MEDIA_ERROR_MALFORMED:
                    case IMediaPlayer.MEDIA_ERROR_SERVER_DIED:
                    case IMediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                    case IMediaPlayer.MEDIA_ERROR_TIMED_OUT:
                    case IMediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
                        videoStateListener.onError(what, StringDecoder.decode(""));
                        break;
                    case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                        videoStateListener.onRenderingStart(recordIndex);
                        break;
                    case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                        videoStateListener.onBufferingStart(recordIndex);
                        break;
                    case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                        videoStateListener.onBufferingEnd(recordIndex);
                        break;
                    case IMediaPlayer.MEDIA_INFO_VIDEO_DECODED_START:
                        videoStateListener.onVideoStart(recordIndex);
                        break;
                    case IMediaPlayer.MEDIA_INFO_OPEN_INPUT:
                        videoStateListener.onAudioStart(recordIndex);
                        break;
                    default:
                        break;
                }

                return false;
            }
        });
    }

    private boolean pendingPause;
    private boolean hidden;


    /**
     * Unlike hide, this neither shows the play button nor notifies the listener. It sets
     * pendingPause even when unhiding.
     */
    public void setHidden(boolean hidden) {
        this.hidden = hidden;
        pendingPause = true;
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /**
     * <p>
     * Start playing the video
     * </p>
     */
    public void playRecord(WallPaperSourceBean.RecordsBean record) {
        this.record = record;
        playUrl(record.getSourceUrl());
    }

    /**
     * <p>
     * Playback video
     * </p>
     */
    public void playUrl(String videoUrl) {
        // Null or empty URLs are ignored, and the current source keeps playing.
        if (TextUtils.isEmpty(videoUrl)) return;

        onPlaybackStarted();

        // URLs with either decoded prefix are replaced by the value CacheUtil returns for them
        // before the player uses them.
        if (videoUrl.startsWith(StringDecoder.decode(""))
                || videoUrl.startsWith(StringDecoder.decode(""))) {
            String cacheUrl = CacheUtil.getCachedText(videoUrl);
            videoUrl = cacheUrl;
        }

        // step 4
        mediaPlayer.reset();
        // The reset above puts the player back in the idle state that setDataSource needs.
        // Preparation finishes later in onPrepared. If setup throws, the load-complete callback
        // still runs.
        try {
            mediaPlayer.setLooping(true);
            mediaPlayer.setDataSource(getContext().getApplicationContext(), Uri.parse(videoUrl));
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            runLoadCompleteListener();
        }

        // The masks stay hidden for the new source until onPrepared shows them, and it does so
        // only when maskVisible is set.
        bottomMask.setVisibility(GONE);
        topMask.setVisibility(GONE);
    }

    public void setPauseBtnVisible(boolean release) {
        playButton.setVisibility(release ? VISIBLE : GONE);
    }

    /**
     * pendingPause is set even when the player is not yet playing, so a source that is still
     * preparing pauses itself in onPrepared.
     */
    public void pauseIfPlaying() {
        if (hidden) return;
        pendingPause = true;
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /**
     * Clears pendingPause and starts the player only if it is not already playing. Setting alpha
     * to 1 brings back a texture that was made transparent when its surface was destroyed.
     */
    public void resumePlayback() {
        if (hidden) return;
        pendingPause = false;
        if (mediaPlayer != null) {
            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.start();
                textureView.setAlpha(1);
                onPlaybackStarted();
            }
        }
    }

    /**
     * Pauses even if the view is already hidden, shows the play button, and then notifies the
     * listener.
     */
    public void hide() {
        hidden = true;
        playButton.setVisibility(VISIBLE);
        pendingPause = true;
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        if (videoStateListener != null) videoStateListener.onHidden();
    }

    /**
     * resumePlayback runs after hidden is cleared, because with hidden still set it would return
     * without starting.
     */
    public void show() {
        hidden = false;
        playButton.setVisibility(GONE);
        resumePlayback();
        if (videoStateListener != null) videoStateListener.onShown();
    }

    public void setMaskVisible(boolean maskVisible) {
        this.maskVisible = maskVisible;
    }


    /**
     * Matches with Objects.equals, so a null argument matches a view with no record, and it
     * returns true only while the player is actually playing.
     */
    public boolean isPlayingRecord(WallPaperSourceBean.RecordsBean recordsBean) {
        return Objects.equals(recordsBean, record)
                && mediaPlayer != null
                && mediaPlayer.isPlaying();
    }

    /**
     * <p>
     * Whether it should be played
     * </p>
     */
    public void setPlaybackAllowed(boolean playbackAllowed) {
        // Allowing playback clears hidden and resumes. Disallowing only sets hidden, so
        // resumePlayback returns at once and this call does not pause a running video.
        hidden = !playbackAllowed;
        resumePlayback();
    }

    public void releasePlayer() {
        mediaPlayer.stop();
        mediaPlayer.release();
    }

    /**
     * Uses the same fill-and-crop math as CallTextureView.scaleToFill. Example: a 1080x1920 view
     * with a 1080x1080 video gives xScale 1 and yScale about 1.78, so x is stretched about 1.78
     * times and the sides are cropped around the centre.
     */
    private void scaleVideo(double videoWidth, double videoHeight) {
        // center placement

        int viewWidth = textureView.getWidth();
        int viewHeight = textureView.getHeight();

        // Integer halves, so an odd size truncates the pivot, for example 1081 gives 540.
        int px = viewWidth / 2;
        int py = viewHeight / 2;
        Matrix matrix = new Matrix();
        double xScale = viewWidth * 1f / videoWidth;
        double yScale = viewHeight * 1f / videoHeight;
        double scale = Math.max(xScale, yScale);
        matrix.setScale((float) (scale / xScale), (float) (scale / yScale), px, py);
        textureView.setTransform(matrix);
    }

    private TextureView.SurfaceTextureListener getSurfaceTextureListener() {
        return new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                // step 1
                try {
                    // Each new texture is wrapped in a new Surface, and the previous Surface is
                    // released first.
                    if (playerSurface != null) {
                        playerSurface.release();
                    }
                    playerSurface = new Surface(surfaceTexture);
                    getMediaPlayer(VideoPlayView.this).setSurface(playerSurface);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                // step 2
                // Hide the texture while its surface is gone
                getTextureView(VideoPlayView.this).setAlpha(0f);
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

            }
        };
    }

    /**
     * The completion callback runs first. A pause requested while preparing is then applied so
     * that a paused view does not keep playing.
     */
    private void onPrepared(IMediaPlayer mediaPlayer) {
        runLoadCompleteListener();

        if (pendingPause) {
            mediaPlayer.pause();
        }

        // On Huawei ROMs the texture is revealed 50 ms later instead of immediately.
        if (RomUtils.isHuawei()) {
            textureView.postDelayed(this::showTexture, 50);
        } else {
            textureView.setAlpha(1);
        }
        if (maskVisible) {
            textureView.postDelayed(this::showMasks,150);
        }
    }

    /**
     * Video loading completion callback (success/failure)
     */
    private void runLoadCompleteListener() {
        if (loadCompleteListener != null) {
            loadCompleteListener.run();
        }
    }

    private void showTexture() {
        textureView.setAlpha(1);
    }

    private void onPlaybackStarted() {

    }


    /**
     * These static accessors let the anonymous surface listener and other classes reach private
     * fields.
     */
    public static AbstractMediaPlayer getMediaPlayer(VideoPlayView videoPlayView) {
        return videoPlayView.mediaPlayer;
    }

    public static int getRecordIndex(VideoPlayView videoPlayView) {
        return videoPlayView.recordIndex;
    }

    public static CallTextureView getTextureView(VideoPlayView videoPlayView) {
        return videoPlayView.textureView;
    }

    public static VideoStateListener getVideoStateListener(VideoPlayView videoPlayView) {
        return videoPlayView.videoStateListener;
    }

    /**
     * Only width and height are used, and the sample aspect ratio arguments are ignored.
     */
    private void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int width, int height, int sar_num, int sar_den) {
        scaleVideo(width, height);
    }

    /**
     * Behaves the same as pauseIfPlaying.
     */
    public void pause() {
        if (hidden) return;
        pendingPause = true;
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /**
     * Stops the player first only if it is playing, then resets it, which leaves no source loaded.
     */
    public void reset() {
        if (mediaPlayer.isPlaying()) mediaPlayer.stop();
        mediaPlayer.reset();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }


    /**
     * Volume 0 on both channels mutes the video, and 1 restores full volume.
     */
    public void setIsMute(boolean mute) {
        if (mute) {
            mediaPlayer.setVolume(0, 0);
        } else {
            mediaPlayer.setVolume(1, 1);
        }
    }

    /**
     * Show top and bottom mask overlays
     */
    private void showMasks() {
        bottomMask.setVisibility(VISIBLE);
        topMask.setVisibility(VISIBLE);
    }

    public void setLoadCompleteListener(Runnable loadCompleteListener) {
        this.loadCompleteListener = loadCompleteListener;
    }

    /**
     * Returns 0 when there is no player, otherwise the duration the player reports.
     */
    public long getDuration() {
        return mediaPlayer != null ? mediaPlayer.getDuration() : 0;
    }


    public void setOnVideoStateListener(VideoStateListener videosStateListener) {
        this.videoStateListener = videosStateListener;
    }

    /**
     * Works like playUrl, but also stores the index used in listener callbacks and leaves the
     * masks unchanged. The record and index are stored even when the URL is empty and nothing is
     * loaded.
     */
    public void bindRecord(WallPaperSourceBean.RecordsBean source, int index) {
        this.record = source;
        this.recordIndex = index;
        String videoUrl = source.getSourceUrl();
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }
        onPlaybackStarted();
        if (source.getSourceUrl().startsWith(StringDecoder.decode(""))
                || source.getSourceUrl().startsWith(StringDecoder.decode(""))) {
            String cacheUrl = CacheUtil.getCachedText(videoUrl);
            videoUrl = cacheUrl;
        }
        // step 4
        mediaPlayer.reset();
        try {
            mediaPlayer.setLooping(true);
            mediaPlayer.setDataSource(getContext().getApplicationContext(), Uri.parse(videoUrl));
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            runLoadCompleteListener();
        }
    }

    public VideoPlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VideoPlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Receives playback state changes. The index arguments are the recordIndex set by bindRecord.
     */
    public interface VideoStateListener {
        void onRenderingStart(int index); // pic can show
        void onBufferingStart(int index); // buffering start
        void onBufferingEnd(int index); // buffering end
        void onVideoStart(int index); // video decoding started
        void onAudioStart(int index); // input opened
        void onError(int what, String msg);// media error
        /**
         * Called only from hide and show.
         */
        void onHidden();
        void onShown();
    }

}
