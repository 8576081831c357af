/*
 * Builds a shader program from two raw resources through the base class, then looks up its uniform
 * and attribute locations once in the constructor. Callers read these cached locations through the
 * getters instead of querying GL again.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLES20;

import com.wk.wallpaper.touch.R;

public final class TouchShaderProgram extends ShaderProgram {
    // Uniform names
    private final String matrixUniformName = StringDecoder.decode("");
    private final String textureUniformName = StringDecoder.decode("");
    private final String colorUniformName = StringDecoder.decode("");

    private int matrixUniformLocation;
    private int textureUniformLocation;
    private int colorUniformLocation;

    // Attribute locations
    private int positionLocation;
    private final String texCoordAttribName =
            StringDecoder.decode("");
    private int texCoordLocation;

    /**
     * The constructor issues GL calls, so it must run on a thread with a current GL context.
     */
    public TouchShaderProgram(Context context) {
        // The base constructor must finish first so that getProgramId returns the program the
        // lookups below use.
        super(context, R.raw.h, R.raw.i);

        // Retrieve uniform locations for the shader program.
        textureUniformLocation =
                GLES20.glGetUniformLocation(getProgramId(), textureUniformName);
        matrixUniformLocation =
                GLES20.glGetUniformLocation(getProgramId(), matrixUniformName);
        colorUniformLocation =
                GLES20.glGetUniformLocation(getProgramId(), colorUniformName);

        // Retrieve attribute locations for the shader program.
        positionLocation = GLES20.glGetAttribLocation(getProgramId(), getTagName());
        texCoordLocation = GLES20.glGetAttribLocation(getProgramId(), texCoordAttribName);
    }

    public int getTextureUniformLocation() {
        return textureUniformLocation;
    }

    public int getMatrixUniformLocation() {
        return matrixUniformLocation;
    }

    public int getColorUniformLocation() {
        return colorUniformLocation;
    }

    public int getPositionLocation() {
        return positionLocation;
    }

    public String getTexCoordAttribName() {
        return texCoordAttribName;
    }

    public int getTexCoordLocation() {
        return texCoordLocation;
    }
}
