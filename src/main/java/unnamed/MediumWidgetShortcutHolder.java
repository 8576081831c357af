package unnamed;

import android.content.Context;

import com.calderio.zenlerex.widget.widgets.shortcut.BaseShortcutHolder;

public final class MediumWidgetShortcutHolder extends BaseShortcutHolder {
    public MediumWidgetShortcutHolder(Context context, String str) {
        super(context, str);
    }

    @Override
    public int getRemoteLayoutId() {
        return com.wk.theme.R.layout.cf_wallpaper_shortcut_medium_type1;
    }

    @Override
    public int getWidgetWidth() {
        return getContext().getResources().getDimensionPixelOffset(com.wk.theme.R.dimen.cf_wallpaper_common_middle_widget_width);
    }

    @Override
    public int getWidgetHeight() {
        return getContext().getResources().getDimensionPixelOffset(com.wk.theme.R.dimen.cf_wallpaper_common_middle_widget_height);
    }
}
