/*
 * Passes JSON data to the callback, and null on failure, so a failure looks the same as a success
 * with null data.
 */
package unnamed

import com.alibaba.fastjson.JSONObject
import com.telravik.tool.network.response.IResponse

class JsonResponseCallback (val callback: (JSONObject?) -> UnitInstance) :IResponse<JSONObject>{
    override fun onSuccess(data: JSONObject?) {
        callback.invoke(data)
    }

    override fun onFailure(code: String?, msg: String?) {
        callback.invoke(null)
    }
}
