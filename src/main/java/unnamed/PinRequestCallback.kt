package unnamed

import android.content.Context

/**
 * The outcome of ShortcutManager.requestPinShortcut (LogoFrg): pinned, permission missing, or failed
 * (errorCode 2: the launcher cannot pin shortcuts). Draft by themeai.
 */
abstract class PinRequestCallback {
    open fun onShortcutPinned(isFirstGuide: Boolean) {}
    open fun showPermissionDialog(context: Context, appId: Int, shortcutInfo: ShortcutError) {}
    open fun onRequestFailed(isFirstGuide: Boolean, errorCode: Int, shortcutInfo: ShortcutError) {}
}
