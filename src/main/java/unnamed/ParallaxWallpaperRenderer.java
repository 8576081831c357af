package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.opengl.Matrix;

import com.wk.pixel4d.common.ShadersNew;
import com.wk.pixel4d.objects.RenderObject;
import com.wk.pixel4d.objects.SettingsObject;
import com.wk.pixel4d.objects.ThemesListObject;
import com.wk.pixel4d.sensors.MySensorEventListener;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Renderer of the 4D wallpaper (Pixel4DWallpaper) and of its preview (GLSurfaceView4D). It draws the
 * layers of the active theme ({@link ThemeManager#getInstance()}: activeTheme, activeRender) as
 * textured quads, back to front, each moved by the device's tilt (the sensor listener) times the
 * layer's depth factor ({@link RenderObject#gyro}, front layer first). The layers are the images in
 * the theme's folder ({@link ThemesListObject#ex}), in name order, back first. A reload (theme
 * change, lock-screen change) happens on the next frame; the listener hears when it is done.
 */
public class ParallaxWallpaperRenderer implements GLSurfaceView.Renderer {

    /** Told when the theme's layers were (re)loaded, so that the owner (re)starts its render loop. */
    public interface ThemeReloadListener {
        void onThemesReloaded();
    }

    private static final int MAX_LAYERS = 3;
    private static final float[] DEFAULT_FACTORS = {0.4f, 0.2f, 0.05f};
    /** Tilt (radians for the gyroscope, g for the accelerometer) that moves a layer by its full factor. */
    private static final float MAX_GYRO_ANGLE = 0.35f;
    private static final float GRAVITY = 9.81f;

    private final Context context;
    private final SettingsObject settings;
    private final ThemePathResolver.ThemeSelection selection = new ThemePathResolver.ThemeSelection();

    private volatile ThemeReloadListener listener;
    private volatile MySensorEventListener sensorListener;
    private volatile boolean reloadRequested = true;
    private volatile boolean releaseRequested;
    private volatile boolean preview;
    private volatile boolean settingsDirty;
    private volatile int keyguardState;
    private volatile int displayMode;

    private final List<Layer> layers = new ArrayList<>();
    private int program;
    private int positionHandle = -1;
    private int texCoordHandle = -1;
    private int textureHandle = -1;
    private int matrixHandle = -1;
    private int viewWidth = 1;
    private int viewHeight = 1;

    private float tiltX;
    private float tiltY;
    private float gyroAngleX;
    private float gyroAngleY;
    private float[] lastGyroMatrix;

    private final float[] identity = new float[16];
    private final FloatBuffer vertexBuffer = ByteBuffer.allocateDirect(16 * 4)
            .order(ByteOrder.nativeOrder()).asFloatBuffer();

    private static final class Layer {
        int texture;
        int width;
        int height;
        float factor;
    }

    public ParallaxWallpaperRenderer(Context context, SettingsObject settings) {
        this.context = context;
        this.settings = settings;
        Matrix.setIdentityM(identity, 0);
    }

    public void setListener(ThemeReloadListener listener) {
        this.listener = listener;
    }

    public void setSensorListener(MySensorEventListener sensorListener) {
        this.sensorListener = sensorListener;
        lastGyroMatrix = null;
    }

    /** Loads the theme's layers again on the next frame. */
    public void requestReload(boolean preview) {
        this.preview = preview;
        reloadRequested = true;
    }

    public void setLockMode(int keyguardState, boolean visible, int displayMode) {
        boolean changed = this.keyguardState != keyguardState || this.displayMode != displayMode;
        this.keyguardState = keyguardState;
        this.displayMode = displayMode;
        selection.setLocked(keyguardState == 1);
        selection.setVisible(visible);
        if (changed) {
            reloadRequested = true;
        }
    }

    public void setThemeChanged(boolean themeChanged) {
        if (themeChanged) {
            reloadRequested = true;
        }
    }

    public void setSettingsDirty(boolean settingsDirty) {
        this.settingsDirty = settingsDirty;
    }

    /** Frees the layers' textures (on the GL thread, at the next frame) and the loaded files. */
    public void releaseTextures() {
        releaseRequested = true;
        for (int i = 0; i < MAX_LAYERS; i++) {
            selection.primaryBuffers[i] = null;
            selection.secondaryBuffers[i] = null;
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // A new context has no textures or program of the old one.
        layers.clear();
        program = ShaderUtil.INSTANCE.createProgram(ShadersNew.INSTANCE.getSimpleVertexShader(),
                ShadersNew.INSTANCE.getSimpleFragmentShader());
        findHandles();
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        reloadRequested = true;
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        viewWidth = Math.max(1, width);
        viewHeight = Math.max(1, height);
        GLES20.glViewport(0, 0, viewWidth, viewHeight);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (releaseRequested) {
            releaseRequested = false;
            deleteTextures();
        }
        if (reloadRequested) {
            reloadRequested = false;
            settingsDirty = false;
            loadLayers();
            ThemeReloadListener l = listener;
            if (l != null) {
                l.onThemesReloaded();
            }
        }
        updateTilt();
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        if (program == 0 || positionHandle < 0) {
            return;
        }
        GLES20.glUseProgram(program);
        if (matrixHandle >= 0) {
            GLES20.glUniformMatrix4fv(matrixHandle, 1, false, identity, 0);
        }
        float maxFactor = 0f;
        for (Layer layer : layers) {
            maxFactor = Math.max(maxFactor, layer.factor);
        }
        // Layers are drawn larger than the screen, so that a moved layer shows no edge.
        float scale = 1f + maxFactor;
        for (int i = layers.size() - 1; i >= 0; i--) {
            drawLayer(layers.get(i), scale);
        }
    }

    /** Finds the shader's inputs by their types: position and texture coordinates, the texture, a matrix. */
    private void findHandles() {
        positionHandle = texCoordHandle = textureHandle = matrixHandle = -1;
        if (program == 0) {
            return;
        }
        int[] count = new int[1];
        int[] size = new int[1];
        int[] type = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_ACTIVE_ATTRIBUTES, count, 0);
        List<int[]> vec2s = new ArrayList<>();
        for (int i = 0; i < count[0]; i++) {
            String name = GLES20.glGetActiveAttrib(program, i, size, 0, type, 0);
            int location = GLES20.glGetAttribLocation(program, name);
            if (type[0] == GLES20.GL_FLOAT_VEC4 || type[0] == GLES20.GL_FLOAT_VEC3) {
                positionHandle = location;
            } else if (type[0] == GLES20.GL_FLOAT_VEC2) {
                vec2s.add(new int[]{location});
            }
        }
        vec2s.sort((a, b) -> Integer.compare(a[0], b[0]));
        for (int[] v : vec2s) {
            if (positionHandle < 0) {
                positionHandle = v[0];
            } else if (texCoordHandle < 0) {
                texCoordHandle = v[0];
            }
        }
        GLES20.glGetProgramiv(program, GLES20.GL_ACTIVE_UNIFORMS, count, 0);
        for (int i = 0; i < count[0]; i++) {
            String name = GLES20.glGetActiveUniform(program, i, size, 0, type, 0);
            int location = GLES20.glGetUniformLocation(program, name);
            if (type[0] == GLES20.GL_SAMPLER_2D && textureHandle < 0) {
                textureHandle = location;
            } else if (type[0] == GLES20.GL_FLOAT_MAT4 && matrixHandle < 0) {
                matrixHandle = location;
            }
        }
    }

    private void loadLayers() {
        deleteTextures();
        ThemeManager manager = ThemeManager.getInstance();
        ThemesListObject theme = manager.activeTheme;
        RenderObject render = manager.activeRender;
        selection.themesList = theme;
        selection.renderObject = render;
        if (theme == null || theme.ex == null) {
            return;
        }
        File[] files = new File(theme.ex).listFiles(f -> f.isFile() && isImage(f.getName()));
        if (files == null || files.length == 0) {
            return;
        }
        Arrays.sort(files, (a, b) -> a.getName().compareTo(b.getName()));
        int count = Math.min(MAX_LAYERS, files.length);
        float[] factors = render != null && render.gyro != null && render.gyro.length > 0 ? render.gyro : DEFAULT_FACTORS;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = settings != null && settings.getQuality() < 2 ? 2 : 1;
        // front layer first, as the factors are; the files are back first
        for (int i = 0; i < count; i++) {
            byte[] bytes = ThemePathResolver.ThemeSelection.readFileBytes(files[count - 1 - i].getAbsolutePath());
            selection.primaryBuffers[i] = bytes;
            if (bytes == null) {
                continue;
            }
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            if (bitmap == null) {
                continue;
            }
            Layer layer = new Layer();
            layer.width = bitmap.getWidth();
            layer.height = bitmap.getHeight();
            layer.factor = factors[Math.min(i, factors.length - 1)];
            layer.texture = uploadTexture(bitmap);
            bitmap.recycle();
            layers.add(layer);
        }
    }

    private static boolean isImage(String name) {
        String lower = name.toLowerCase();
        return lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".webp");
    }

    private static int uploadTexture(Bitmap bitmap) {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        return textures[0];
    }

    private void deleteTextures() {
        for (Layer layer : layers) {
            GLES20.glDeleteTextures(1, new int[]{layer.texture}, 0);
        }
        layers.clear();
    }

    /** Turns the sensor's values into a tilt in [-1, 1] on each axis, smoothed. */
    private void updateTilt() {
        MySensorEventListener sensor = sensorListener;
        float targetX = 0f;
        float targetY = 0f;
        if (sensor != null) {
            if (sensor.getType() == MySensorEventListener.TYPE.GYRO) {
                float[] m = sensor.getRotationMatrix();
                // The listener gives a new matrix per sample: the rotation since the last one.
                if (m != null && m != lastGyroMatrix) {
                    lastGyroMatrix = m;
                    gyroAngleY += m[2];
                    gyroAngleX += m[9];
                }
                // drift back to the centre
                gyroAngleX *= 0.98f;
                gyroAngleY *= 0.98f;
                targetX = gyroAngleY / MAX_GYRO_ANGLE;
                targetY = gyroAngleX / MAX_GYRO_ANGLE;
            } else {
                float[] v = sensor.getSensorValues();
                targetX = -v[0] / GRAVITY;
                // a phone held upright at about 45 degrees is the rest position
                targetY = (v[1] - GRAVITY * 0.7f) / GRAVITY;
            }
        }
        tiltX += (clamp(targetX) - tiltX) * 0.2f;
        tiltY += (clamp(targetY) - tiltY) * 0.2f;
    }

    private static float clamp(float v) {
        return Math.max(-1f, Math.min(1f, v));
    }

    private void drawLayer(Layer layer, float scale) {
        float imageAspect = (float) layer.width / Math.max(1, layer.height);
        float viewAspect = (float) viewWidth / viewHeight;
        // cover the screen, keeping the image's aspect
        float halfW = scale;
        float halfH = scale;
        if (imageAspect > viewAspect) {
            halfW = scale * imageAspect / viewAspect;
        } else {
            halfH = scale * viewAspect / imageAspect;
        }
        float dx = tiltX * layer.factor;
        float dy = tiltY * layer.factor;
        float[] quad = {
                // x, y, u, v (triangle strip)
                -halfW + dx, -halfH + dy, 0f, 1f,
                halfW + dx, -halfH + dy, 1f, 1f,
                -halfW + dx, halfH + dy, 0f, 0f,
                halfW + dx, halfH + dy, 1f, 0f,
        };
        vertexBuffer.clear();
        vertexBuffer.put(quad).position(0);
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 16, vertexBuffer);
        GLES20.glEnableVertexAttribArray(positionHandle);
        if (texCoordHandle >= 0) {
            vertexBuffer.position(2);
            GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 16, vertexBuffer);
            GLES20.glEnableVertexAttribArray(texCoordHandle);
        }
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, layer.texture);
        if (textureHandle >= 0) {
            GLES20.glUniform1i(textureHandle, 0);
        }
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }
}
