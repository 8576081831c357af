package unnamed

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.tencent.mmkv.MMKV
import common.sdk.init.core.SdkInitializer

/**
 * The services every process needs, run by AppLaunchManager before the process delegate:
 * key-value store, blankj Utils (which Room's Db opens with) and ARouter
 * with the tree's route tables (through program A's SdkInitializer, which lets ARouter find them
 * where it cannot scan a dex file).
 */
class AppInitializer {
    fun init(app: Application) {
        MMKV.initialize(app)
        Utils.init(app)
        SdkInitializer.init(app)
        ARouter.init(app)
    }
}
