/*
 * Copies launch extras from the intent onto a Preview4dActivity's fields when ARouter calls inject
 * with that activity. Each read passes the field's current value as the default, so an absent
 * extra leaves that field unchanged.
 */
package com.wk.wallpaper.realpage.wallpaper4d

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

// ARouter finds this injector by the activity's class name plus "$$ARouter$$Autowired"
class `Preview4dActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(t: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject receives anything other than a
        // Preview4dActivity.
        val substitute = t as Preview4dActivity

        // Properties
        substitute.wallpaperType = substitute.intent.getIntExtra(StringDecoder.decode(""), substitute.wallpaperType)

        // Only categoryId is read through the extras bundle. This check keeps the non-null
        // assertion below from throwing, and with no extras categoryId keeps its current value.
        if (null == substitute.intent.extras) {
            substitute.categoryId = substitute.categoryId
        } else {
            substitute.categoryId = substitute.intent.extras!!.getString(StringDecoder.decode(""), substitute.categoryId)
        }

        substitute.pageNumber = substitute.intent.getIntExtra(StringDecoder.decode(""), substitute.pageNumber)
        substitute.isNewUser = substitute.intent.getBooleanExtra(StringDecoder.decode(""), substitute.isNewUser)
        substitute.noAdPaperId = substitute.intent.getLongExtra(StringDecoder.decode(""), substitute.noAdPaperId)
        substitute.scrollPosition = substitute.intent.getIntExtra(StringDecoder.decode(""), substitute.scrollPosition)
        substitute.pageSize = substitute.intent.getIntExtra(StringDecoder.decode(""), substitute.pageSize)
    }
}
