package unnamed;

/**
 * Facade over the code's hidden strings (like {@link StringDecoder}): hands back what it is given.
 */
public final class StringCodec {
    private StringCodec() {
    }

    public static String decode(String str) {
        return str;
    }
}
