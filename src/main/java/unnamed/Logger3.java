/*
 * Helpers for OpenGL ES rendering and video previews. Two pairs of methods read a raw resource
 * into shader source and compile it, then link a vertex and a fragment shader into a program, once
 * through the GLES 3.0 bindings and once through GLES 2.0. Callers compile both shaders first and
 * pass the returned handles to the link method of the same level, on a thread with a current GL
 * context. Create, compile and link failures throw RuntimeException, while a resource read error
 * yields 0. A separate method grabs a frame from a video and scales it down.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.opengl.GLES20;
import android.opengl.GLES30;

import androidx.annotation.NonNull;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * OpenGL ES辅助工具类
 **/
@SuppressWarnings("unused")
public class Logger3 {

    private static final String TAG = StringDecoder.decode("");

    /**
     * 创建并编译OpenGLES3.0的shader
     *
     * @param type    类型
     * @param shaderId raw资源ID
     * @return shader ID，读取失败时为0
     */
    public static int compileRawShader30(@NonNull Context context, int type, int shaderId) throws RuntimeException {
        String shaderCode = null;
        InputStream inputStream = context.getResources().openRawResource(shaderId);
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder sb = new StringBuilder();
        try {
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                // readLine strips line terminators, so a '\n' is added back after each line;
                // without it all lines would run together, breaking directives such as '#version'
                // and shifting line numbers in compiler errors.
                sb.append(line).append('\n');
            }
            shaderCode = sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
            // A read error returns 0, which GL never hands out as a shader name, so callers must
            // test for 0 before linking; later failures throw instead.
            return 0;
        } finally {
            try {
                // Closing the reader also closes the wrapped resource stream, and doing it in
                // finally releases it on both the normal and the early-return path.
                bufferedReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // 创建shader
        final int shader = GLES30.glCreateShader(type);

        // glCreateShader gives 0 for an invalid type or when no GL context is current.
        if (shader == 0) {
            throw new RuntimeException(StringDecoder.decode(""));
        }

        // 设置源码并编译
        GLES30.glShaderSource(shader, shaderCode);
        GLES30.glCompileShader(shader);

        // 获取编译后的状态
        final int[] compileStatus = new int[1];
        GLES30.glGetShaderiv(shader, GLES30.GL_COMPILE_STATUS, compileStatus, 0);

        // A zero status means compilation failed; the info log is read before the shader is
        // deleted, because it cannot be queried afterwards, and deleting keeps the failed handle
        // from leaking.
        if (compileStatus[0] == 0) {
            final String info = GLES30.glGetShaderInfoLog(shader);
            GLES30.glDeleteShader(shader);
            throw new RuntimeException(info);
        }

        return shader;
    }

    /**
     * 创建并编译OpenGLES2.0的shader
     *
     * @param type    类型
     * @param shaderId raw资源ID
     * @return shader ID，读取失败时为0
     */
    public static int compileRawShader20(@NonNull Context context, int type, int shaderId) throws RuntimeException {
        // Same sequence as the 3.0 variant but through GLES20; GLES30 extends GLES20, so both
        // reach the same GL entry points.
        String shaderCode = null;
        InputStream inputStream = context.getResources().openRawResource(shaderId);
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder sb = new StringBuilder();
        try {
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line).append('\n');
            }
            shaderCode = sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        } finally {
            try {
                bufferedReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // 创建shader
        final int shader = GLES20.glCreateShader(type);

        if (shader == 0) {
            throw new RuntimeException(StringDecoder.decode(""));
        }

        // 设置源码并编译
        GLES20.glShaderSource(shader, shaderCode);
        GLES20.glCompileShader(shader);

        // 获取编译后的状态
        final int[] compileStatus = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compileStatus, 0);

        if (compileStatus[0] == 0) {
            final String info = GLES20.glGetShaderInfoLog(shader);
            GLES20.glDeleteShader(shader);
            throw new RuntimeException(info);
        }

        return shader;
    }

    /**
     * 创建并链接OpenGLES3.0渲染程序
     */
    public static int linkProgram30(int vertexShader, int fragmentShader) throws RuntimeException {
        final int program = GLES30.glCreateProgram();
        // glCreateProgram returns 0 on failure, for example when no context is current.
        if(program == 0) {
            throw new RuntimeException(StringDecoder.decode(""));
        }

        // Both handles must be successfully compiled shaders; they stay attached and are not
        // deleted here, so the caller keeps ownership of them.
        GLES30.glAttachShader(program, vertexShader);
        GLES30.glAttachShader(program, fragmentShader);
        GLES30.glLinkProgram(program);

        final int[] linkStatus = new int[1];
        GLES30.glGetProgramiv(program, GLES30.GL_LINK_STATUS, linkStatus, 0);

        // On link failure the log is captured first, then the program is deleted and the log text
        // is thrown.
        if(linkStatus[0] == 0) {
            final String info = GLES30.glGetProgramInfoLog(program);
            GLES30.glDeleteProgram(program);
            throw new RuntimeException(info);
        }

        return program;
    }

    /**
     * 创建并链接OpenGLES2.0渲染程序
     */
    public static int linkProgram20(int vertexShader, int fragmentShader) throws RuntimeException {
        final int program = GLES20.glCreateProgram();
        // Same create, attach, link and status check as the 3.0 variant, through GLES20.
        if(program == 0) {
            throw new RuntimeException(StringDecoder.decode(""));
        }

        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        GLES20.glLinkProgram(program);

        final int[] linkStatus = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0);

        if(linkStatus[0] == 0) {
            final String info = GLES20.glGetProgramInfoLog(program);
            GLES20.glDeleteProgram(program);
            throw new RuntimeException(info);
        }

        return program;
    }

    /**
     * 获取视频文件中的封面图，长边超过512时等比缩放
     *
     * @param context  context
     * @param videoUri 视频文件
     * @return bitmap
     */
    public static Bitmap createVideoThumbnail(@NonNull Context context, @NonNull Uri videoUri) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, videoUri);
            // A negative time asks the retriever for a representative frame of its own choosing
            // rather than one at a timestamp; any failure is only logged and leaves bitmap null.
            bitmap = retriever.getFrameAtTime(-1);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        } finally {
            try {
                // Releasing in finally frees the retriever's native resources on every path;
                // IOException is caught because newer platform versions declare it on release.
                retriever.release();
            } catch (RuntimeException | java.io.IOException ex) {
                ex.printStackTrace();
            }
        }

        // Null here means the source could not be opened or had no decodable frame.
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        final int max = Math.max(width, height);
        // Example: a 1920x1080 frame gives max 1920 and scale 512/1920 ≈ 0.2667, so w = 512 and h
        // = round(288.0) = 288; frames whose long edge is at most 512 are returned unscaled.
        if (max > 512) {
            float scale = 512f / max;
            int w = Math.round(scale * width);
            int h = Math.round(scale * height);
            // The filter flag enables bilinear filtering; the unscaled frame is not recycled here.
            bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
        }
        return bitmap;
    }

    /**
     * 空实现，不做任何处理
     */
    public static void debugLogShaders(@NonNull String vertexShaderCode,
                                       @NonNull String fragmentShaderCode) {
    }
}
