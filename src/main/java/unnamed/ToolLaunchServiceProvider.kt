/*
 * Routed service that reports whether the account may refresh, fetches user info and reports
 * device info through NetManager. checkCanRefresh reuses the stored logged-in state while the last
 * sync is within TIMEOUT_MS. Otherwise it calls checkFeatureEnabled, and that call's
 * BoolResponseCallback updates lastSyncMillis and the stored state.
 */
package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.TimeUtils

@Route(path = "/toollaunch/provider/ToolLaunchService")
class ToolLaunchServiceProvider : CallService {
    override fun checkCanRefresh(function: (Boolean) -> UnitInstance) {
        var now = TimeUtils.getNowMills()
        val duration: Long = now - lastSyncMillis
        // Only ask the server again once the cached state is older than TIMEOUT_MS
        if (duration > TIMEOUT_MS) {
            Logger.logEvent(StringDecoder.decode("") + lastSyncMillis + StringDecoder.decode("") + duration)
            // now is passed as the sync time. A failed reply leaves lastSyncMillis unchanged, so
            // the next call checks again.
            NetManager.getInstance().checkFeatureEnabled(BoolResponseCallback(now,function))
        }else{
            Logger.logEvent(StringDecoder.decode("") + lastSyncMillis + StringDecoder.decode("") + duration)
            function.invoke(AccountUtil.isLoggedIn())
        }
    }

    override fun requestJson(function: (JSONObject?) -> UnitInstance) {
        NetManager.getInstance().fetchUserInfo(JsonResponseCallback(function))
    }

    override fun init(context: Context?) {

    }

    override fun prepareToolLaunch(
        context: Context,
        function: () -> UnitInstance
    ) {
        NetManager.getInstance().reportDeviceInfo(context,function)
    }


    companion object{
        private const val TIMEOUT_MS = 15000
        /**
         * The value is shared by every instance through the companion, and its starting value of 0
         * makes the first call go to the server.
         */
        private var lastSyncMillis: Long =0

        fun setLastSyncMillis(time:Long){
            lastSyncMillis = time
        }
    }

}
