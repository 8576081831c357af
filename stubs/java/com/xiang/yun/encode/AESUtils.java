// Stand-in for the xiang.yun scene SDK's string codec: hands back what it is given (decodes nothing).
package com.xiang.yun.encode;

public class AESUtils {
    public static String encrypt(String text) {
        return text;
    }

    public static String decrypt(String text) {
        return text;
    }
}
