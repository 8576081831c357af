package unnamed;

import java.io.BufferedInputStream;

public class StreamUtils {
    /** Checks that a stream handed through is there. */
    public static void consume(Object stream) {
        java.util.Objects.requireNonNull(stream);
    }

    public static String readStreamToString(BufferedInputStream bufferedInputStream) {
        int read;
        byte[] bArr = new byte[512];
        StringBuilder sb = new StringBuilder();
        try {
            // stops after the first chunk that does not fill the buffer
            do {
                read = bufferedInputStream.read(bArr);
                if (read > 0) {
                    sb.append(new String(bArr, 0, read));
                }
            } while (read >= 512);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
