package unnamed;

import android.content.Context;

import com.calderio.zenlerex.widget.widgets.gallery.LargeGalleryHolder;

public class MiddleWidgetHolder extends LargeGalleryHolder {
    private final float widthDp3 = 338;
    private final float heightDp3 = 158;
    private final float spacing = 20;
    private final float cornerRadius3 = 25;

    @Override
    public int getBigWidgetHeight() {
        return getContext().getResources().getDimensionPixelOffset(com.wk.theme.R.dimen.cf_wallpaper_common_middle_widget_height);
    }

    @Override
    public float getHeightDp() {
        return heightDp3;
    }

    @Override
    public float getTextScaleBase() {
        return cornerRadius3;
    }

    @Override
    public float getWidthDp() {
        return widthDp3;
    }

    @Override
    public int getLayoutId() {
        return com.wk.theme.R.layout.cf_wallpaper_gallery_middle;
    }

    @Override
    public int getBigWidgetWidth() {
        return getContext().getResources().getDimensionPixelOffset(com.wk.theme.R.dimen.cf_wallpaper_common_middle_widget_width);
    }

    public MiddleWidgetHolder(Context context, String channel) {
        super(context, channel);
    }

}
