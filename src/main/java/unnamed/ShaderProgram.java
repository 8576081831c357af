/*
 * Reads vertex and fragment shader source text from two raw resources, passes both to ShaderUtil
 * to get a linked program id, and keeps that id so use() can bind it with glUseProgram.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLES20;

public class ShaderProgram {

    private final String tagName = StringDecoder.decode("");
    private final String label = StringDecoder.decode("");
    private int programId;

    public ShaderProgram(Context context, int vertexShaderResourceId, int fragmentShaderResourceId) {
        String vertexShaderCode = GlHelper.readRawResource(context, vertexShaderResourceId);
        String fragmentShaderCode = GlHelper.readRawResource(context, fragmentShaderResourceId);
        programId = ShaderUtil.INSTANCE.createProgram(vertexShaderCode, fragmentShaderCode);
    }

    public final int getProgramId() {
        return programId;
    }

    public final void setProgramId(int programId) {
        this.programId = programId;
    }

    public final String getTagName() {
        return tagName;
    }

    /**
     * Must run on a thread with a current GL context; it binds whatever id was last stored,
     * including one replaced through setProgramId.
     */
    public final void use() {
        GLES20.glUseProgram(programId);
    }

    public final String getLabel() {
        return label;
    }
}
