package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Small file helpers: a text file of the app's files folder read whole or appended to
 * (SharedValueHelper keeps its stored values there), and response bytes as UTF-8 text (ApiJsonRequest).
 */
public final class FileOps {

    private FileOps() {
    }

    /** The whole text of the named file in the app's files folder; empty when it cannot be read. */
    public static String readFile(Context context, String fileName) {
        File file = new File(context.getFilesDir(), fileName);
        if (!file.isFile()) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int count = in.read(data, read, data.length - read);
                if (count < 0) {
                    break;
                }
                read += count;
            }
            return new String(data, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /** Appends the text and the line end to the named file in the app's files folder. */
    public static void append(Context context, String fileName, String content, String lineEnd) {
        File file = new File(context.getFilesDir(), fileName);
        try (OutputStream out = new FileOutputStream(file, true)) {
            out.write((content + lineEnd).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The bytes as UTF-8 text. */
    public static String decodeBytes(byte[] data) {
        return data == null ? "" : new String(data, StandardCharsets.UTF_8);
    }
}
