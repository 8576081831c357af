package unnamed;

import android.content.Context;

import com.calderio.zenlerex.widget.widgets.shortcut.BaseShortcutHolder;

public final class Shortcut6Holder extends BaseShortcutHolder {
    @Override
    public int getRemoteLayoutId() {
        return com.wk.theme.R.layout.cf_wallpaper_shortcut_small_type6;
    }

    public Shortcut6Holder(Context context, String stringValue) {
        super(context, stringValue);
    }
}
