package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.calderio.zenlerex.widget.widgets.data.WidgetImageLoader;
import com.calderio.zenlerex.widget.widgets.data.PhotoItem;
import com.calderio.zenlerex.widget.widgets.gallery.SmallGalleryType4Holder;
import com.wk.theme.R;

import java.util.List;
import java.util.Map;

public final class Photo10Holder extends SmallGalleryType4Holder {
    private int galleryItemWidth;

    @Override
    public final int getLayoutId() {
        return R.layout.cf_wallpaper_gallery_small_type10;
    }

    public Photo10Holder(Context context, String str) {
        super(context, str);
        this.galleryItemWidth = context.getResources().getDimensionPixelSize(R.dimen.cf_wallpaper_gallery_type10_view_width);
    }

    @Override
    public final void addItemImages(List<WidgetImageLoader> list, List<PhotoItem> list2) {
        WidgetImageLoader widgetImageLoader = new WidgetImageLoader(list2.get(0).getPhotoPath(), this.galleryItemWidth, this.galleryItemWidth, 1, true);
        list.add(widgetImageLoader);
        WidgetImageLoader widgetImageLoader2 = new WidgetImageLoader(list2.get(1).getPhotoPath(), this.galleryItemWidth, this.galleryItemWidth, 1, true);
        list.add(widgetImageLoader2);
    }

    @Override
    public final void bindItemImages(View view, Map<String, Bitmap> map) {
        ImageView imageView = (ImageView) view.findViewById(R.id.imageViewLeft);
        if (imageView != null) {
            imageView.setImageBitmap(ImageUtils.INSTANCE.applyMask(imageView.getContext(), map.get(((PhotoItem) getItems().get(0)).getPhotoPath()), R.drawable.cf_wallpaper_gallery9_mask));
        }
        ImageView imageView2 = (ImageView) view.findViewById(R.id.imageViewRight);
        if (imageView2 == null) {
            return;
        }
        imageView2.setImageBitmap(ImageUtils.INSTANCE.applyMask(imageView2.getContext(), map.get(((PhotoItem) getItems().get(1)).getPhotoPath()), R.drawable.cf_wallpaper_gallery9_mask));
    }
}
