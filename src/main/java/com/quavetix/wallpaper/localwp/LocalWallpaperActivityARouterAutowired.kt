/*
 * Sets LocalWallpaperActivity's injected fields from the intent that launched it, when initView
 * calls ARouter inject.
 */
package com.quavetix.wallpaper.localwp

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.wk.wallpaper.bean.WallPaperSourceBean

class `LocalWallpaperActivity$$ARouter$$Autowired` : ISyringe {
    private lateinit var serializationService: SerializationService
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as LocalWallpaperActivity
        // A missing "entity" leaves null, and albumType falls back to its current value, 1.
        substitute.wallpaperRecord = substitute.intent.getSerializableExtra("entity") as WallPaperSourceBean.RecordsBean?
        substitute.albumType = substitute.intent.getIntExtra("albumType", substitute.albumType)
    }

}
