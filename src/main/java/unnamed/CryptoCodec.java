package unnamed;

/** A string codec with a key: what EncryptHelper implements and StringDecoder holds. */
public interface CryptoCodec {

    String decrypt(String text, String key);

    boolean isTooLong(String text, String key);

    String encrypt(String text, String key);
}
