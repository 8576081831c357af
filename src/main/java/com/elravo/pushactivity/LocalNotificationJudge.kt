package com.elravo.pushactivity

import com.alibaba.fastjson.JSON
import unnamed.ApiUrlProvider
import unnamed.HttpRequestBuilder
import unnamed.MmkvStorage
import unnamed.PushConfig
import unnamed.StringDecoder
import unnamed.ThreadUtils2

/**
 * Local push: fetches the push list (stored by PushQueryCallback), at most once an hour, and shows
 * the push that matches (the first one not shown yet) through LocalNotificationJudgeCheckOtherSettingClosure.
 */
object LocalNotificationJudge {
    private const val REFRESH_INTERVAL = 60 * 60 * 1000L
    private var lastRefreshTime = 0L

    @JvmStatic
    fun refreshThrottled() {
        val now = System.currentTimeMillis()
        if (now - lastRefreshTime < REFRESH_INTERVAL) {
            return
        }
        lastRefreshTime = now
        HttpRequestBuilder.create(ApiUrlProvider.getUrl(StringDecoder.decode("")))
            .execute(PushQueryCallback())
        checkOtherSetting()
    }

    @JvmStatic
    fun checkOtherSetting() {
        ThreadUtils2.runOnMain { LocalNotificationJudgeCheckOtherSettingClosure.invoke() }
    }

    @JvmStatic
    fun getMatchedPush(): PushBean? {
        val json = MmkvStorage.getString(StringDecoder.decode(""))
        if (json.isNullOrEmpty()) {
            return null
        }
        val list = JSON.parseArray(json, PushBean::class.java) ?: return null
        return list.firstOrNull { MmkvStorage.getInt(PushConfig.getCountKeyPrefix() + it.id, 0) == 0 }
    }
}
