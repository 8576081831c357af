/*
 * Collects navigation helpers: web pages opened in a dialog, login-gated actions, plain URI
 * intents and router paths. The login gate runs the caller's block at once when an account exists.
 * Otherwise it shows a prompt on the top activity and, on confirm, passes the block to
 * WeixinLoginCallback, which hands it on to WeixinBindResponse, so the result arrives only after
 * the account is bound. The block receives (true, 0) on success, (false, -1) on cancel and (false,
 * -2) when the prompt is declined or login fails.
 */
package com.tools.base.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import kotlin.jvm.JvmStatic
import unnamed.AccountManager
import unnamed.LoginPromptDialog
import unnamed.WebPageLauncher
import unnamed.WeixinAuthHelper

object ARouterUtils {
    @JvmStatic
    fun openArouterPath(context: Context?, url: String?, title: String?) {
        WebPageLauncher.openWebPageInDialog(context, url, true, false, title, true, false)
    }

    @JvmStatic
    fun navigationPathWithLogin(context: Context?, block: (Boolean, Int) -> Unit) {
        if (AccountManager.isLoggedIn()) {
            block.invoke(true, 0)
        } else {
            // The top activity hosts the dialog because the passed context may be null or may not
            // be an activity.
            val activity: Activity = ActivityUtils.getTopActivity()
            val dialog = LoginPromptDialog(activity)
            dialog.setOnConfirm(fun(flag: Boolean) {
                if (flag) {
                    // With a null context, confirming reports a failure to the block.
                    if (context != null) {
                        WeixinAuthHelper.loginWithWeixin(context, WeixinLoginCallback(block))
                    } else {
                        block.invoke(false, -2)
                    }
                } else {
                    block.invoke(false, -2)
                }
            })
            dialog.show()
        }
    }

    @JvmStatic
    fun openUri(context: Context?, url: String?): Boolean {
        // Returns false for a null context or an empty url; otherwise returns whatever
        // startIntentSafely reports.
        return context != null && !TextUtils.isEmpty(url) && Uri.parse(url)?.let {
            val intent = Intent(Intent.ACTION_VIEW, it)
            // NEW_TASK lets a non-activity context, such as the application, start the activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startIntentSafely(context, intent)
        } ?: false
    }

    @JvmStatic
    fun startIntentSafely(context: Context, intent: Intent?): Boolean {
        // Any exception, for example when no activity handles the intent, is logged and turned
        // into false.
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return true
    }

    /**
     * 通过路由地址进行跳转
     * @param url 跳转地址
     */
    @JvmStatic
    fun navigateToUri(url: String?, context: Context?) {
        if (url.isNullOrEmpty()) {
            return
        }
        try {
            // Errors thrown while building or routing the path are logged and swallowed, so the
            // caller gets no result either way.
            ARouter.getInstance().build(Uri.parse(url)).navigation(context, object : NavCallback() {
                override fun onLost(postcard: Postcard) {
                    super.onLost(postcard)
                }

                override fun onArrival(postcard: Postcard) {}
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
