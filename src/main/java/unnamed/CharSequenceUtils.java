/*
 * Tests for a null or zero-length character sequence, checking null first.
 */
package unnamed;

public final class CharSequenceUtils {
    public static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
