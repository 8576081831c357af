/*
 * Boots the app process in two phases. attachBaseContext runs first and switches DebugFlag off and
 * attaches Monitor. onCreate then stores the singleton, initializes AppLaunchManager, and picks an
 * AppDelegate for the current process before calling its onAppCreate. The remaining setup
 * (InitTask, the SmartRefreshLayout defaults and PostInit) is posted to run 2000 ms later instead
 * of inside onCreate.
 */
package com.wp.host.application

import android.app.Application
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.webkit.WebView
import androidx.multidex.MultiDexApplication
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import unnamed.AppDelegate
import unnamed.AppInitializer
import unnamed.AppLaunchManager
import unnamed.BuildCodeChecks
import unnamed.ChildProcessDelegate
import unnamed.DebugFlag
import unnamed.InitTask
import unnamed.MainProcessDelegate
import unnamed.Monitor
import unnamed.PermissionChecker
import unnamed.PostInit
import unnamed.RefreshLayout
import unnamed.ThreadUtils2

class YourApplication : MultiDexApplication() {

    companion object {
        /**
         * Assigned at the start of onCreate, so calling getAppInstance before onCreate throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var instance: YourApplication
        private lateinit var appDelegate: AppDelegate

        @JvmStatic
        fun getAppInstance(): YourApplication {
            return instance
        }

        private fun initDelayed(app: YourApplication) {
            InitTask().execute()
            app.initSmartRefresh()
            PostInit.execute()
        }

        private fun configureRefreshLayout(context: Context, refreshLayout: RefreshLayout) {
            refreshLayout.setRefreshHeader(ClassicsHeader(context))
            refreshLayout.setEnableLoadMore(false)
        }
    }

    private fun initSmartRefresh() {
        // Every SmartRefreshLayout constructed after this call gets a ClassicsHeader and has
        // load-more disabled. Layouts built before the delayed init runs do not get these
        // defaults.
        SmartRefreshLayout.setDefaultRefreshInitializer { context, layout ->
            configureRefreshLayout(context, layout)
        }
    }

    private fun createProcessDelegate(app: Application): AppDelegate {
        val processName = PermissionChecker.getProcessName(applicationContext)

        // A null or empty process name skips both checks and yields ChildProcessDelegate without
        // setting a WebView suffix.
        if (!TextUtils.isEmpty(processName)) {
            if (processName == app.packageName) {
                return MainProcessDelegate(app)
            }
            // From API 28, WebView needs a separate data directory in each process that uses it.
            // Every non-main process therefore gets a suffix equal to its own process name, and
            // this must happen before WebView is first used there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
        return ChildProcessDelegate(app)
    }

    public override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        DebugFlag.setEnabled(false)
        Monitor.instance.attach(this)
        BuildCodeChecks.cipherC = ""
    }

    override fun onCreate() {
        super.onCreate()

        instance = this
        // The last argument is 15 * 60 * 1000 = 900,000 ms, which is 15 minutes.
        AppLaunchManager.init(this, AppInitializer(), true, 15 * 60 * 1000L)

        appDelegate = createProcessDelegate(this)
        appDelegate.onAppCreate()

        val app = this
        // Runs 2000 ms after onCreate. Until then, no refresh-layout defaults are registered and
        // neither InitTask nor PostInit has executed.
        ThreadUtils2.postToBackgroundDelayed({
            initDelayed(app)
        }, 2000L)
    }
}
