/*
 * Copies an integer extra from the launch intent into WallPaperHouseholdAct.pageType when ARouter
 * autowires that activity.
 */
package com.wk.wallpaper.realpage.household

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

import unnamed.StringDecoder

/**
 * This class generate by goole arouter compiler.
 * Do not modify!!!
 **/
class `WallPaperHouseholdAct$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as WallPaperHouseholdAct
    // The current pageType is passed as the default, so without that extra the field keeps the
    // value it already had.
    substitute.pageType = substitute.getIntent().getIntExtra(StringDecoder.decode(""), substitute.pageType)
  }
}
