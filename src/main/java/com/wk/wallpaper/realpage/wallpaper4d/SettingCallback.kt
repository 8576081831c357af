/*
 * On finish, notifies AdHelper2 and then calls the activity's callSetting with null; start and
 * change events are ignored.
 */
package com.wk.wallpaper.realpage.wallpaper4d

import unnamed.AdHelper2
import unnamed.IntCallback

class SettingCallback(private val activity: Preview4dActivity) :
        IntCallback {
    override fun onFinish(index: Int) {
        AdHelper2.notifySetting()
        activity.callSetting(null)
    }

    override fun onStart(index: Int) {}
    override fun onChange(index: Int) {}
}
