package unnamed

import com.telravik.tool.network.response.IResponse
import com.tools.base.viewmodel.ExchangeVipMsg
import com.tools.base.viewmodel.HuaHuaVipMsg

/**
 * The member (VIP) requests of the server. refreshVip reads the member state from the server into
 * the VIP store (AdEnabledChecker); nothing else sets it.
 */
object VipApiClient {
    @JvmStatic
    val instance: VipApiClient get() = this

    @JvmStatic
    val api: VipApiClient get() = this

    fun requestHuaHuaVipMsg(response: IResponse<HuaHuaVipMsg>) {
        HttpRequestBuilder.post(ApiUrlProvider.buildUrl(StringDecoder.decode("")))
            .param(StringDecoder.decode(""), AccountManager.getToken())
            .execute(response)
    }

    fun requestHuaHuaVip(response: IResponse<HuaHuaVipMsg>) = requestHuaHuaVipMsg(response)

    fun requestExchangeVipMsg(response: IResponse<ExchangeVipMsg>) {
        HttpRequestBuilder.post(ApiUrlProvider.buildUrl(StringDecoder.decode("")))
            .param(StringDecoder.decode(""), AccountManager.getUserId())
            .execute(response)
    }

    fun requestExchangeVip(response: IResponse<ExchangeVipMsg>) = requestExchangeVipMsg(response)

    @JvmStatic
    fun refreshVip(response: IResponse<HuaHuaVipMsg>?) {
        requestHuaHuaVipMsg(object : IResponse<HuaHuaVipMsg> {
            override fun onSuccess(msg: HuaHuaVipMsg?) {
                if (msg != null) {
                    AdEnabledChecker.setVip(msg.isMember)
                    AdEnabledChecker.setVipLevel(msg.memberLevelType)
                    AdEnabledChecker.setMemberDeadline(msg.commodityDeadline)
                }
                response?.onSuccess(msg)
            }

            override fun onFailure(code: String?, msg: String?) {
                response?.onFailure(code, msg)
            }
        })
    }

    @JvmStatic
    fun refreshVipInfo(response: IResponse<HuaHuaVipMsg>?) = refreshVip(response)
}
