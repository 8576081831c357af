// Stand-in for the xiang.yun scene SDK's body codec and request signer. Bodies pass through
// unchanged: the local server sends and takes plain JSON. The signature is a real SHA-256 digest
// of the parameters (sorted key=value pairs joined by '&').
package com.xiang.yun.encode;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class EncodeUtils {
    /** Decodes a server response: plain JSON, handed back unchanged. */
    public static String aDe1(String text) {
        return text;
    }

    public static String decryptAesBody(String text) {
        return text;
    }

    public static String encryptAesBody(String text) {
        return text;
    }

    public static String encryptAesWeb(String text) {
        return text;
    }

    public static String generateSign(JSONObject params) {
        return sha256(joinSorted(params));
    }

    public static String generateOpenSign(JSONObject params) {
        return sha256(joinSorted(params));
    }

    private static String joinSorted(JSONObject params) {
        List<String> keys = new ArrayList<>();
        if (params != null) {
            for (Iterator<String> it = params.keys(); it.hasNext(); ) keys.add(it.next());
        }
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            if (sb.length() > 0) sb.append('&');
            sb.append(key).append('=').append(params.opt(key));
        }
        return sb.toString();
    }

    private static String sha256(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
