/*
 * Receives the result of the request sent from HomeActivity and only writes it to the error log,
 * never using the data.
 */
package com.pelmetor.degen

import android.util.Log

import com.google.volley.network.response.IResponse

class NetworkResponseLogger: IResponse<Any?> {
    override fun onSuccess(data: Any?) {
        Log.e("network","onSuccess")
    }

    override fun a(errCode: String?,msg: String?) {
        Log.e("network","code=${errCode},msg=${msg}")
    }

}
