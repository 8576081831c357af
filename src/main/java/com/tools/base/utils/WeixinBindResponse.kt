/*
 * Finishes a Weixin login once the server answers the bind request. On success it merges the
 * userId from the response and the Weixin profile into the stored user info, or into a new one if
 * none is stored. It then saves the account and the user info, refreshes VIP status and calls the
 * block with (true, 0). Any failure shows a toast and calls the block with (false, -2).
 */
package com.tools.base.utils

import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ToastUtils
import com.telravik.tool.network.response.IResponse
import com.tools.base.account.bean.UserInfoBean
import com.tools.base.account.bean.WeixinLoginBean
import unnamed.AccountManager
import unnamed.UserRepository
import unnamed.VipApiClient

class WeixinBindResponse(    private val weixinBean: WeixinLoginBean?,    private val block: (Boolean, Int) -> Unit) :
    IResponse<JSONObject> {
    override fun onSuccess(data: JSONObject) {
        val userId = data.getString("userId")
        // A null weixinBean leaves the name, avatar and token fields null, but the bind flag and
        // userId are still set.
        val userInfo = UserRepository.getUserInfo() ?: UserInfoBean()
        userInfo.setBindWeixinFlag(true)
        userInfo.userId = userId
        userInfo.weixinName = weixinBean?.name
        userInfo.headImgUrl = weixinBean?.iconUrl
        userInfo.wxAccessToken = weixinBean?.accessToken
        AccountManager.saveAccount(
            weixinBean?.accessToken,
            weixinBean?.name,
            weixinBean?.iconUrl,
            weixinBean?.openid,
            weixinBean?.uid,
            userId
        )
        UserRepository.saveUserInfo(userInfo)
        VipApiClient.refreshVipInfo(null)
        block.invoke(true, 0)
        ToastUtils.showShort("登录成功")
    }

    override fun onFailure(code: String?, msg: String?) {
        ToastUtils.showShort("登录失败，请重新尝试")
        block.invoke(false, -2)
    }
}
