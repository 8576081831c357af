/*
 * A VolleyError that also carries an int code, an int errorCode and a toastMsg string, all set
 * through setters. Each constructor only forwards to the matching VolleyError constructor, so the
 * three extra fields start at 0, 0 and null until set.
 */
package com.google.volley.network.volley;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

public class CommonServerError extends VolleyError {
    private int code;
    private int errorCode;
    private String toastMsg;

    public int getCode() {
        return code;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getToastMsg() {
        return toastMsg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setToastMsg(String toastMsg) {
        this.toastMsg = toastMsg;
    }

    public CommonServerError() {
    }

    /**
     * Stores the raw response in the inherited networkResponse field; code and errorCode are not
     * filled from it.
     */
    public CommonServerError(NetworkResponse response) {
        super(response);
    }

    public CommonServerError(String exceptionMessage, Throwable reason) {
        super(exceptionMessage, reason);
    }

    public CommonServerError(String exceptionMessage) {
        super(exceptionMessage);
    }

    public CommonServerError(Throwable cause) {
        super(cause);
    }
}
