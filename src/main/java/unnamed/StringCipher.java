package unnamed;

/**
 * Facade over the code's hidden strings (like {@link StringDecoder}): hands back what it is given.
 */
public final class StringCipher {
    private StringCipher() {
    }

    public static String decrypt(String str) {
        return str;
    }

    public static String decode(String str) {
        return str;
    }
}
