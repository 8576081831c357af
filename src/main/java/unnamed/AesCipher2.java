/*
 * Encrypts and decrypts strings with a javax.crypto Cipher whose transformation and key algorithm
 * come from decoded strings, keyed by the raw bytes of a key string and an IvParameterSpec built
 * from an IV string, through one lazily created shared instance. Encryption encodes the source
 * with the charset named by code and returns Base64 or lowercase hex text. Decryption takes Base64
 * text and turns the plaintext bytes back into a string with the same charset.
 */
package unnamed;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher2 {

    private static AesCipher2 aesCipher;

    private AesCipher2() {
    }

    public static AesCipher2 getInstance() {
        if (aesCipher == null) {
            aesCipher = new AesCipher2();
        }
        return aesCipher;
    }

    /**
     * 加密
     *
     * @param source source
     * @param code   code
     * @return string
     */
    public String encrypt(String source, String code) throws Exception {
        // Uses decoded key and IV strings, so callers only choose the charset.
        return encryptToBase64(source, code, StringDecoder.decode(""),
                StringDecoder.decode(""));
    }

    /**
     * encrypt and hex
     */
    public String encryptAndEncode(String source, String code, String key, String iv)
            throws Exception {
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
        byte[] raw = key.getBytes();
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(raw, StringDecoder.decode("")),
                new IvParameterSpec(iv.getBytes()));
        // Hex output doubles the length: a 16-byte ciphertext becomes 32 characters.
        return HexUtils.encodeLowerHexString(cipher.doFinal(source.getBytes(code)));
    }

    /**
     * 解密
     *
     * @param source source
     * @param code   code
     * @return String 解密失败放回null
     */
    public String decrypt(String source, String code, String key, String iv)
            throws Exception {
        try {
            byte[] raw = key.getBytes(StringDecoder.decode(""));
            SecretKeySpec skeySpec = new SecretKeySpec(raw, StringDecoder.decode(""));
            Cipher cipher =
                    Cipher.getInstance(StringDecoder.decode(""));
            IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivSpec);
            byte[] bytes = cipher.doFinal(Base64.decode(source, Base64.DEFAULT));
            return new String(bytes, code);
        } catch (Exception e) {
            // Any failure, including malformed Base64, a wrong key or an unknown charset, surfaces
            // as null instead of an exception.
            return null;
        }
    }

    /**
     * 加密,并转成base64字符串
     */
    public String encryptToBase64(String source, String code, String key, String iv)
            throws Exception {
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
        byte[] raw = key.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, StringDecoder.decode(""));
        IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivSpec);
        byte[] bytes = cipher.doFinal(source.getBytes(code));
        // NO_WRAP keeps the Base64 on one line with no trailing newline.
        return new String(Base64.encode(bytes, Base64.NO_WRAP), code).trim();
    }
}
