package unnamed

import com.tools.base.account.bean.WeixinLoginBean

/** The result of a WeChat authorisation (WeixinAuthHelper): the login data, a cancel or an error. */
interface WeixinAuthListener {
    fun onWeixinLogin(bean: WeixinLoginBean?)

    fun onCancel()

    fun onError(errorMessage: String?)
}
