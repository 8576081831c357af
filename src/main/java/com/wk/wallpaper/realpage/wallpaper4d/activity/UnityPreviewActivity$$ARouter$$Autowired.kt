/*
 * Copies two int extras from UnityPreviewActivity's launching intent into scrollPosition and
 * wallpaperType, and also fetches ARouter's SerializationService.
 */
package com.wk.wallpaper.realpage.wallpaper4d.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

class `UnityPreviewActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as UnityPreviewActivity
    // The field's current value is the fallback, so a missing extra leaves it unchanged; for
    // example, a scrollPosition of 0 stays 0.
    substitute.scrollPosition = substitute.intent.getIntExtra(StringDecoder.decode(""), substitute.scrollPosition)
    substitute.wallpaperType = substitute.intent.getIntExtra(StringDecoder.decode(""), substitute.wallpaperType)
  }
}
