/*
 * Relays a Weixin authorization result. A granted login goes to UserRepository.bindWeixin with a
 * WeixinBindResponse that carries the block. Cancel reports (false, -1), and an error shows a
 * toast, then reports (false, -2).
 */
package com.tools.base.utils

import com.blankj.utilcode.util.ToastUtils
import com.tools.base.account.bean.WeixinLoginBean
import unnamed.UserRepository
import unnamed.WeixinAuthListener

/**
 * 微信登录回调
 */
class WeixinLoginCallback(val block: (Boolean, Int) -> Unit) : WeixinAuthListener {
    override fun onWeixinLogin(bean: WeixinLoginBean?) {
        UserRepository.bindWeixin(bean, WeixinBindResponse(bean, block))
    }

    override fun onCancel() {
        block.invoke(false, -1)
    }

    override fun onError(errorMessage: String?) {
        ToastUtils.showShort("登录失败，请重新尝试")
        block.invoke(false, -2)
    }
}
