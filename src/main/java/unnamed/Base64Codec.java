package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class Base64Codec {

    public static byte[] encrypt(byte[] bytes) {

        return ByteTransform2.encode(bytes, 1);
    }

    public static byte[] decrypt(byte[] bytes) {

        return ByteTransform2.decode(bytes);
    }

    public static String encryptToBase64(String source) {

        try {
            return Base64.encodeToString(encrypt(source.getBytes(StringCipher.decrypt(""))), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void main(String[] args) {

        String ss = StringCipher.decrypt("");
        System.out.println(decryptFromBase64(ss));
    }

    public static String decryptFromBase64(String base64) {

        try {
            byte[] data = decrypt(Base64.decode(base64, Base64.DEFAULT));
            return new String(data, StringCipher.decrypt(""));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }
}
