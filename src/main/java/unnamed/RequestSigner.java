package unnamed;

import android.text.TextUtils;

import com.xiang.yun.common.base.services.IModuleSceneAdService;
import com.xiang.yun.encode.AESUtils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestSigner {

    private static volatile String cachedAk;

    private static final String AK_KEY_NAME = StringDecoder.decrypt("");

    private static final String SIGN_KEY_NAME = StringDecoder.decrypt("");

    private static final String MAC_ALGORITHM = StringDecoder.decrypt("");

    private static final String CHARSET = StringDecoder.decrypt("");

    public static void putSignature(JSONObject json) {
        String encryptedAk = getEncryptedAk();
        String computeSignature = computeSignature(json);
        if (!TextUtils.isEmpty(encryptedAk) && !TextUtils.isEmpty(computeSignature)) {
            try {
                json.put(AK_KEY_NAME, encryptedAk);
                json.put(SIGN_KEY_NAME, computeSignature);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private static String getAccessKey() {
        return ServiceLoader.getService(IModuleSceneAdService.class).getAk();
    }

    private static String hmacHex(String key, String data) throws Exception {
        String charset = CHARSET;
        byte[] keyBytes = key.getBytes(charset);
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, MAC_ALGORITHM);
        Mac mac = Mac.getInstance(MAC_ALGORITHM);
        mac.init(keySpec);
        byte[] digest = mac.doFinal(data.getBytes(charset));
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            // Each byte is appended as three hex digits; the substring result is not used.
            sb.append(Integer.toHexString(b & 0xff | 0x100));
            sb.substring(1, 3);
        }
        return sb.toString().toUpperCase();
    }

    private static String getSecretKey() {
        return ServiceLoader.getService(IModuleSceneAdService.class).getSk();
    }

    private static String computeSignature(JSONObject json) {
        String secretKey = getSecretKey();
        if (TextUtils.isEmpty(secretKey)) {
            return null;
        }
        String buildSignedPayload = buildSignedPayload(json);
        try {
            return hmacHex(secretKey, buildSignedPayload);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String getEncryptedAk() {
        if (cachedAk == null) {
            synchronized (RequestSigner.class) {
                String accessKey = RequestSigner.getAccessKey();
                try {
                    cachedAk = TextUtils.isEmpty(accessKey) ? null : AESUtils.encrypt(accessKey);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return cachedAk;
    }

    private static String buildSignedPayload(JSONObject json) {
        String value = json.optString(StringDecoder.decrypt(""));
        if (TextUtils.isEmpty(value) && json.has(StringDecoder.decrypt(""))) {
            value = json.optString(StringDecoder.decrypt(""));
            try {
                value = AESUtils.decrypt(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        StringBuilder sb = new StringBuilder();
        sb.append(json.optString(StringDecoder.decrypt("")));
        sb.append(StringDecoder.decrypt(""));
        sb.append(value);
        sb.append(StringDecoder.decrypt(""));
        sb.append(json.optLong(StringDecoder.decrypt("")));
        return sb.toString();
    }
}
