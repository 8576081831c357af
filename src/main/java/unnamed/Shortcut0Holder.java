package unnamed;

import android.content.Context;

import com.calderio.zenlerex.widget.widgets.shortcut.BaseShortcutHolder;

/**
 * 0类型的快捷方式
 */
public final class Shortcut0Holder extends BaseShortcutHolder {

    public Shortcut0Holder(Context context, String type) {
        super(context, type);
    }

    @Override
    public int getRemoteLayoutId() {
        return com.wk.theme.R.layout.cf_wallpaper_shortcut_small_type0;
    }

    @Override
    public int getCornerRadius() {
        return getContext().getResources().getDimensionPixelSize(com.wk.theme.R.dimen.cf_wallpaper_widget_radius);
    }
}
