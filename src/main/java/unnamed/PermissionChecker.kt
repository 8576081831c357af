package unnamed

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

/** Checks on this process and on installed apps. */
object PermissionChecker {
    /** Name of the process this code runs in, or null if unknown. */
    @JvmStatic
    fun getProcessName(context: Context): String? {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val pid = android.os.Process.myPid()
        return am.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName
    }

    /** Version name of the installed package, or "" if it is not installed. */
    @JvmStatic
    fun getVersionName(context: Context, packageName: String): String {
        return try {
            context.packageManager.getPackageInfo(packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }

    @JvmStatic
    fun isPackageInstalled(context: Context, packageName: String?): Boolean {
        if (packageName.isNullOrEmpty()) return false
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /** Whether the named package is installed and enabled. */
    @JvmStatic
    fun isAvailable(context: Context, packageName: String?): Boolean {
        if (!isPackageInstalled(context, packageName)) return false
        return try {
            context.packageManager.getApplicationInfo(packageName!!, 0).enabled
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    @JvmStatic
    fun isAlipayInstalled(context: Context): Boolean {
        return isPackageInstalled(context, StringDecoder.decode(""))
    }

    /** Starts the package's launcher activity; false if it has none. */
    @JvmStatic
    fun launchPackage(context: Context, packageName: String?): Boolean {
        if (packageName.isNullOrEmpty()) return false
        val intent = context.packageManager.getLaunchIntentForPackage(packageName) ?: return false
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            false
        }
    }
}
