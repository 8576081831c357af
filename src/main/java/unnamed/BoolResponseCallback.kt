/*
 * Passes a boolean response to the callback and stores it as the logged-in state; only success
 * also records startMillis as the last sync time.
 */
package unnamed

import com.telravik.tool.network.response.IResponse

class BoolResponseCallback (val startMillis: Long,val callback: (Boolean) -> UnitInstance): IResponse<Boolean> {
    override fun onSuccess(valid: Boolean) {
        // The request's start time is stored, not the reply time, so cache age counts from when
        // the check began.
        ToolLaunchServiceProvider.setLastSyncMillis(startMillis)
        AccountUtil.setLoggedIn(valid)
        callback.invoke(valid)
    }

    // A failed check still reports and stores a logged-in state
    override fun onFailure(code: String, msg: String) {
        callback.invoke(true)
       AccountUtil.setLoggedIn(true)
    }
}
