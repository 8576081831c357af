/*
 * Fills LocalWallpaperActivity's record and wallpaperType from the extras of the Intent that
 * started it, for ARouter's autowiring.
 */
package com.wk.wallpaper.realpage.local

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.wk.wallpaper.bean.WallPaperSourceBean
import unnamed.StringDecoder

class `LocalWallpaperActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws if the target is null or is not a LocalWallpaperActivity.
        val substitute = target as LocalWallpaperActivity
        // A missing record extra sets record to null, while a missing type extra leaves
        // wallpaperType at its current value.
        substitute.record = substitute.intent.getSerializableExtra(StringDecoder.decode("")) as WallPaperSourceBean.RecordsBean?
        substitute.wallpaperType = substitute.intent.getIntExtra(StringDecoder.decode(""), substitute.wallpaperType)
    }
}
