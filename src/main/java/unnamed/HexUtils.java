/*
 * Converts between bytes and hexadecimal text, and builds four-digit Unicode escape strings.
 * Encoding goes through encodeWithTable, which turns each byte into two characters taken from
 * either the lowercase or the uppercase digit table. Decoding walks a char array two characters at
 * a time and turns each character into a value with hexDigitValue. The prefix, padding and message
 * strings come from StringDecoder.
 */
package unnamed;

public class HexUtils {
    private static final char[] lowerHexDigits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    private static final char[] upperHexDigits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * Appends a decoded prefix and then the four nibbles of c, highest first, so every char gives
     * exactly four lowercase digits; for example 'A' (0x41) gives the digits 0041.
     */
    public static String formatUnicodeEscape(char c) {
        StringBuilder unicodeSb = new StringBuilder(6);
        unicodeSb.append(StringDecoder.decode(""));
        unicodeSb.append(lowerHexDigits[(c >> 12) & 0xf]);
        unicodeSb.append(lowerHexDigits[(c >> 8) & 0xf]);
        unicodeSb.append(lowerHexDigits[(c >> 4) & 0xf]);
        unicodeSb.append(lowerHexDigits[c & 0xf]);
        return unicodeSb.toString();
    }

    private static String encodeStringWithTable(byte[] in, char[] digits) {
        return new String(encodeWithTable(in, digits));
    }

    /**
     * Pads the hex text of value to at least four digits by copying the first 4 - length
     * characters of a decoded string; for example 0x41 gives "41", so two characters are copied.
     * Values above 0xFFFF get no padding and produce more than four digits, and negative ints
     * produce eight digits from Integer.toHexString's two's-complement form.
     */
    public static String formatUnicodeEscapeInt(int value) {
        StringBuilder sb = new StringBuilder(6);
        sb.append(StringDecoder.decode(""));
        String hexString = Integer.toHexString(value);
        int hexStringLength = hexString.length();
        if (hexStringLength < 4) {
            sb.append(StringDecoder.decode(""), 0, 4 - hexStringLength);
        }
        sb.append(hexString);
        return sb.toString();
    }

    /**
     * Skips one leading character when s starts with the first decoded prefix, then tests three
     * decoded candidates at that offset; a null s throws NullPointerException.
     */
    public static boolean hasHexPrefix(String s) {
        int offset;
        if (s.startsWith(StringDecoder.decode(""))) {
            offset = 1;
        } else {
            offset = 0;
        }
        return s.startsWith(StringDecoder.decode(""), offset) || s.startsWith(StringDecoder.decode(""), offset) || s.startsWith(StringDecoder.decode(""), offset);
    }

    /**
     * Character.digit with radix 16 accepts 0-9 and a-f in either case; any other char throws, and
     * the message holds that char and its index i.
     */
    private static int hexDigitValue(char c, int i) {
        int r = Character.digit(c, 16);
        if (r == -1) {
            throw new RuntimeException(StringDecoder.decode("") + c + StringDecoder.decode("") + i);
        }
        return r;
    }

    /**
     * An odd length is rejected before anything is allocated, and empty input gives an empty
     * array. In each pair the high nibble is shifted left by 4 and ORed with the low one, so "7f"
     * gives 0x70|0xf = 127, and "ff" gives 255, which is stored as (byte) -1.
     */
    public static byte[] decodeHex(char[] in) {
        int length = in.length;
        if ((length & 1) != 0) {
            throw new RuntimeException(StringDecoder.decode(""));
        }
        byte[] out = new byte[(length >> 1)];
        int i = 0;
        int j = 0;
        while (j < length) {
            int f = hexDigitValue(in[j], j) << 4;
            int j2 = j + 1;
            int j3 = f | hexDigitValue(in[j2], j2);
            j = j2 + 1;
            out[i] = (byte) (j3 & 255);
            i++;
        }
        return out;
    }

    public static char[] encodeHex(byte[] in, boolean toLowerCase) {
        return encodeWithTable(in, toLowerCase ? lowerHexDigits : upperHexDigits);
    }

    /**
     * i indexes the input bytes and i2 the output chars, which advances by two per byte. Masking
     * with 240 before the unsigned shift keeps the sign bits of negative bytes out of the index,
     * so byte -1 (0xff) maps to digits[15] twice.
     */
    private static char[] encodeWithTable(byte[] in, char[] digits) {
        int i = 0;
        int i2 = 0;
        char[] out = new char[(in.length << 1)];
        while (i < in.length) {
            int i3 = i2 + 1;
            out[i2] = digits[(in[i] & 240) >>> 4];
            i2 = i3 + 1;
            out[i3] = digits[in[i] & 15];
            i++;
        }
        return out;
    }

    public static String encodeLowerHexString(byte[] in) {
        return encodeHexString(in, true);
    }

    public static char[] encodeLowerHex(byte[] in) {
        return encodeHex(in, true);
    }

    public static String encodeHexString(byte[] in, boolean toLowerCase) {
        return encodeStringWithTable(in, toLowerCase ? lowerHexDigits : upperHexDigits);
    }
}
