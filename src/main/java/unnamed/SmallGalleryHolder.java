package unnamed;

import android.content.Context;

import com.calderio.zenlerex.widget.widgets.gallery.LargeGalleryHolder;

public class SmallGalleryHolder extends LargeGalleryHolder {

    private final float itemWidth = 158.0f;

    private final float itemHeight = 158.0f;

    private final float margin = 20.0f;

    private final float cornerRadius = 20.0f;

    public SmallGalleryHolder(Context context, String themeCfgDirPath) {
        super(context, themeCfgDirPath);
        String str = getClass().getSimpleName() + ",str=" + themeCfgDirPath;
    }

    @Override
    public int getLayoutId() {
        return com.wk.theme.R.layout.cf_wallpaper_gallery_small;
    }

    @Override
    public float getHeightDp() {
        return this.itemHeight;
    }

    @Override
    public float getTextScaleBase() {
        return this.cornerRadius;
    }

    @Override
    public float getWidthDp() {
        return this.itemWidth;
    }

    @Override
    public int getBigWidgetHeight() {
        return getContext().getResources().getDimensionPixelOffset(com.wk.theme.R.dimen.cf_wallpaper_common_little_widget_height);
    }

    @Override
    public int getBigWidgetWidth() {
        return getContext().getResources().getDimensionPixelOffset(com.wk.theme.R.dimen.cf_wallpaper_common_little_widget_width);
    }
}
