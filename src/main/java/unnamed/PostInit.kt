package unnamed

import com.blankj.utilcode.util.Utils

/** Last deferred start step: the outside SDKs' set-up (their stand-ins here) that may wait until after start. */
object PostInit {
    @JvmStatic
    fun execute() {
        SdkInit.init(Utils.getApp(), Utils.getApp())
    }
}
