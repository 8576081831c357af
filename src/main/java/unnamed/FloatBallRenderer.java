package unnamed;

import android.content.Context;
import android.opengl.GLES20;
import android.view.MotionEvent;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * The floating ball of {@link VideoGLRenderer}: draws a round ball over the frame texture (in place,
 * through a frame buffer) and lets the user drag it. Touches that start on the ball are the ball's
 * ({@link #isInsideBall(MotionEvent)}), so they do not count as taps on the wallpaper. Drawing runs on
 * the GL thread, touches on the main thread.
 */
public class FloatBallRenderer {

    private static final String VERTEX_SHADER =
            "attribute vec2 a_Position;\n"
            + "attribute vec2 a_Local;\n"
            + "varying vec2 v_Local;\n"
            + "void main() {\n"
            + "    v_Local = a_Local;\n"
            + "    gl_Position = vec4(a_Position, 0.0, 1.0);\n"
            + "}\n";

    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n"
            + "uniform vec4 u_Color;\n"
            + "varying vec2 v_Local;\n"
            + "void main() {\n"
            + "    float d = length(v_Local);\n"
            + "    if (d > 1.0) discard;\n"
            + "    float ring = smoothstep(0.72, 0.8, d) * (1.0 - smoothstep(0.92, 1.0, d));\n"
            + "    vec4 fill = vec4(u_Color.rgb, u_Color.a * (1.0 - smoothstep(0.95, 1.0, d)));\n"
            + "    gl_FragColor = mix(fill, vec4(1.0, 1.0, 1.0, 0.9), ring);\n"
            + "}\n";

    private static final float[] LOCAL = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    private static final float RADIUS_DP = 28f;
    private static final float MARGIN_DP = 12f;

    private final Context context;
    private final float radius;
    private final float margin;
    private final FloatBuffer positionBuffer = ByteBuffer.allocateDirect(8 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
    private final FloatBuffer localBuffer = toBuffer(LOCAL);
    private final int[] frameBuffer = new int[1];
    private int programId;
    private volatile int width;
    private volatile int height;
    private int cropMode;
    private int rotation;
    private volatile float ballX = -1f;
    private volatile float ballY = -1f;
    private boolean dragging;
    private float dragOffsetX;
    private float dragOffsetY;

    public FloatBallRenderer(Context context) {
        this.context = context;
        float density = context.getResources().getDisplayMetrics().density;
        radius = RADIUS_DP * density;
        margin = MARGIN_DP * density;
    }

    /** The size of the surface drawn on, the crop mode and the sensor rotation. */
    public void onSizeChanged(int width, int height, int cropMode, int rotation) {
        this.width = width;
        this.height = height;
        this.cropMode = cropMode;
        this.rotation = rotation;
        placeBall();
    }

    /** Draws the ball over the given 2D texture and hands the same texture back. */
    public int renderTexture(int textureId) {
        int[] viewport = new int[4];
        GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, viewport, 0);
        if (width <= 0 || height <= 0) {
            width = viewport[2];
            height = viewport[3];
        }
        if (width <= 0 || height <= 0) {
            return textureId;
        }
        placeBall();
        if (programId == 0) {
            programId = ShaderUtil.INSTANCE.createProgram(VERTEX_SHADER, FRAGMENT_SHADER);
            GLES20.glGenFramebuffers(1, frameBuffer, 0);
        }

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer[0]);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, textureId, 0);
        GLES20.glViewport(0, 0, width, height);
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

        float centerX = 2f * ballX / width - 1f;
        float centerY = 1f - 2f * ballY / height;
        float halfWidth = 2f * radius / width;
        float halfHeight = 2f * radius / height;
        positionBuffer.position(0);
        positionBuffer.put(new float[]{
                centerX - halfWidth, centerY - halfHeight,
                centerX + halfWidth, centerY - halfHeight,
                centerX - halfWidth, centerY + halfHeight,
                centerX + halfWidth, centerY + halfHeight});
        positionBuffer.position(0);

        GLES20.glUseProgram(programId);
        int position = GLES20.glGetAttribLocation(programId, "a_Position");
        int local = GLES20.glGetAttribLocation(programId, "a_Local");
        int color = GLES20.glGetUniformLocation(programId, "u_Color");
        GLES20.glUniform4f(color, dragging ? 0.2f : 0.1f, dragging ? 0.55f : 0.45f, 1f, 0.75f);
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, positionBuffer);
        GLES20.glEnableVertexAttribArray(local);
        GLES20.glVertexAttribPointer(local, 2, GLES20.GL_FLOAT, false, 0, localBuffer);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(local);

        GLES20.glDisable(GLES20.GL_BLEND);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, 0, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glViewport(viewport[0], viewport[1], viewport[2], viewport[3]);
        return textureId;
    }

    /** Drags the ball: a touch that starts on the ball moves it until the finger lifts. */
    public void onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = isInsideBall(event);
                dragOffsetX = ballX - event.getX();
                dragOffsetY = ballY - event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    ballX = clamp(event.getX() + dragOffsetX, radius, width - radius);
                    ballY = clamp(event.getY() + dragOffsetY, radius, height - radius);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
    }

    /** Whether the touch lies on the ball. */
    public boolean isInsideBall(MotionEvent event) {
        if (ballX < 0f || ballY < 0f) {
            return false;
        }
        float dx = event.getX() - ballX;
        float dy = event.getY() - ballY;
        return dx * dx + dy * dy <= radius * radius;
    }

    /** Puts the ball at the right edge, two thirds down, once the size is known; keeps it on the surface. */
    private void placeBall() {
        if (width <= 0 || height <= 0) {
            return;
        }
        if (ballX < 0f || ballY < 0f) {
            ballX = width - margin - radius;
            ballY = height * 2f / 3f;
        }
        ballX = clamp(ballX, radius, width - radius);
        ballY = clamp(ballY, radius, height - radius);
    }

    private static float clamp(float value, float min, float max) {
        return max < min ? min : Math.max(min, Math.min(max, value));
    }

    private static FloatBuffer toBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }
}
