package unnamed;

import android.content.Context;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * First pass of {@link VideoGLRenderer}: draws the video frame (the external texture of the player's
 * SurfaceTexture) with the renderer's MVP matrix (aspect scale, rotation, pan) into a 2D texture of the
 * surface's size, whose id {@link #drawTexture(int)} hands back for the next passes. Made and used on the
 * GL thread.
 */
public class CameraFilter {

    private static final String VERTEX_SHADER =
            "uniform mat4 u_Matrix;\n"
            + "attribute vec4 a_Position;\n"
            + "attribute vec2 a_TextureCoordinates;\n"
            + "varying vec2 v_TextureCoordinates;\n"
            + "void main() {\n"
            + "    v_TextureCoordinates = a_TextureCoordinates;\n"
            + "    gl_Position = u_Matrix * a_Position;\n"
            + "}\n";

    private static final String FRAGMENT_SHADER =
            "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float;\n"
            + "uniform samplerExternalOES u_TextureUnit;\n"
            + "varying vec2 v_TextureCoordinates;\n"
            + "void main() {\n"
            + "    gl_FragColor = texture2D(u_TextureUnit, v_TextureCoordinates);\n"
            + "}\n";

    private static final float[] VERTICES = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    private static final float[] TEXTURE_COORDINATES = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};

    protected final Context context;
    private final FloatBuffer vertexBuffer = toBuffer(VERTICES);
    private final FloatBuffer textureBuffer = toBuffer(TEXTURE_COORDINATES);
    private final float[] mvpMatrix = {1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1f};
    private final int programId;
    private final int[] frameBuffer = new int[1];
    private final int[] outputTexture = new int[1];
    private int bufferWidth;
    private int bufferHeight;
    protected int width;
    protected int height;
    protected int cropMode;
    protected int rotation;

    public CameraFilter(Context context) {
        this.context = context;
        programId = ShaderUtil.INSTANCE.createProgram(VERTEX_SHADER, FRAGMENT_SHADER);
    }

    /** The size of the surface drawn on, the crop mode and the sensor rotation. */
    public void setup(int width, int height, int cropMode, int rotation) {
        this.width = width;
        this.height = height;
        this.cropMode = cropMode;
        this.rotation = rotation;
    }

    public void setMvpMatrix(float[] matrix) {
        System.arraycopy(matrix, 0, mvpMatrix, 0, Math.min(matrix.length, mvpMatrix.length));
    }

    /** Draws the external texture into this filter's 2D texture and hands back that texture's id. */
    public int drawTexture(int textureId) {
        int[] viewport = new int[4];
        GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, viewport, 0);
        int targetWidth = viewport[2] > 0 ? viewport[2] : width;
        int targetHeight = viewport[3] > 0 ? viewport[3] : height;
        ensureFrameBuffer(targetWidth, targetHeight);

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer[0]);
        GLES20.glViewport(0, 0, bufferWidth, bufferHeight);
        GLES20.glClearColor(0f, 0f, 0f, 0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        GLES20.glUseProgram(programId);
        int position = GLES20.glGetAttribLocation(programId, "a_Position");
        int textureCoordinates = GLES20.glGetAttribLocation(programId, "a_TextureCoordinates");
        int matrix = GLES20.glGetUniformLocation(programId, "u_Matrix");
        int textureUnit = GLES20.glGetUniformLocation(programId, "u_TextureUnit");
        GLES20.glUniformMatrix4fv(matrix, 1, false, mvpMatrix, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glUniform1i(textureUnit, 0);
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glEnableVertexAttribArray(textureCoordinates);
        GLES20.glVertexAttribPointer(textureCoordinates, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(textureCoordinates);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glViewport(viewport[0], viewport[1], viewport[2], viewport[3]);
        return outputTexture[0];
    }

    public void release() {
        deleteFrameBuffer();
        GLES20.glDeleteProgram(programId);
    }

    private void ensureFrameBuffer(int targetWidth, int targetHeight) {
        if (frameBuffer[0] != 0 && bufferWidth == targetWidth && bufferHeight == targetHeight) {
            return;
        }
        deleteFrameBuffer();
        bufferWidth = Math.max(1, targetWidth);
        bufferHeight = Math.max(1, targetHeight);
        GLES20.glGenTextures(1, outputTexture, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, outputTexture[0]);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, bufferWidth, bufferHeight, 0,
                GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glGenFramebuffers(1, frameBuffer, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer[0]);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, outputTexture[0], 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    private void deleteFrameBuffer() {
        if (frameBuffer[0] != 0) {
            GLES20.glDeleteFramebuffers(1, frameBuffer, 0);
            frameBuffer[0] = 0;
        }
        if (outputTexture[0] != 0) {
            GLES20.glDeleteTextures(1, outputTexture, 0);
            outputTexture[0] = 0;
        }
    }

    private static FloatBuffer toBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }
}
