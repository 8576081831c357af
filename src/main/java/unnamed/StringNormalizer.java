/*
 * The text StringHelper.normalize hands on: a missing text becomes the empty text.
 */
package unnamed;

public final class StringNormalizer {
    private StringNormalizer() {
    }

    public static String normalize(String text) {
        return text == null ? "" : text;
    }
}
