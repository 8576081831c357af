package unnamed;

/**
 * It is a helper util class for string encryption.
 */

final public class StringDecoder {
    private static final EncryptHelper decoder = new EncryptHelper();

    public static String encrypt(String str) {
        return decoder.encrypt(str, "-1159296398");
    }

    public static String decrypt(String str) {
        return decoder.decrypt(str, "-1159296398");
    }

    public static String decode(String str) {
        return decrypt(str);
    }

    public static boolean isEncrypted(String str) {
        return decoder.isTooLong(str, "-1159296398");
    }
}
