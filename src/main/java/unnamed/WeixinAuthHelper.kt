/*
 * Drives Weixin sign-in through UMShareAPI. loginWithWeixin resolves an Activity, checks that
 * Weixin is installed and requests platform info, and WeixinLoginAuthListener turns the returned
 * map into a WeixinLoginBean for the WeixinAuthListener. refreshWeixinBinding separately queries
 * the server's user info and, when an openid is bound, copies it into the stored user and account.
 * accessToken is shared state, and whatever it holds when that query succeeds is saved as the
 * user's wxAccessToken.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.widget.Toast

import com.blankj.utilcode.util.ActivityUtils
import com.telravik.tool.network.response.IResponse
import com.tools.base.account.bean.QueryUserInfo
import com.tools.base.account.bean.UserInfoBean
import com.tools.base.account.bean.WeixinLoginBean
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

import kotlin.jvm.JvmStatic

/**
 * 微信授权助手：
 *
 */

object WeixinAuthHelper {

    // 微信Token
    var accessToken: String? = null

    /**
     * Asks UMShareAPI to drop the stored Weixin authorization, and WeixinRevokeAuthListener
     * reports the result.
     */
    private fun revokeWeixinAuth(activity: Activity, callback: WeixinAuthListener?) {
        UMShareAPI.get(activity).deleteOauth(
            activity,
            SHARE_MEDIA.WEIXIN,
            WeixinRevokeAuthListener(callback)
        )
    }

    /**
     * The result arrives asynchronously in WeixinLoginAuthListener, not as a return value.
     */
    private fun fetchWeixinInfo(activity: Activity, callback: WeixinAuthListener?) {
        UMShareAPI.get(activity).getPlatformInfo(
            activity, SHARE_MEDIA.WEIXIN, WeixinLoginAuthListener(
                callback
            )
        )
    }

    /**
     * 微信授权
     */
    @JvmStatic
    fun loginWithWeixin(context: Context?, callback: WeixinAuthListener?) {
        // A null context ends silently and the callback is never invoked, just as when no activity
        // can be found below.
        if (context == null) {
            return
        }
        // Falls back to the top activity when the context has no activity behind it, because the
        // UMShareAPI calls take an Activity.
        var activity: Activity? = ActivityUtils.getActivityByContext(context)
        if (activity == null) {
            activity = ActivityUtils.getTopActivity()
            if (activity == null) {
                return
            }
        }
        // When Weixin is missing only a short toast is shown, and the callback is not told.
        if (!isWeixinInstalled(activity)) {
            ToastUtils2.makeToast(activity, "尚未安装微信", Toast.LENGTH_SHORT).show()
            return
        }
        fetchWeixinInfo(activity, callback)
    }


    /**
     * 刷新微信绑定
     */
    @JvmStatic
    fun refreshWeixinBinding() {
        // The query is asynchronous, and its outcome is handled only inside this IResponse.
        UserRepository.queryUserInfo(object : IResponse<QueryUserInfo?> {
            override fun onSuccess(t: QueryUserInfo?) {
                if (t != null) {
                    // Only a non-empty openid counts as bound. Otherwise nothing is saved, but the
                    // login-state event below is still sent.
                    if (!t.wxOpenid.isNullOrEmpty()) {
                        var mUser = UserRepository.getUserInfo()
                        // With no stored user a fresh UserInfoBean is filled in, and its userId,
                        // whatever the new bean holds, is passed to saveAccount.
                        if (mUser == null) {
                            mUser = UserInfoBean()
                        }
                        mUser.bindWeixinFlag = true
                        mUser.weixinName = t.nickname
                        mUser.headImgUrl = t.headImg
                        mUser.wxAccessToken = accessToken
                        AccountManager.saveAccount(
                            t.wxOpenid,
                            t.nickname,
                            t.headImg,
                            t.wxOpenid,
                            t.wxUnionid,
                            mUser.userId
                        )
                        UserRepository.saveUserInfo(mUser)
                        SdkFacade.isInited()
                    }
                }
                // Runs on every success, even when the data is null, and records whether
                // AccountManager now reports a logged-in user.
                EventTracker.trackActivityState("登录状态", if (AccountManager.isLoggedIn()) "是" else "否")
            }

            // Failures are ignored: nothing is saved and no event is tracked.
            override fun onFailure(code: String?, msg: String?) {

            }
        })
    }

    /**
     * With an Activity, UMShareAPI decides. Any other or null context falls back to a package-name
     * check through PackageHelper.
     */
    fun isWeixinInstalled(context: Context?): Boolean {
        return if (context != null && context is Activity)
            UMShareAPI.get(context as Activity).isInstall(
                context as Activity?, SHARE_MEDIA.WEIXIN
            ) else PackageHelper.isPackageInstalled(
            context, "com.tencent.mm"
        )
    }

    /**
     * 微信登录监听器
     */
    class WeixinLoginAuthListener(private val callback: WeixinAuthListener?) : UMAuthListener {

        override fun onStart(platform: SHARE_MEDIA) {

        }

        override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>) {
            if (callback != null) {
                val weixinLoginBean = WeixinLoginBean()
                // Each field takes the value under its key, or null when the map lacks that key.
                weixinLoginBean.openid = data["openid"]
                weixinLoginBean.uid = data["uid"]
                weixinLoginBean.accessToken = data["accessToken"]
                weixinLoginBean.refreshToken = data["refreshToken"]
                weixinLoginBean.expiration = data["expiration"]
                weixinLoginBean.name = data["name"]
                weixinLoginBean.gender = data["gender"]
                weixinLoginBean.iconUrl = data["iconurl"]
                weixinLoginBean.city = data["city"]
                weixinLoginBean.prvinice = data["province"]
                weixinLoginBean.country = data["country"]

                callback.onWeixinLogin(weixinLoginBean)
            }
        }

        /**
         * The throwable is dropped, and the callback gets only a fixed message.
         */
        override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
            if (callback != null) {
                callback.onError("授权失败")
            }
        }

        override fun onCancel(platform: SHARE_MEDIA, action: Int) {
            if (callback != null) {
                callback.onCancel()
            }
        }
    }

    /**
     * 移除微信授权监听器
     */
    class WeixinRevokeAuthListener(private val callback: WeixinAuthListener?) : UMAuthListener {

        override fun onStart(share_media: SHARE_MEDIA) {
        }

        /**
         * A successful revocation reports a null bean, so a WeixinAuthListener used for both flows
         * must accept null in onComplete.
         */
        override fun onComplete(share_media: SHARE_MEDIA, action: Int, map: Map<String, String>) {
            if (callback != null) {
                callback.onWeixinLogin(null)
            }
        }

        /**
         * Revocation errors reuse the same fixed message as login errors.
         */
        override fun onError(share_media: SHARE_MEDIA, action: Int, throwable: Throwable) {
            if (callback != null) {
                callback.onError("授权失败")
            }
        }

        override fun onCancel(share_media: SHARE_MEDIA, action: Int) {
            if (callback != null) {
                callback.onCancel()
            }
        }
    }

}
