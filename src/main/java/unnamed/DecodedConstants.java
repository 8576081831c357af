/*
 * Four constants, each set once from StringDecoder.decode when the interface is initialized.
 */
package unnamed;

public interface DecodedConstants {

    String primaryValue = StringDecoder.decode("");

    String secondaryValue = StringDecoder.decode("");

    String tertiaryValue = StringDecoder.decode("");

    String quaternaryValue = StringDecoder.decode("");

}
