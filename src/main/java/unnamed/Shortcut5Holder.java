package unnamed;

import android.content.Context;

import com.calderio.zenlerex.widget.widgets.shortcut.BaseShortcutHolder;

public final class Shortcut5Holder extends BaseShortcutHolder {

    public Shortcut5Holder(Context context, String pkgName) {
        super(context, pkgName);
    }

    @Override
    public int getRemoteLayoutId() {
        return com.wk.theme.R.layout.cf_wallpaper_shortcut_small_type5;
    }
}
