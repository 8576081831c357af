/*
 * Copies MainActivity's tabId, tabIndex and reloadTab from the launching Intent's extras. When an
 * extra is absent, the getter returns the field's current value, so each field keeps whatever
 * value it already had.
 */
package com.wp.host.module.main

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

class `MainActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val activity = target as MainActivity
        activity.tabId = activity.getIntent().getIntExtra(StringDecoder.decode(""), activity.tabId)
        activity.tabIndex = activity.getIntent().getIntExtra(StringDecoder.decode(""), activity.tabIndex)
        activity.reloadTab = activity.getIntent().getBooleanExtra(StringDecoder.decode(""), activity.reloadTab)
    }
}
