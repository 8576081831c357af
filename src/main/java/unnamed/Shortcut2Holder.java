package unnamed;

import android.content.Context;

import com.calderio.zenlerex.widget.widgets.shortcut.BaseShortcutHolder;

public final class Shortcut2Holder extends BaseShortcutHolder {


    public Shortcut2Holder(Context context, String str) {
        super(context, str);
    }

    @Override
    public int getRemoteLayoutId() {
        return com.wk.theme.R.layout.cf_wallpaper_shortcut_small_type2;
    }
}
