/*
 * Encrypts a JSON object's text as UTF-8 with a javax.crypto Cipher and returns the ciphertext as
 * single-line Base64.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class AesUtil {
    public static String encryptJson(JSONObject jsonObject, String ak, String iv) throws Exception{
        byte[] encryptBytes = aesEncrypt(jsonObject.toString(), StandardCharsets.UTF_8.name(), ak, iv);
        // Base64 output contains only ASCII characters, so the default-charset String constructor
        // reads it unchanged.
        String encryptedContent = new String(Base64.encode(encryptBytes, Base64.NO_WRAP));
        return encryptedContent.trim();
    }

    public static byte[] aesEncrypt(String content, String encode, String ak, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
        // Key and IV bytes use a decoded charset name; their lengths must suit the cipher or init
        // throws.
        byte[] raw = ak.getBytes(StringDecoder.decode(""));
        SecretKeySpec skeySpec = new SecretKeySpec(raw, StringDecoder.decode(""));
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes(StringDecoder.decode("")));
        // 1 is the value of Cipher.ENCRYPT_MODE.
        cipher.init(1, skeySpec, ivParameterSpec);
        return cipher.doFinal(content.getBytes(encode));
    }
}
