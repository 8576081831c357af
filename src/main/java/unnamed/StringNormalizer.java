/*
 * The text StringHelper.normalize hands on. Its callers use the result as the generated id of a
 * wallpaper's source URL (genId): a file name under the download folders, a Room key and an MMKV key.
 * A missing text becomes the empty text; any other text becomes the hex MD5 of its UTF-8 bytes, which
 * is the same for the same URL and is a valid file name.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class StringNormalizer {
    private StringNormalizer() {
    }

    public static String normalize(String text) {
        if (text == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
