/*
 * Shortcut holder that passes its context and group tab id unchanged to BaseShortcutHolder and
 * supplies one fixed remote layout resource.
 */
package unnamed;

import android.content.Context;

import com.calderio.zenlerex.widget.widgets.shortcut.BaseShortcutHolder;

public final class ShortcutSmallType3Holder extends BaseShortcutHolder {
    public ShortcutSmallType3Holder(Context context, String groupTabId) {
        super(context, groupTabId);
    }

    @Override
    public int getRemoteLayoutId() {
        return com.wk.theme.R.layout.cf_wallpaper_shortcut_small_type3;
    }
}
