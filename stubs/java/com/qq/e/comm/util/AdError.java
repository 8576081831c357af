// Stand-in for the GDT (com.qq.e) ad SDK's error: the stand-in answers every request with "no ad".
package com.qq.e.comm.util;

public class AdError {
    public static final int NO_AD_CODE = 5004;
    public static final String NO_AD = "no ad (ad SDK stand-in)";

    private final int errorCode;
    private final String errorMsg;

    public AdError() {
        this(NO_AD_CODE, NO_AD);
    }

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() { return errorCode; }

    public String getErrorMsg() { return errorMsg; }
}
