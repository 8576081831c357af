package unnamed;

import android.content.Context;
import android.opengl.GLES20;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/** OpenGL helpers */
public class GlHelper {
    public static void createTextures(int[] textures) {
        GLES20.glGenTextures(textures.length, textures, 0);
        for (int i = 0; i < textures.length; i++) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[i]);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_REPEAT);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_REPEAT);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        }
    }

    public static String readRawResource(Context context, int resId) {
        InputStream is = context.getResources().openRawResource(resId);
        BufferedReader br = new BufferedReader(new InputStreamReader(is));
        StringBuffer sb = new StringBuffer();
        String line;
        try {
            while ((line = br.readLine()) != null) {
                sb.append(line).append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                br.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    public static void copyAssetToFile(Context context, String assetName, String targetFileName) {

        try {
            File f = new File(targetFileName);
            if (!f.exists()) {
                InputStream is =
                        context.getAssets().open(assetName);
                FileOutputStream fos = null;
                boolean done = false;
                try {
                    fos = new FileOutputStream(f);
                    byte[] buff = new byte[2048];
                    int len;
                    while ((len = is.read(buff)) != -1) {
                        fos.write(buff, 0, len);
                    }
                    fos.close();
                    done = true;
                } finally {
                    try {
                        is.close();
                    } finally {
                        if (!done) {
                            if (fos != null) {
                                try {
                                    fos.close();
                                } catch (IOException ignored) {
                                }
                            }
                            f.delete();
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static int createProgram(String vertShader, String fragShader) {
        int vertShaderId = GLES20.glCreateShader(GLES20.GL_VERTEX_SHADER);
        GLES20.glShaderSource(vertShaderId, vertShader);
        GLES20.glCompileShader(vertShaderId);
        int[] status = new int[1];
        GLES20.glGetShaderiv(vertShaderId, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] != 1) {
            String error = GLES20.glGetShaderInfoLog(vertShaderId);
            throw new IllegalStateException(StringCipher.decrypt("") + error);
        }

        int fragShaderId = GLES20.glCreateShader(GLES20.GL_FRAGMENT_SHADER);
        GLES20.glShaderSource(fragShaderId, fragShader);
        GLES20.glCompileShader(fragShaderId);
        GLES20.glGetShaderiv(fragShaderId, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] != 1) {
            String error = GLES20.glGetShaderInfoLog(fragShaderId);
            throw new IllegalStateException(StringCipher.decrypt("") + error);
        }

        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertShaderId);
        GLES20.glAttachShader(program, fragShaderId);
        GLES20.glLinkProgram(program);
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        if (status[0] != 1) {
            String error = GLES20.glGetProgramInfoLog(program);
            throw new IllegalStateException(StringCipher.decrypt("") + error);
        }

        // Free the no longer needed shader instances
        GLES20.glDeleteShader(vertShaderId);
        GLES20.glDeleteShader(fragShaderId);

        return program;
    }
}
