/*
 * Fills FakeSearchActivity's keyword from its launching intent's extras under the key "keyword".
 * When the extras are null or lack that key, the activity's current keyword is kept.
 */
package com.quavetix.wallpaper.search

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `FakeSearchActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a FakeSearchActivity, or the cast throws.
        val substitute = target as FakeSearchActivity
        val extras = substitute.intent.extras
        substitute.keyword = if (extras == null) substitute.keyword
        else extras.getString("keyword", substitute.keyword)
    }
}
