package unnamed;

import android.opengl.GLES20;

public final class ShaderUtil {
    private static final String TAG;
    public static final ShaderUtil INSTANCE = new ShaderUtil();

    static {
        TAG = StringDecoder.decrypt("");
    }

    private ShaderUtil() {
    }

    private final int compileShader(int shaderType, String shaderSource) {
        int shaderHandle = GLES20.glCreateShader(shaderType);

        if (shaderHandle != 0) {
            GLES20.glShaderSource(shaderHandle, shaderSource);
            GLES20.glCompileShader(shaderHandle);
            final int[] compileStatus = new int[1];
            GLES20.glGetShaderiv(shaderHandle, GLES20.GL_COMPILE_STATUS, compileStatus, 0);
            if (compileStatus[0] == 0) {
                GLES20.glDeleteShader(shaderHandle);
                shaderHandle = 0;
            }
        }
        return shaderHandle;
    }

    public final int compileVertexShader(String shaderSource) {
        return compileShader(GLES20.GL_VERTEX_SHADER, shaderSource);
    }

    public final int compileFragmentShader(String shaderSource) {
        return compileShader(GLES20.GL_FRAGMENT_SHADER, shaderSource);
    }

    public final int createProgram(String vertexSource, String fragmentSource) {
        int vertex = compileVertexShader(vertexSource);
        int fragment = compileFragmentShader(fragmentSource);
        return linkProgram(vertex, fragment);
    }

    public final int linkProgram(int verterShaderHandle, int fragmentShaderHandle) {
        final int programHandle = GLES20.glCreateProgram();
        GLES20.glAttachShader(programHandle, verterShaderHandle);
        GLES20.glAttachShader(programHandle, fragmentShaderHandle);
        GLES20.glLinkProgram(programHandle);
        final int[] linkStatus = new int[1];
        GLES20.glGetProgramiv(programHandle, GLES20.GL_LINK_STATUS, linkStatus, 0);
        if (linkStatus[0] == 0) {
            GLES20.glDeleteProgram(programHandle);
            return 0;
        }
        return programHandle;
    }

    public final boolean validateProgram(int programHandle) {
        GLES20.glValidateProgram(programHandle);
        int[] validateStatus = new int[1];
        GLES20.glGetProgramiv(programHandle, GLES20.GL_VALIDATE_STATUS, validateStatus, 0);
        return validateStatus[0] != 0;
    }
}
