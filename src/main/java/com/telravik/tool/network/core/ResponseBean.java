package com.telravik.tool.network.core;

import androidx.annotation.Keep;

/**
 * The tool network module's response envelope: the same as com.google.volley.network.core.ResponseBean.
 */
@Keep
public class ResponseBean<T> extends com.google.volley.network.core.ResponseBean<T> {
}
