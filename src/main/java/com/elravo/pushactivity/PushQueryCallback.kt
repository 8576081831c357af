/*
 * Handles the push list query: a non-empty result is stored as a JSON string in MMKV, an empty one
 * is only logged, and a failure logs its code and message.
 */
package com.elravo.pushactivity

import com.alibaba.fastjson.JSON
import com.telravik.tool.network.response.IResponse
import unnamed.ListChecker
import unnamed.Logger
import unnamed.MmkvStorage
import unnamed.StringDecoder

class PushQueryCallback : IResponse<ArrayList<PushBean>> {
    override fun onSuccess(data: ArrayList<PushBean>) {
        if(ListChecker.hasItems(data)) {
            // Overwrites any earlier stored list; an empty result leaves the earlier one in place.
            MmkvStorage.putString(StringDecoder.decode(""), JSON.toJSONString(data))
            Logger.info(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        }else{
            Logger.info(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        }
    }

    override fun onFailure(code: String?, message: String?) {
        Logger.info(
            StringDecoder.decode(""),
            StringDecoder.decode("")
                    + code
                    + StringDecoder.decode("")
                    + message
        )
    }
}
