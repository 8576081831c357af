/*
 * Stand-in for walle's SignatureNotFoundException (com.meituan.android.walle), which no registry
 * here serves: thrown when an APK has no APK Signing Block.
 */
package com.meituan.android.walle;

public class SignatureNotFoundException extends Exception {

    public SignatureNotFoundException(String message) {
        super(message);
    }
}
