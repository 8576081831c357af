package unnamed;

import android.content.Context;
import android.opengl.GLES30;

/**
 * Shader helpers of the GL video renderers (VideoGLRenderer, VideoWallpaperRenderer2): debug lines to the
 * app's debug log, and GLES 3.0 shaders compiled from raw resources and linked into a program.
 */
public final class GlShaderUtils {
    private GlShaderUtils() {
    }

    public static void debugLogShaders(String tag, String message) {
        Logger.debug(tag, message);
    }

    /** Compiles the shader of the given type from a raw resource; 0 when it does not compile. */
    public static int compileRawShader30(Context context, int type, int rawResId) {
        int shader = GLES30.glCreateShader(type);
        GLES30.glShaderSource(shader, GlHelper.readRawResource(context, rawResId));
        GLES30.glCompileShader(shader);
        int[] status = new int[1];
        GLES30.glGetShaderiv(shader, GLES30.GL_COMPILE_STATUS, status, 0);
        if (status[0] == 0) {
            debugLogShaders("GlShaderUtils", GLES30.glGetShaderInfoLog(shader));
            GLES30.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }

    /** Links the two shaders into a program; 0 when it does not link. */
    public static int linkProgram30(int vertexShader, int fragmentShader) {
        int program = GLES30.glCreateProgram();
        GLES30.glAttachShader(program, vertexShader);
        GLES30.glAttachShader(program, fragmentShader);
        GLES30.glLinkProgram(program);
        int[] status = new int[1];
        GLES30.glGetProgramiv(program, GLES30.GL_LINK_STATUS, status, 0);
        if (status[0] == 0) {
            debugLogShaders("GlShaderUtils", GLES30.glGetProgramInfoLog(program));
            GLES30.glDeleteProgram(program);
            return 0;
        }
        return program;
    }
}
