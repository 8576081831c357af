/*
 * One callback type that joins the success callback with the error callback interface.
 */
package com.google.volley.network.response;

import app.volley.network.response.error.IResponseError;

import androidx.annotation.Keep;

@Keep
public interface IResponse<T> extends IResponseSuccess<T>, IResponseError {
}
