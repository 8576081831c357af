/*
 * Fetches two kinds of VIP status for the mine page and publishes each through its own LiveData.
 * Both loads check AccountManager's login state and then call VipApiClient asynchronously. On
 * success they post the result with postValue. Failures are ignored, so each LiveData keeps its
 * previous value.
 */
package com.wk.wallpaper.realpage.mine.newmine.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.telravik.tool.network.response.IResponse
import com.tools.base.viewmodel.ExchangeVipMsg
import com.tools.base.viewmodel.HuaHuaVipMsg

import unnamed.AccountManager
import unnamed.AdEnabledChecker
import unnamed.EventBus2
import unnamed.EventTracker
import unnamed.StringDecoder
import unnamed.UserRepository
import unnamed.VipApiClient

class MineFrgModel : ViewModel() {
    var huaHuaVipLiveData = MutableLiveData<HuaHuaVipMsg>()
    var exchangeVipLiveData = MutableLiveData<ExchangeVipMsg>()

    fun loadHuaHuaVip() {
        // Without a logged-in account nothing is requested and no tracking event is sent.
        if (!AccountManager.isLoggedIn()) return
        VipApiClient.api.requestHuaHuaVip(
            object : IResponse<HuaHuaVipMsg> {
                override fun onSuccess(t: HuaHuaVipMsg?) {
                    // A null body is dropped: nothing is posted and no event is tracked.
                    if (t != null) {
                        huaHuaVipLiveData.postValue(t)
                        EventTracker.trackActivityState(
                            StringDecoder.decode(""),
                            if (AdEnabledChecker.isAdEnabled()) {
                                StringDecoder.decode("")
                            } else {
                                StringDecoder.decode("")
                            }
                        )
                    }
                }

                override fun onFailure(code: String?, msg: String?) {}
            }
        )
    }

    fun loadExchangeVip() {
        // This guard is the reverse of the one in loadHuaHuaVip: the request only goes out when no
        // account is logged in.
        if (AccountManager.isLoggedIn()) return
        VipApiClient.api.requestExchangeVip(
            object : IResponse<ExchangeVipMsg> {
                override fun onSuccess(data: ExchangeVipMsg) {
                    // The membership flag and end time are stored in AdEnabledChecker before the
                    // event and the LiveData post, so anything they trigger reads the new values.
                    AdEnabledChecker.saveExchangeMember(data.isExchangeMember)
                    AdEnabledChecker.saveValidEndTime(data.validEndTime)
                    if (data.isExchangeMember) {
                        EventBus2.postEvent(
                            StringDecoder.decode(""),
                            1
                        )
                    }
                    exchangeVipLiveData.postValue(data)
                }

                override fun onFailure(code: String?, msg: String?) {}
            }
        )
    }

    /**
     * Only UserRepository is cleared; neither LiveData here is reset.
     */
    fun resetVipState() {
        UserRepository.clearVipInfo(null)
    }
}
