package unnamed

import android.content.Context
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager

/** Finds a pinned shortcut by id and updates it (AutoCreateBroadcastReceiver). Draft by themeai. */
class ShortcutHelper {

    fun findShortcut(context: Context, id: String): ShortcutInfo? =
        context.getSystemService(ShortcutManager::class.java)?.pinnedShortcuts?.firstOrNull { it.id == id }

    fun updateShortcut(context: Context, shortcut: ShortcutInfo): Boolean =
        context.getSystemService(ShortcutManager::class.java)?.updateShortcuts(listOf(shortcut)) ?: false
}
