package com.telravik.tool.network.response;

import androidx.annotation.Keep;

@Keep
public interface IResponseSuccess<T> {
    /**
     * Called with the parsed payload on success.
     */
    void onSuccess(T response);
}
