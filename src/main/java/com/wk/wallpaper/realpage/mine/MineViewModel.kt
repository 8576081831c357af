/*
 * Loads VIP state for the account page along two separate paths chosen by account type.
 * loadExchangeVipStatus runs only for accounts that are not HuaHua accounts; it stores the
 * exchange membership flag and end time in AdEnabledChecker and posts an event for members.
 * loadVipMsg runs only for HuaHua accounts and publishes the result through vipMsgLiveData.
 */
package com.wk.wallpaper.realpage.mine

import androidx.lifecycle.MutableLiveData
import com.telravik.tool.base.viewmodel.AbstractViewModel
import com.telravik.tool.network.response.IResponse
import com.tools.base.viewmodel.ExchangeVipMsg
import com.tools.base.viewmodel.HuaHuaVipMsg
import unnamed.AccountManager
import unnamed.AdEnabledChecker
import unnamed.EventBus2
import unnamed.EventTracker
import unnamed.StringDecoder
import unnamed.VipApiClient

class MineViewModel : AbstractViewModel() {
    /**
     * Observers receive null when the account is not a HuaHua account or the request fails, so
     * they must handle null.
     */
    var vipMsgLiveData: MutableLiveData<HuaHuaVipMsg> = MutableLiveData()

    fun loadExchangeVipStatus() {
        if (AccountManager.isHuaHuaAccount()) {
            return
        }
        VipApiClient.instance.requestExchangeVipMsg(ExchangeVipCallback())
    }

    class ExchangeVipCallback : IResponse<ExchangeVipMsg> {

        override fun onSuccess(data: ExchangeVipMsg) {
            // Both values are stored before the event is posted.
            AdEnabledChecker.setExchangeMember(data.isExchangeMember)
            AdEnabledChecker.setExchangeValidEndTime(data.validEndTime)
            if (data.isExchangeMember) {
                EventBus2.post(
                    StringDecoder.decode(""),
                    1
                )
            }
        }

        /**
         * A failed request leaves any previously stored exchange flags unchanged.
         */
        override fun onFailure(code: String?, msg: String?) {
        }
    }

    fun loadVipMsg() {
        if (!AccountManager.isHuaHuaAccount()) {
            // postValue may be called from any thread.
            vipMsgLiveData.postValue(null)
            return
        }

        VipApiClient.instance.requestHuaHuaVipMsg(object : IResponse<HuaHuaVipMsg> {
            override fun onSuccess(msg: HuaHuaVipMsg?) {
                // A null payload posts nothing, so observers keep their previous value.
                msg?.let {
                    vipMsgLiveData.postValue(it)
                    EventTracker.trackActivityState(
                        StringDecoder.decode(""),
                        if (AdEnabledChecker.isVip()) StringDecoder.decode("") else StringDecoder.decode("")
                    )
                }
            }

            override fun onFailure(code: String?, msg: String?) {
                vipMsgLiveData.postValue(null)
            }
        })
    }
}
