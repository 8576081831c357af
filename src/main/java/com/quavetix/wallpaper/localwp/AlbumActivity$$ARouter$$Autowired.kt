/*
 * Copies the launch Intent's extras into an AlbumActivity when ARouter injects it, which is how
 * the album screen receives its route parameters.
 */
package com.quavetix.wallpaper.localwp

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AlbumActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be an AlbumActivity, or the cast throws.
        val substitute = target as AlbumActivity

        // Each field's current value is the fallback, so a missing extra leaves that field
        // unchanged; note that the "selectFile" key feeds fileUploadMode.
        substitute.albumType = substitute.intent.getIntExtra("albumType", substitute.albumType)
        substitute.fileUploadMode = substitute.intent.getBooleanExtra("selectFile", substitute.fileUploadMode)
        substitute.maxFileSize = substitute.intent.getLongExtra("maxFileSize", substitute.maxFileSize)
    }
}
