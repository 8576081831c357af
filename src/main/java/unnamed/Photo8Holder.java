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

public final class Photo8Holder extends SmallGalleryType4Holder {
    private int imageWidth;

    public Photo8Holder(Context context, String from) {
        super(context, from);
        this.imageWidth = context.getResources().getDimensionPixelSize(R.dimen.cf_wallpaper_gallery_type8_view_width);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cf_wallpaper_gallery_small_type8;
    }

    @Override
    public void bindItemImages(View view, Map<String, Bitmap> map) {
        ImageView imageViewLeft = (ImageView) view.findViewById(R.id.imageViewLeft);
        if (imageViewLeft != null) {
            imageViewLeft.setImageBitmap((Bitmap) map.get(((PhotoItem) getItems().get(0)).getPhotoPath()));
        }
        ImageView imageViewRight = (ImageView) view.findViewById(R.id.imageViewRight);
        if (imageViewRight != null) {
            imageViewRight.setImageBitmap((Bitmap) map.get(((PhotoItem) getItems().get(1)).getPhotoPath()));
        }
    }

    @Override
    public void addItemImages(List<WidgetImageLoader> list, List<PhotoItem> items) {
        list.add(new WidgetImageLoader(((PhotoItem) items.get(0)).getPhotoPath(), this.imageWidth, this.imageWidth, 1, true));
        list.add(new WidgetImageLoader(((PhotoItem) items.get(1)).getPhotoPath(), this.imageWidth, this.imageWidth, 1, true));
    }
}
