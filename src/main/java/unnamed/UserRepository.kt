package unnamed

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.telravik.tool.network.response.IResponse
import com.tools.base.account.bean.QueryUserInfo
import com.tools.base.account.bean.UserInfoBean
import com.tools.base.account.bean.WeixinLoginBean

/** The signed-in user: the stored user info and the user requests of the server. */
object UserRepository {
    private const val KEY_USER_INFO = "KEY_USER_INFO"

    @JvmStatic
    fun getUserInfo(): UserInfoBean? {
        val json = MmkvStorage.getString(KEY_USER_INFO, "")
        return if (json.isNullOrEmpty()) null else JSON.parseObject(json, UserInfoBean::class.java)
    }

    @JvmStatic
    fun saveUserInfo(userInfo: UserInfoBean?) {
        MmkvStorage.putString(KEY_USER_INFO, if (userInfo == null) "" else JSON.toJSONString(userInfo))
    }

    /** Logs the device in with the server. */
    @JvmStatic
    fun login(response: IResponse<Any>?) {
        HttpRequestBuilder.post(ApiUrlProvider.buildUrl(StringDecoder.decode(""))).execute(response)
    }

    @JvmStatic
    fun fetchUserInfo(response: IResponse<JSONObject>?) {
        HttpRequestBuilder.post(ApiUrlProvider.buildUrl(StringDecoder.decode("")))
            .param(StringDecoder.decode(""), AccountManager.getUserId())
            .execute(response)
    }

    @JvmStatic
    fun queryUserInfo(response: IResponse<QueryUserInfo?>) {
        HttpRequestBuilder.post(ApiUrlProvider.buildUrl(StringDecoder.decode("")))
            .param(StringDecoder.decode(""), AccountManager.getUserId())
            .execute(response)
    }

    /** Binds a Weixin sign-in to the user on the server. */
    @JvmStatic
    fun bindWeixin(bean: WeixinLoginBean?, response: IResponse<JSONObject>) {
        HttpRequestBuilder.post(ApiUrlProvider.buildUrl(StringDecoder.decode("")))
            .param(StringDecoder.decode(""), bean?.openid)
            .param(StringDecoder.decode(""), bean?.accessToken)
            .execute(response)
    }

    /** Forgets the stored member state. */
    @JvmStatic
    fun clearVipInfo(response: IResponse<Any>?) {
        AdEnabledChecker.setVip(false)
        AdEnabledChecker.setVipLevel(-1)
        AdEnabledChecker.setMemberDeadline("")
        response?.onSuccess(null)
    }
}
