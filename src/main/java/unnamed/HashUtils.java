package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtils {
    private static final char[]            HEX_DIGITS  = "0123456789abcdef".toCharArray();
    private static final ThreadLocal<MessageDigest> DIGEST_HOLDER = new ThreadLocal<MessageDigest>() {

        @Override
        public MessageDigest initialValue() {
            MessageDigest messageDigest = null;
            try {
                messageDigest = MessageDigest.getInstance(StringCipher.decode(""));
            } catch (NoSuchAlgorithmException e) {
                // ignore
            }
            return messageDigest;
        }
    };

    public static String digestString(String str, String encoding) {
        try {
            byte[] bytes = str.getBytes(encoding);
            return digest(bytes);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static String toHex(byte[] bytes) {
        int bytesLength = bytes.length;

        int length = bytesLength << 1; //bytesLength * 2
        char[] result = new char[length];

        int index = 0;
        for (int i = 0; i < bytesLength; ++i) {
            result[index++] = HEX_DIGITS[(bytes[i] & 0xf0) >>> 4];
            result[index++] = HEX_DIGITS[bytes[i] & 0x0f];
        }

        return new String(result);
    }

    public static String digest(byte[] bytes) throws NoSuchAlgorithmException {
        try {
            MessageDigest digest = DIGEST_HOLDER.get();
            if (digest == null) {
                throw new NoSuchAlgorithmException(StringCipher.decode(""));
            }
            return toHex(digest.digest(bytes));
        } finally {
            DIGEST_HOLDER.remove();
        }
    }
}
