package com.wk.wallpapersdk.service;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.blankj.utilcode.util.ProcessUtils;

import unnamed.VideoPlayer;
import unnamed.StringDecoder;
import unnamed.PlayerFactory;
import unnamed.EventTracker;
import unnamed.VideoRenderer;
import unnamed.VideoGLRenderer;
import unnamed.WallpaperController2;

import lib.common.util.SpHelper;
import lib.wallpaper.core.setter.WallpaperSetter;

/**
 * 动态壁纸服务，播放壁纸视频
 */
public class VideoWallpaperService extends WallpaperService {
    //壁纸视频播放、声音设置通过intent传入命令做区分
    public static final String EXTRA_ACTION = StringDecoder.decode("");
    public static final String ACTION_PLAY = StringDecoder.decode("");
    public static final String ACTION_VOLUME = StringDecoder.decode("");
    private static final String TAG = VideoWallpaperService.class.getSimpleName();

    private BaseEngine engine;
    private Handler handler;

    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            //执行定时切换壁纸
            if (WallpaperController2.isAutoRefresh(getApplicationContext())) {
                WallpaperController2.setRefreshCount(WallpaperController2.getRefreshCount(getApplicationContext()) + 1, getApplicationContext());
                sendPlayAction(getApplicationContext());
                // 延迟一段时间后再切换下一个
                handler.removeCallbacks(refreshTask);
                handler.postDelayed(refreshTask, WallpaperController2.getRefreshInterval(getApplicationContext()));
            }
        }
    };

    public static void sendPlayAction(Context context) {
        Intent it = new Intent(context, VideoWallpaperService.class);
        it.putExtra(EXTRA_ACTION, ACTION_PLAY);
        context.startService(it);
    }

    public static void sendVolumeAction(Context context) {
        Intent it = new Intent(context, VideoWallpaperService.class);
        it.putExtra(EXTRA_ACTION, ACTION_VOLUME);
        context.startService(it);
    }

    /** The video to play: the app's own setting, else the one WallpaperSetter stored. */
    private String videoPath() {
        String path = WallpaperController2.getVideoPath(this);
        return TextUtils.isEmpty(path) ? SpHelper.getString(WallpaperSetter.KEY_VIDEO_PATH) : path;
    }

    private boolean videoMuted() {
        if (TextUtils.isEmpty(WallpaperController2.getVideoPath(this))
                && !TextUtils.isEmpty(SpHelper.getString(WallpaperSetter.KEY_VIDEO_PATH))) {
            return !SpHelper.getBoolean(WallpaperSetter.KEY_VIDEO_VOICE);
        }
        return WallpaperController2.isMuted(this);
    }

    @Override
    public Engine onCreateEngine() {
        StringDecoder.decode("");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            engine = new LegacyEngine();
        } else {
            // 使用OPENGL渲染播放器
            engine = new VideoWallpaperEngine(this);
        }
        if (handler == null) {
            handler = new Handler();
        }
        return engine;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        StringDecoder.decode("");
        if (null != intent && null != engine) {
            String action = intent.getStringExtra(EXTRA_ACTION);
            if (TextUtils.equals(action, ACTION_PLAY)) {
                engine.play();
            } else if (TextUtils.equals(action, ACTION_VOLUME)) {
                engine.updateVolume();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    public abstract class BaseEngine extends Engine {
        public BaseEngine() {
            super();
        }
        public abstract void play();

        public abstract void updateVolume();
    }

    public class LegacyEngine extends BaseEngine {
        private BroadcastReceiver receiver;
        private VideoPlayer player;

        public LegacyEngine() {
            super();
        }

        @Override
        public void play() {
            String path = videoPath();
            boolean isVoice = videoMuted();
            if (null != player && !TextUtils.isEmpty(path)) {
                player.reset();
                player.setDataSource(path);
                if (isVoice) {
                    player.setVolume(0, 0);
                } else {
                    player.setVolume(1, 1);
                }
                if (isVisible()) {
                    player.start();
                }
            }
            //执行定时切换壁纸
            handler.removeCallbacks(refreshTask);
            handler.postDelayed(refreshTask, WallpaperController2.getRefreshInterval(getApplicationContext()));
        }

        @Override
        public void updateVolume() {
            boolean isVoice = videoMuted();
            if (null != player) {
                if (isVoice) {
                    player.setVolume(0, 0);
                } else {
                    player.setVolume(1, 1);
                }
            }
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            StringDecoder.decode("");
            player = PlayerFactory.createDefaultEngine(VideoWallpaperService.this);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            StringDecoder.decode("");
            if (engine == this) {
                handler.removeCallbacks(refreshTask);
            }
            if (player != null) {
                player.release();
                player = null;
            }
        }

        public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
            super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width,
                                     int height) {
            super.onSurfaceChanged(holder, format, width, height);
            StringDecoder.decode("");
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            StringDecoder.decode("");
            String path = videoPath();
            boolean isVoice = videoMuted();
            if (null != player && !TextUtils.isEmpty(path)) {
                player.reset();
                // 设置视频显示的位置
                player.setSurface(holder.getSurface());
                player.setDataSource(path);
                if (isVoice) {
                    player.setVolume(0, 0);
                } else {
                    player.setVolume(1, 1);
                }
                if (isVisible()) {
                    player.start();
                }
            }
            //执行定时切换壁纸
            handler.removeCallbacks(refreshTask);
            handler.postDelayed(refreshTask, WallpaperController2.getRefreshInterval(getApplicationContext()));
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
            super.onSurfaceDestroyed(surfaceHolder);
            StringDecoder.decode("");
            if (null != player) {
                player.stop();
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            String message = StringDecoder.decode("") + visible;
            if (visible) {  // 屏幕出现时播放视频
                if (WallpaperController2.isAutoRefresh(getApplicationContext())) {
                    WallpaperController2.setRefreshCount(WallpaperController2.getRefreshCount(getApplicationContext()) + 1, getApplicationContext());
                    play();
                }else if (null != player && !player.isPlaying()) {
                    if (player.isPrepared()) {
                        player.resume();
                    }else {
                        player.reset();
                        player.start();
                    }
                }
            } else if ( null != player && player.isPlaying() ) {    // 屏幕消失时暂停视频
                player.pause();
            }
        }
    }


    public class VideoWallpaperEngine extends BaseEngine {

        private BroadcastReceiver receiver;
        private VideoPlayer player;
        private GLWallpaperSurfaceView glView = null;
        private VideoRenderer renderer = null;
        private int rotation = 0;
        private int videoWidth = 0;
        private int videoHeight = 0;
        private final Context context;

        public VideoWallpaperEngine(Context context) {
            super();
            this.context = context;
        }

        private void loadVideoMetadata(String path) throws Exception {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            String rotation;
            String width;
            String height;
            try {
                retriever.setDataSource(path);
                rotation = retriever
                        .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                width = retriever
                        .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                height = retriever
                        .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            } finally {
                retriever.release();
            }

            this.rotation = Integer.parseInt(rotation);
            this.videoWidth = Integer.parseInt(width);
            this.videoHeight = Integer.parseInt(height);

            String sizeInfo = StringDecoder.decode("") + this.videoWidth + StringDecoder.decode("")
                            + this.videoHeight;
        }

        private void setupGLView() {
            if (this.glView != null) {
                this.glView.detach();
                this.glView = null;
            }

            this.glView = new GLWallpaperSurfaceView(context);
            final ActivityManager activityManager = (ActivityManager)
                    getSystemService(StringDecoder.decode(""));
            if (activityManager == null) {
                throw new RuntimeException(StringDecoder.decode(""));
            }

            glView.setEGLContextClientVersion(2);
            renderer = new VideoGLRenderer(this.context);

            this.glView.setPreserveEGLContextOnPause(true);
            this.glView.setRenderer(renderer);
            this.glView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        }

        @Override
        public void play() {
            String path = videoPath();
            boolean isVoice = videoMuted();
            if (null != player && !TextUtils.isEmpty(path)) {
                try {
                    loadVideoMetadata(path);
                    renderer.onFrameChanged(videoWidth, videoHeight, rotation);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                player.reset();
                player.setDataSource(path);
                if (isVoice) {
                    player.setVolume(0, 0);
                } else {
                    player.setVolume(1, 1);
                }
                if (isVisible()) {
                    player.start();
                }
            }
            handler.removeCallbacks(refreshTask);
            handler.postDelayed(refreshTask, WallpaperController2.getRefreshInterval(getApplicationContext()));
        }

        @Override
        public void updateVolume() {
            boolean isVoice = videoMuted();
            if (null != player) {
                if (isVoice) {
                    player.setVolume(0, 0);
                } else {
                    player.setVolume(1, 1);
                }
            }
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            StringDecoder.decode("");

            player = PlayerFactory.createDefaultEngine(VideoWallpaperService.this);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();

            EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""));
            StringDecoder.decode("");
            if (engine == this) {
                handler.removeCallbacks(refreshTask);
            }
            if (glView != null) {
                glView.detach();
                glView = null;
            }
            if (player != null) {
                player.release();
                player = null;
            }
        }

        @Override
        public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
            super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width,
                                     int height) {
            super.onSurfaceChanged(holder, format, width, height);
            StringDecoder.decode("");
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            String processInfo = StringDecoder.decode("") + ProcessUtils.
                    getCurrentProcessName();

            setupGLView();
            final int width = holder.getSurfaceFrame().width();
            final int height = holder.getSurfaceFrame().height();

            renderer.onSizeChanged(width, height);
            renderer.setReady(isPreview());

            String path = videoPath();
            boolean isVoice = videoMuted();
            if (null != player && !TextUtils.isEmpty(path)) {
                try {
                    loadVideoMetadata(path);
                    renderer.onFrameChanged(videoWidth, videoHeight, rotation);
                } catch (Exception e) {
                    e.printStackTrace();

                    StringDecoder.decode("");
                }
                renderer.onDrawScene(player);
                player.reset();
                player.setDataSource(path);
                if (isVoice) {
                    player.setVolume(0, 0);
                } else {
                    player.setVolume(1, 1);
                }

                if (isVisible()) {
                    player.start();
                }


            }

            handler.removeCallbacks(refreshTask);
            handler.postDelayed(refreshTask, WallpaperController2.getRefreshInterval(getApplicationContext()));
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
            super.onSurfaceDestroyed(surfaceHolder);
            StringDecoder.decode("");
            if (null != player) {
                player.stop();
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            String message = StringDecoder.decode("") + visible;
            if (visible) {
                if (WallpaperController2.isAutoRefresh(getApplicationContext())
                        || null == player || !player.isPrepared()) {
                    play();
                } else if (!player.isPlaying()) {
                    player.resume();
                }
            } else if ( null != player && player.isPlaying() ) {
                player.pause();
            }
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            super.onTouchEvent(event);
            if (renderer != null) {
                renderer.onTouchEvent(event);
            }
            StringDecoder.decode("");
        }

        public class GLWallpaperSurfaceView extends GLSurfaceView {

            private static final String TAG = StringDecoder.decode("");

            public GLWallpaperSurfaceView(Context context) {
                super(context);
            }

            @Override
            public SurfaceHolder getHolder() {
                return VideoWallpaperEngine.this.getSurfaceHolder();
            }

            public void detach() {
                super.onDetachedFromWindow();
            }
        }

    }
}
