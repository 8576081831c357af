package unnamed

import android.content.Context
import com.tools.base.utils.ARouterUtils

/** Takes a user without an account to sign-in: the login prompt (then WeChat sign-in) on the top activity. */
object ProfileLauncher {
    fun launch(context: Context?) {
        ARouterUtils.navigationPathWithLogin(context) { _, _ -> }
    }
}
