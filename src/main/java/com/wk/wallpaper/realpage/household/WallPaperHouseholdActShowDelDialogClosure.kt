/*
 * Handles a dialog's three outcomes for one SettingInfo. Success only logs a popup click and
 * cancel does nothing. Failure logs a click, sets wheelState to 0, saves the setting through Db
 * and shows a toast.
 */
package com.wk.wallpaper.realpage.household

import com.blankj.utilcode.util.ToastUtils
import com.braravel.room.Db
import com.braravel.room.data.SettingInfo

import unnamed.Callback2
import unnamed.EventTracker

import unnamed.StringDecoder

internal class WallPaperHouseholdActShowDelDialogClosure(
        private val settingInfo: SettingInfo,
        private val act: WallPaperHouseholdAct,
) : Callback2 {
    override fun onCancel() {

    }

    override fun onSuccess() {
        EventTracker.trackPopClick(StringDecoder.decode(""), StringDecoder.decode(""))
    }

    override fun onFailure() {
        EventTracker.trackPopClick(StringDecoder.decode(""), StringDecoder.decode(""))
        Db.runAsync { val ep = this
            settingInfo.wheelState = 0
            ep.updateSetting(settingInfo)
            // The Db block runs asynchronously, so the toast is posted back to the activity's UI
            // thread.
            act.runOnUiThread { ToastUtils.showShort(StringDecoder.decode("")) }
        }
    }
}
