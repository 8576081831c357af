package com.telravik.tool.network.volley;

import com.android.volley.NetworkResponse;

/**
 * The tool network module's server error: the same as com.google.volley.network.volley.CommonServerError.
 */
public class CommonServerError extends com.google.volley.network.volley.CommonServerError {
    public CommonServerError() {
    }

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
