package unnamed;

import android.content.Context;

import com.calderio.zenlerex.widget.widgets.shortcut.BaseShortcutHolder;

public final class Shortcut4Holder extends BaseShortcutHolder {
    public Shortcut4Holder(Context context, String packageName) {
        super(context, packageName);
    }

    @Override
    public int getRemoteLayoutId() {
        return com.wk.theme.R.layout.cf_wallpaper_shortcut_small_type4;
    }
}
