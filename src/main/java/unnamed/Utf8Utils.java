package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;

/**
 * Static utility methods pertaining to {@code byte} primitives that interpret values as
 * UTF-8 encoded strings.
 */
@Beta
@GwtCompatible(emulated = true)
public final class Utf8Utils {

    private Utf8Utils() {
    }

    /**
     * Returns the number of bytes in the UTF-8-encoded form of {@code sequence}.
     */
    public static int encodedLength(CharSequence sequence) {
        // Warning to maintainers: this implementation is highly optimized.
        int utf16Length = sequence.length();
        int utf8Length = utf16Length;
        int i = 0;

        // This loop optimizes for pure ASCII.
        while (i < utf16Length && sequence.charAt(i) < 0x80) {
            i++;
        }

        for (; i < utf16Length; i++) {
            char c = sequence.charAt(i);
            if (c < 0x800) {
                utf8Length += ((0x7f - c) >>> 31);  // branch free!
            } else {
                utf8Length += nonAsciiUtf8Length(sequence, i);
                break;
            }
        }

        if (utf8Length < utf16Length) {
            // Necessary and sufficient condition for overflow because of maximum 3x expansion
            throw new IllegalArgumentException("UTF-8 length does not fit " + "in int: " + (utf8Length + (1L << 32)));
        }
        return utf8Length;
    }

    private static int nonAsciiUtf8Length(CharSequence sequence, int start) {
        int utf16Length = sequence.length();
        int count = 0;
        for (int i = start; i < utf16Length; i++) {
            char c = sequence.charAt(i);
            if (c < 0x800) {
                count += (0x7f - c) >>> 31;  // branch free!
            } else {
                count += 2;
                if (Character.MIN_SURROGATE <= c && c <= Character.MAX_SURROGATE) {
                    // Check that we have a well-formed surrogate pair.
                    if (Character.codePointAt(sequence, i) == c) {
                        throw new IllegalArgumentException(unpairedSurrogateMsg(i));
                    }
                    i++;
                }
            }
        }
        return count;
    }

    /**
     * Checks whether the given byte array is a well-formed UTF-8 byte
     * sequence, as defined by the Unicode standard.
     *
     * @param b the input byte array
     * @return {@code true} if the given array is a well-formed UTF-8 byte
     * sequence, otherwise {@code false}
     */
    public static boolean isWellFormed(byte[] b) {
        return isWellFormedRange(b, 0, b.length);
    }

    private static String unpairedSurrogateMsg(int i) {
        return "Unpaired surrogate at index " + i;
    }

    /**
     * Checks whether a byte array region contains a valid UTF-8 byte sequence,
     * as defined by the Unicode standard.
     *
     * @param b      the input byte array
     * @param off    the offset of the region in the array
     * @param len    the length of the region
     * @return {@code true} whether the given byte array region is a well-formed
     * UTF-8 byte sequence, otherwise false
     */
    public static boolean isWellFormedRange(byte[] b, int off, int len) {
        int end = off + len;
        com.google.common.base.Preconditions.checkPositionIndexes(off, end, b.length);

        // Look for the first non-ASCII byte.
        for (int i = off; i < end; i++) {
            if (b[i] < 0) {
                return isWellFormedSlow(b, i, end);
            }
        }
        return true;
    }

    /**
     * Check longest possible sequence of non-ascii bytes.
     */
    private static boolean isWellFormedSlow(byte[] bytes, int off, int len) {
        int index = off;
        while (index < len) {
            byte b1 = bytes[index++];
            if (b1 < 0) {
                if (b1 < (byte) 0xE0) {
                    // Two bytes, 11 bits: 110xxxxx 10xxxxxx
                    //
                    // Fail if we run out of bytes, or the second byte is invalid.
                    if (index == len || b1 < (byte) 0xC2 || bytes[index++] > (byte) 0xBF) {
                        return false;
                    }
                } else if (b1 < (byte) 0xF0) {
                    // Three bytes, 16 bits: 1110xxxx 10xxxxxx 10xxxxxx
                    //
                    // Checks the second byte for overlongs and surrogates, then the third byte.
                    if (index + 1 >= len) {
                        return false;
                    }
                    byte b2 = bytes[index++];
                    if (b2 > (byte) 0xBF
                            || (b1 == (byte) 0xE0 && b2 < (byte) 0xA0)
                            || (b1 == (byte) 0xED && b2 >= (byte) 0xA0)) {
                        return false;
                    }
                    if (bytes[index++] > (byte) 0xBF) {
                        return false;
                    }
                } else {
                    // Four bytes, 21 bits: 11110xxx 10xxxxxx 10xxxxxx 10xxxxxx
                    if (index + 2 >= len) {
                        return false;
                    }
                    int b2 = bytes[index++];
                    if (b2 > (byte) 0xBF) {
                        return false;
                    }
                    // Rejects overlong encodings and code points above U+10FFFF
                    if (((b1 << 28) + (b2 - (byte) 0x90)) >> 30 != 0) {
                        return false;
                    }
                    if (bytes[index++] > (byte) 0xBF) {
                        return false;
                    }
                    if (bytes[index++] > (byte) 0xBF) {
                        return false;
                    }
                }
            }
        }
        return true;
    }
}
