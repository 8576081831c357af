package unnamed

import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * The tool-launch service (ToolLaunchServiceProvider, ARouter path /toollaunch/provider/ToolLaunchService):
 * the feature-refresh check, the user's JSON state from the server, and the launch report.
 */
interface CallService : IProvider {
    fun checkCanRefresh(function: (Boolean) -> UnitInstance)

    fun requestJson(function: (JSONObject?) -> UnitInstance)

    fun prepareToolLaunch(context: Context, function: () -> UnitInstance)

    /** The user's call-feature state (same as [requestJson]). */
    fun queryIntent(function: (JSONObject?) -> UnitInstance) = requestJson(function)
}
