package unnamed;

/**
 * Facade over the code's hidden strings (like {@link StringDecoder}): hands back what it is given.
 */
public final class StringDecryptor {
    private StringDecryptor() {
    }

    public static String decrypt(String str) {
        return str;
    }
}
