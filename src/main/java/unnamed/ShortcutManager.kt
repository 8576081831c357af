package unnamed

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import com.wk.theme.shortcut.broadcast.NormalCreateBroadcastReceiver
import com.wk.theme.shortcut.setting.ShortcutPermission

/**
 * Pins the theme's icon shortcuts (LogoFrg). The pin request's result intent is the created-shortcut
 * broadcast (NormalCreateBroadcastReceiver stores it); result listeners hear of each pinned shortcut.
 * Draft by themeai, written from LogoFrg's calls.
 */
class ShortcutManager private constructor() {

    interface ResultListener {
        fun onResult(packageName: String, className: String)
    }

    private val listeners = mutableListOf<ResultListener>()

    fun addResultListener(listener: ResultListener) {
        listeners.add(listener)
    }

    fun removeResultListener(listener: ResultListener) {
        listeners.remove(listener)
    }

    fun requestPinShortcut(activity: Activity, shortcut: ShortcutInfoCompat, callback: PinRequestCallback) {
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(activity)) {
            callback.onRequestFailed(false, 2, ShortcutError(shortcut))
            return
        }
        if (ShortcutPermission.checkPermission(activity) == ShortcutPermission.RESULT_DENIED) {
            callback.showPermissionDialog(activity, 0, ShortcutError(shortcut))
            return
        }
        val created = Intent(NormalCreateBroadcastReceiver.expectedAction).setPackage(activity.packageName)
        created.putExtra(StringDecoder.decode(""), shortcut.id)
        created.putExtra(StringDecoder.decode(""), shortcut.shortLabel.toString())
        val sender = PendingIntent.getBroadcast(activity, shortcut.id.hashCode(), created,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE).intentSender
        if (ShortcutManagerCompat.requestPinShortcut(activity, shortcut, sender)) {
            callback.onShortcutPinned(false)
        } else {
            callback.onRequestFailed(false, 1, ShortcutError(shortcut))
        }
    }

    companion object {
        private val instance = ShortcutManager()

        @JvmStatic
        fun getInstance(): ShortcutManager = instance
    }
}
