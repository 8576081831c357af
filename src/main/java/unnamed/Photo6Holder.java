/*
 * Gallery widget holder with two photos, one over the other (layout cf_wallpaper_gallery_small_type6):
 * photo 0 in the top half, photo 1 in the bottom half, each loaded at half the widget's height and
 * its full width, like its siblings Photo5Holder and Photo7Holder.
 */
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

public final class Photo6Holder extends SmallGalleryType4Holder {

    public Photo6Holder(Context context, String name) {
        super(context, name);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cf_wallpaper_gallery_small_type6;
    }

    @Override
    public void addItemImages(List<WidgetImageLoader> list, List<PhotoItem> photoItems) {
        list.add(new WidgetImageLoader(photoItems.get(0).getPhotoPath(), getLittleWidgetHeight() / 2, getLittleWidgetWidth(),
                getCornerRadius(), true));
        list.add(new WidgetImageLoader(photoItems.get(1).getPhotoPath(), getLittleWidgetHeight() / 2, getLittleWidgetWidth(),
                getCornerRadius(), true));
    }

    @Override
    public void bindItemImages(View view, Map<String, Bitmap> bitmaps) {
        ImageView imageTop = view.findViewById(R.id.imageViewTop);
        if (imageTop != null) {
            imageTop.setImageBitmap(bitmaps.get(getItems().get(0).getPhotoPath()));
        }
        ImageView imageBottom = view.findViewById(R.id.imageViewBottom);
        if (imageBottom != null) {
            imageBottom.setImageBitmap(bitmaps.get(getItems().get(1).getPhotoPath()));
        }
    }
}
