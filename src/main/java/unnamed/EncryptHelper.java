package unnamed;

import com.xiang.yun.encode.AESUtils;

public class EncryptHelper implements CryptoCodec {

    private static byte[] xorBytes(final byte[] bytes, String key) {
        int m = 0, i;
        int bytesLength = bytes.length;
        int keyLength = key.length();
        for (i = 0; i < bytesLength; ++i) {
            if (m >= keyLength) {
                m = 0;
            }
            bytes[i] ^= (byte)key.charAt(m);
            ++m;
        }
        return bytes;
    }

    private static final String CHARSET = "UTF-8";

    @Override
    public String decrypt(String text, String key) {
        String r = null;
        try {
            r = AESUtils.decrypt(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return r;
    }

    @Override
    public boolean isTooLong(String text, String key) {
        return text != null && text.length() * 4 / 3 >= 65535;
    }

    @Override
    public String encrypt(String text, String key) {
        String r = null;
        try {
            r = AESUtils.encrypt(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return r;
    }
}
