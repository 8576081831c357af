/*
 * Fills SearchActivity fields from its launching intent when ARouter calls inject; the cast means
 * any other target throws ClassCastException.
 */
package com.wk.wallpaper.realpage.search

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

// ARouter finds this injector by its class name, so the name must stay as is.
class `SearchActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        (target as SearchActivity).apply {
            // Passing keyword as the default keeps its current value when extras exist but lack
            // the decoded key.
            keyword =
                if (null == intent.extras) keyword else intent.extras!!.getString(
                    StringDecoder.decode(""),
                    keyword
                )
        }
    }
}
