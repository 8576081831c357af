package unnamed;

import android.content.Context;

import com.calderio.zenlerex.widget.widgets.gallery.data.GalleryConfig;

public final class Photo3Holder extends SmallGalleryHolder{

    public Photo3Holder(Context context, String position) {
        super(context, position);
    }

    @Override
    public int getLayoutId() {
        return com.wk.theme.R.layout.cf_wallpaper_gallery_small_type3;
    }

    @Override
    public void selectImageKey(GalleryConfig config) {
        boolean noImages = config.getImages().isEmpty();
        if (noImages) {
            this.setCurrentImageKey(config.getCurrentImage());
        } else {
            super.selectImageKey(config);
        }

    }
}
