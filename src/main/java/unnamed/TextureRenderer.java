package unnamed;

import android.content.Context;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Draws a 2D texture over the whole viewport with the shaders of two raw resources (ScreenShaderProgram:
 * the video frame onto the wallpaper surface). The attribute and uniform names are those of
 * res/raw/screen_vert.glsl and screen_frag.glsl. Made and used on the GL thread.
 */
public class TextureRenderer {

    private static final float[] VERTICES = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    private static final float[] TEXTURE_COORDINATES = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};

    protected final Context context;
    protected final int programId;
    private final FloatBuffer vertexBuffer = toBuffer(VERTICES);
    private final FloatBuffer textureBuffer = toBuffer(TEXTURE_COORDINATES);
    protected int width;
    protected int height;
    protected int cropMode;
    protected int rotation;

    public TextureRenderer(Context context, int vertexShaderResId, int fragmentShaderResId) {
        this.context = context;
        programId = ShaderUtil.INSTANCE.createProgram(GlHelper.readRawResource(context, vertexShaderResId),
                GlHelper.readRawResource(context, fragmentShaderResId));
    }

    /** The size of the surface drawn on, the crop mode and the sensor rotation. */
    public void setup(int width, int height, int cropMode, int rotation) {
        this.width = width;
        this.height = height;
        this.cropMode = cropMode;
        this.rotation = rotation;
    }

    /** Draws the texture and hands its id back. */
    public int drawTexture(int textureId) {
        GLES20.glUseProgram(programId);
        int position = GLES20.glGetAttribLocation(programId, "a_Position");
        int textureCoordinates = GLES20.glGetAttribLocation(programId, "a_TextureCoordinates");
        int textureUnit = GLES20.glGetUniformLocation(programId, "u_TextureUnit");
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES20.glUniform1i(textureUnit, 0);
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glEnableVertexAttribArray(textureCoordinates);
        GLES20.glVertexAttribPointer(textureCoordinates, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(textureCoordinates);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        return textureId;
    }

    public void release() {
        GLES20.glDeleteProgram(programId);
    }

    private static FloatBuffer toBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }
}
