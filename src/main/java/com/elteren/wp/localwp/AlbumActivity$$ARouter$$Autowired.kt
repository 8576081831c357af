/*
 * When ARouter injects an AlbumActivity, this copies three launch-intent extras into its autowired
 * fields. Each read falls back to the field's current value, so a missing extra keeps the declared
 * default.
 */
package com.elteren.wp.localwp

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AlbumActivity$$ARouter$$Autowired`:ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as AlbumActivity
        // The key strings must match the extra names the caller sends; a target that is not an
        // AlbumActivity fails at the cast above.
        substitute.albumType = substitute.intent.getIntExtra("albumType", substitute.albumType)
        substitute.selectFile = substitute.intent.getBooleanExtra("selectFile", substitute.selectFile)
        substitute.maxFileSize = substitute.intent.getLongExtra("maxFileSize", substitute.maxFileSize)
    }
}
