/*
 * Copies launch extras from the activity's Intent into its routed fields; any extra that is absent
 * leaves the field's current value in place.
 */
package com.wk.wallpaper.realpage.chosen.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

class `ChosenNewDetailTableTopActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        // A SerializationService is fetched from ARouter, though none of these fields use it.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject is given any other type.
        val substitute = target as ChosenNewDetailTableTopActivity
        substitute.type = substitute.intent.getIntExtra(StringDecoder.decode(""), substitute.type)
        // getString is only called when the extras Bundle is non-null, so a missing Bundle keeps
        // categoryName.
        substitute.categoryName = if (substitute.intent.extras == null) substitute.categoryName else substitute.intent.extras!!.getString(StringDecoder.decode(""), substitute.categoryName)
        substitute.categoryId = substitute.intent.getIntExtra(StringDecoder.decode(""), substitute.categoryId)
        substitute.backToMain = substitute.intent.getBooleanExtra(StringDecoder.decode(""), substitute.backToMain)
    }
}
