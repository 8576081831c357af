package com.telravik.tool.network.response;

import androidx.annotation.Keep;

/**
 * The one listener type of the tool network module: success and error callbacks together.
 * (com.google.volley.network.response.IResponse is the same type under program A's package.)
 */
@Keep
public interface IResponse<T> extends IResponseSuccess<T>, IResponseError {
}
