package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.annotations.GwtIncompatible;

import java.nio.charset.Charset;

/**
 * Contains constant definitions for the six standard {@link Charset} instances, which are
 * guaranteed to be supported by all Java platform implementations.
 */
@GwtCompatible(emulated = true)
public final class Charsets {

    private Charsets() {
    }

    /**
     * US-ASCII: seven-bit ASCII, the Basic Latin block of the Unicode character set (ISO646-US).
     */
    @GwtIncompatible
    public static final Charset US_ASCII = Charset.forName("US-ASCII");

    /**
     * ISO-8859-1: The ISO Latin Alphabet No. 1, that is, ISO-LATIN-1.
     */
    public static final Charset ISO_8859_1 = Charset.forName("ISO-8859-1");

    /**
     * UTF-8: Eight-bit UCS Transformation Format.
     */
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * UTF-16BE: Sixteen-bit UCS Transformation Format, big-endian byte order.
     */
    @GwtIncompatible
    public static final Charset UTF_16BE = Charset.forName("UTF-16BE");

    /**
     * UTF-16LE: Sixteen-bit UCS Transformation Format, little-endian byte order.
     */
    @GwtIncompatible
    public static final Charset UTF_16LE = Charset.forName("UTF-16LE");

    /**
     * UTF-16: Sixteen-bit UCS Transformation Format, byte order identified by an optional byte-order
     * mark.
     */
    @GwtIncompatible
    public static final Charset UTF_16 = Charset.forName("UTF-16");
}
