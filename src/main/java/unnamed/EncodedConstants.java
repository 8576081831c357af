/*
 * Declares fifteen shared string constants, each produced at runtime by StringDecoder.decode
 * rather than written as a literal.
 */
package unnamed;

public interface EncodedConstants {
    /**
     * These values come from a method call, so they are not compile-time constants. Reading any
     * one of them initializes the interface, which decodes all fifteen together.
     */
    String encodedConstant01 = StringDecoder.decode("");
    String encodedConstant02 = StringDecoder.decode("");
    String encodedConstant03 = StringDecoder.decode("");
    String encodedConstant04 = StringDecoder.decode("");
    String encodedConstant05 = StringDecoder.decode("");
    String encodedConstant06 = StringDecoder.decode("");
    String encodedConstant07 = StringDecoder.decode("");
    String encodedConstant08 = StringDecoder.decode("");
    String encodedConstant09 = StringDecoder.decode("");
    String encodedConstant10 = StringDecoder.decode("");
    String encodedConstant11 = StringDecoder.decode("");
    String encodedConstant12 = StringDecoder.decode("");
    String encodedConstant13 = StringDecoder.decode("");
    String encodedConstant14 = StringDecoder.decode("");
    String encodedConstant15 = StringDecoder.decode("");
}
