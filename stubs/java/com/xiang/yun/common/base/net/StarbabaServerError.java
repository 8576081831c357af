// Stand-in for the xiang.yun scene SDK's server error (a Volley error carrying the server's code and message).
package com.xiang.yun.common.base.net;

import com.android.volley.VolleyError;

public class StarbabaServerError extends VolleyError {
    private int errorCode;
    private String message;

    public int getErrorCode() { return errorCode; }
    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }

    @Override
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
}
