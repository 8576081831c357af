package unnamed;

import android.content.Context;

import com.calderio.zenlerex.widget.widgets.shortcut.BaseShortcutHolder;

public final class Shortcut7Holder extends BaseShortcutHolder {
    public Shortcut7Holder(Context context, String name) {
        super(context, name);
    }

    @Override
    public int getRemoteLayoutId() {
        return com.wk.theme.R.layout.cf_wallpaper_shortcut_small_type7;
    }
}
