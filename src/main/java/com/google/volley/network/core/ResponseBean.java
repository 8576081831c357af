/*
 * Response envelope: an int code, a message and a payload typed T, kept from shrinking.
 */
package com.google.volley.network.core;

import androidx.annotation.Keep;

@Keep
public class ResponseBean<T> {
    public int code;
    public T data;
    public String msg;
}
