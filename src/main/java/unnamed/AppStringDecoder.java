package unnamed;

/**
 * Facade over the code's hidden strings (like {@link StringDecoder}): hands back what it is given.
 */
public final class AppStringDecoder {
    private AppStringDecoder() {
    }

    public static String decrypt(String str) {
        return str;
    }
}
