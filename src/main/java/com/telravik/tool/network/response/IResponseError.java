package com.telravik.tool.network.response;

import androidx.annotation.Keep;

@Keep
public interface IResponseError {
    /**
     * Called with the server's (or the client's) error code and message.
     */
    void onFailure(String code, String msg);
}
