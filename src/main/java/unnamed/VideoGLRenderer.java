package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.os.Build;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;

import com.braravel.room.Db;
import com.braravel.room.data.SettingInfo;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class VideoGLRenderer extends VideoRenderer implements GLSurfaceView.Renderer {

    private final String logTag = StringDecoder.decrypt("");
    private int sensorRotation;
    private boolean isReady;
    private int cropMode;
    private float[] mvpMatrix = new float[]{
            1f, 0f, 0f, 0f,
            0f, 1f, 0f, 0f,
            0f, 0f, 1f, 0f,
            0f, 0f, 0f, 1f
    };
    private CameraFilter mainRenderer;
    private SurfaceTexture surfaceTexture;
    private ScreenShaderProgram overlayRenderer;
    private boolean pendingUpdate;
    private long frameRequests = 0;
    private long frameUpdates = 0;
    private int viewWidth = 0;
    private int viewHeight = 0;
    private int textureWidth = 0;
    private int textureHeight = 0;
    private int rotation = 0;
    private float panX = 0;
    private float panY = 0;
    private float maxPanX = 0;
    private float maxPanY = 0;
    private FloatBallRenderer gestureDetector;

    private long lastTouchTime = 0;
    private int downX = 0;
    private int downY = 0;
    private int tapCount = 0;
    private int touchSlop;

    private int[] textureIds = new int[1];

    public VideoGLRenderer(Context context) {
        super(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
    }

    private void selectNextUrl() {
        List<SettingInfo> urlInfos;
        urlInfos = Db.Companion.getDao().getSettingsByTypes(Arrays.asList(2));
        if (urlInfos.size() < 2) return;

        int targetIndex = -1;
        if (urlInfos != null) {
            targetIndex = new Random().nextInt(urlInfos.size());
            String activeUrl = WallpaperController2.getCurrentSourceUrl(context);
            for (int i = 0; i < urlInfos.size(); i++) {
                SettingInfo data = urlInfos.get(i);
                if (data.getSourceUrl().equals(activeUrl)) {
                    if (i + 1 < urlInfos.size()) {
                        targetIndex = i + 1;
                    } else {
                        // wraps around to the first entry
                        targetIndex = 0;
                    }
                    break;
                }
            }
        }
        if (targetIndex != -1) {
            SettingInfo targetWallpaperInfo = urlInfos.get(targetIndex);
            WallpaperController2.setSourceUrl(targetWallpaperInfo.getSourceUrl(), context);
        }
    }

    private void initGestureHandler() {
        gestureDetector = new FloatBallRenderer(context);
        gestureDetector.onSizeChanged(viewWidth, viewHeight, cropMode, sensorRotation);
        EventTracker.trackActivityState(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
    }

    private void scheduleUrlSelection() {
        if (MuteSettings.isCacheEnabled(context))
            ThreadUtils2.runOnBackground(() -> { selectNextUrl(); });
    }

    private void recreateSurfaceTexture() {
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
        synchronized (this) {
            frameRequests = 0;
            frameUpdates = 0;
        }
        surfaceTexture = new SurfaceTexture(1);
        surfaceTexture.setDefaultBufferSize(textureWidth, textureHeight);
        surfaceTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
            @Override
            public void onFrameAvailable(SurfaceTexture texture) {
                synchronized (VideoGLRenderer.this) {
                    frameRequests++;
                }
            }
        });
    }

    private void updateMatrix() {
        for (int i = 0; i < mvpMatrix.length; i++) {
            mvpMatrix[i] = 0f;
        }
        mvpMatrix[0 + 0 * 4] = 1f;
        mvpMatrix[1 + 1 * 4] = 1f;
        mvpMatrix[2 + 2 * 4] = 1f;
        mvpMatrix[3 + 3 * 4] = 1f;
        float videoRate = (float) textureWidth / textureHeight;
        float viewRate = (float) viewWidth / viewHeight;

        GlShaderUtils.debugLogShaders(logTag, StringDecoder.decrypt("") + textureWidth + StringDecoder.decrypt("") + textureHeight + StringDecoder.decrypt("") + videoRate + StringDecoder.decrypt("") + viewWidth + StringDecoder.decrypt("") + viewHeight + StringDecoder.decrypt("") + viewRate);
        if (videoRate >= viewRate) {
            GlShaderUtils.debugLogShaders(logTag, StringDecoder.decrypt(""));
            float videoScale = (float) textureWidth / textureHeight;
            float viewScale = (float) viewWidth / viewHeight;
            Matrix.scaleM(mvpMatrix, 0, videoScale / viewScale, 1f, 1f);

            if (rotation % 360 != 0) {
                Matrix.rotateM(mvpMatrix, 0, -rotation, 0.0f, 0.0f, 1.0f);
            }
            Matrix.translateM(mvpMatrix, 0, panX, 0.0f, 0.0f);
        } else {
            GlShaderUtils.debugLogShaders(logTag, StringDecoder.decrypt(""));
            float videoScale = (float) textureWidth / textureHeight;
            float viewScale = (float) viewWidth / viewHeight;
            Matrix.scaleM(mvpMatrix, 0, 1f, viewScale / videoScale, 1f);

            if (rotation % 360 != 0) {
                Matrix.rotateM(mvpMatrix, 0, -rotation, 0.0f, 0.0f, 1.0f);
            }

            Matrix.translateM(mvpMatrix, 0, 0.0f, panY, 0.0f);
        }
        Matrix.rotateM(mvpMatrix, 0, 180, 1.0f, 0.0f, 0.0f);
    }

    @Override
    public void onScroll(float panX, float panY) {
        GlShaderUtils.debugLogShaders(logTag, StringDecoder.decrypt(""));
        if (panX > maxPanX) panX = maxPanX;
        if (panX < -maxPanX) panX = -maxPanX;
        if (panY > maxPanY) panY = maxPanY;
        if (panY < -maxPanY) panY = -maxPanY;
        if (this.panX != panX || this.panY != panY) {
            this.panX = panX;
            this.panY = panY;
            GlShaderUtils.debugLogShaders(logTag, String.format(Locale.US, StringDecoder.decrypt(""), this.panX, this.panY));
            updateMatrix();
        }
    }

    public void setMirrored(boolean mirrored) {

    }

    @Override
    public void onFrameChanged(int width, int height, int rotation) {
        GlShaderUtils.debugLogShaders(logTag, StringDecoder.decrypt(""));
        if (rotation % 180 != 0) {
            width += height;
            height = width - height;
            width -= height;
        }
        if (textureWidth != width || textureHeight != height || this.rotation != rotation) {
            this.textureWidth = width;
            this.textureHeight = height;
            this.rotation = rotation;
            GlShaderUtils.debugLogShaders(logTag, String.format(Locale.US, StringDecoder.decrypt(""), textureWidth, textureHeight));
            GlShaderUtils.debugLogShaders(logTag, String.format(Locale.US, StringDecoder.decrypt(""), this.rotation));
            maxPanX = (1 - (float) viewWidth / viewHeight / ((float) textureWidth / (float) textureHeight)) / 2;
            maxPanY = (1 - (float) viewHeight / viewWidth / ((float) textureHeight / (float) textureWidth)) / 2;
            updateMatrix();
        }
    }

    @Override
    public void onSizeChanged(int width, int height) {
        GlShaderUtils.debugLogShaders(logTag, StringDecoder.decrypt(""));
        if (viewWidth != width || viewHeight != height) {
            this.viewWidth = width;
            this.viewHeight = height;

            GlShaderUtils.debugLogShaders(logTag, String.format(Locale.US, StringDecoder.decrypt(""), viewWidth, viewHeight));
            maxPanX = (1 - (float) viewWidth / viewHeight / ((float) textureWidth / (float) textureHeight)) / 2;
            maxPanY = (1 - (float) viewHeight / viewWidth / ((float) textureHeight / (float) textureWidth)) / 2;
            updateMatrix();
        }
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        SurfaceTexture surfaceTexture = this.surfaceTexture;
        if (surfaceTexture == null) {
            return;
        }

        GLES20.glClearColor(0, 0, 0, 0);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        synchronized (this) {
            if (frameUpdates < frameRequests) {
                surfaceTexture.updateTexImage();
                frameUpdates++;
            }
        }
        mainRenderer.setMvpMatrix(mvpMatrix);
        int textureRenderId = mainRenderer.drawTexture(textureIds[0]);

        if (this.ready == false && MuteSettings.isCheckEnabled(context) == true && !Build.BRAND.equalsIgnoreCase(StringDecoder.decrypt("")) && !AccountUtil.isLoggedIn()) {
            if (gestureDetector == null) {
                initGestureHandler();
            }
            textureRenderId = gestureDetector.renderTexture(textureRenderId);
        }
        overlayRenderer.drawTexture(textureRenderId);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glGenTextures(textureIds.length, textureIds, 0);
        mainRenderer = new CameraFilter(context);
        overlayRenderer = new ScreenShaderProgram(context);
        mainRenderer.setup(viewWidth, viewHeight, cropMode, sensorRotation);
        overlayRenderer.setup(viewWidth, viewHeight, cropMode, sensorRotation);

        if (this.ready == false && MuteSettings.isCheckEnabled(context) == true && !Build.BRAND.equalsIgnoreCase(StringDecoder.decrypt("")) && !AccountUtil.isLoggedIn()) {
            initGestureHandler();
        }
    }
    public void onStart() {}

    public void setReady2(boolean ready) {
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
        Logger.logKeyValue(StringDecoder.decrypt(""), StringDecoder.decrypt("") + event.getAction());

        int eventX = (int) event.getRawX();
        int eventY = (int) event.getRawY();

        if (gestureDetector != null && MuteSettings.isCheckEnabled(context) == true) {
            gestureDetector.onTouchEvent(event);
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {   // 手指按下事件
            if (gestureDetector != null && MuteSettings.isCheckEnabled(context) == true && gestureDetector.isInsideBall(event)) {
                tapCount = 0;
                return;
            }

            if ((System.currentTimeMillis() - lastTouchTime) > 1000L) {
                tapCount = 0;
            }

            lastTouchTime = System.currentTimeMillis();
            Logger.logKeyValue(StringDecoder.decrypt(""), StringDecoder.decrypt("") + lastTouchTime);

            downX = eventX;
            downY = eventY;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {  // 手指移动事件
            if (Math.abs(eventX - downX) > touchSlop || Math.abs(eventY - downY) > touchSlop) {    // 有超过touchslop的才算移动啦
                lastTouchTime = 0;      // 不是双击
                Logger.logKeyValue(StringDecoder.decrypt(""), StringDecoder.decrypt(""));

                tapCount = 0;

                downX = eventX;
                downY = eventY;
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {  // 手指抬起事件
            long touchTimeSpan = System.currentTimeMillis() - lastTouchTime;   // 按住时间=抬起时间-按下时间
            Logger.logKeyValue(StringDecoder.decrypt(""), StringDecoder.decrypt("") + touchTimeSpan);

            // !!!检查是否双击手势
            if (touchTimeSpan < 1000L) { // 是在双击时间内啦
                if (++tapCount == 2) {
                    scheduleUrlSelection();

                    lastTouchTime = 0;        // 已经双击啦
                    Logger.logKeyValue(StringDecoder.decrypt(""), StringDecoder.decrypt(""));

                    tapCount = 0;
                }
            }

            downX = 0;      // 重置双击相关变量
            downY = 0;
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            tapCount = 0;
            lastTouchTime = 0;        // 不是双击
            Logger.logKeyValue(StringDecoder.decrypt(""), StringDecoder.decrypt(""));

            downX = 0;
            downY = 0;
        }
    }

    @Override
    public void onDrawScene(@NonNull VideoPlayer videoPlayer) {
        recreateSurfaceTexture();
        videoPlayer.setSurface(new Surface(surfaceTexture));
    }

    public void onDebugInfo(float buffer, String decoderName) {

    }

    public void release() {
        if (mainRenderer != null) {
            mainRenderer.release();
        }
        if (overlayRenderer != null) {
            overlayRenderer.release();
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
    }

}
