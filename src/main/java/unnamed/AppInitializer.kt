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
 * It also sets the tool SDK's configuration (ConfigManager), whose build code (extraParam) picks the
 * build's variant in BuildCodeChecks. The build code is a setting (system property app.build.code);
 * its default 110705 is the build of ChannelInfo2's default channel 64 (BuildCodeChecks.isBuild110705),
 * which matches no other variant. The app backend's HTTP client (HttpManager) gets the application
 * and the server's base URL (HttpRequestBuilder.init ... send).
 */
class AppInitializer {
    fun init(app: Application) {
        MMKV.initialize(app)
        Utils.init(app)
        ConfigManager.setConfig(AppConfig.ConfigBuilder.create()
            .setExtraParam(System.getProperty("app.build.code", "110705"))
            .build())
        HttpRequestBuilder.init(app).setPath(ApiUrlProvider.getBaseUrl()).send()
        SdkInitializer.init(app)
        ARouter.init(app)
    }
}
