package com.elteren.wp.localwp

import com.alibaba.android.arouter.facade.template.ISyringe
import com.google.base.data.WallPaperSourceBean

/**
 * Route extra injector for LocalWallpaperActivity (what arouter-compiler generates for its
 * @Autowired fields "entity" (Serializable) and "albumType").
 */
class `LocalWallpaperActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as LocalWallpaperActivity
        substitute.entity = substitute.intent.getSerializableExtra("entity") as WallPaperSourceBean.RecordsBean?
        substitute.albumType = substitute.intent.getIntExtra("albumType", substitute.albumType)
    }
}
