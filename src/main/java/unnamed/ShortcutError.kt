package unnamed

import androidx.core.content.pm.ShortcutInfoCompat

/** The shortcut whose pin request failed or needs the permission (handed to PinRequestCallback). Draft by themeai. */
class ShortcutError(val shortcut: ShortcutInfoCompat)
