/*
 * Sets up a gallery widget holder that shows three photos: one across the top half and two sharing
 * the bottom half. addItemImages builds one image loader per photo at the size of its slot.
 * bindItemImages later reads the loaded bitmaps back by photo path. Both methods use photo indexes
 * 0, 1 and 2 in the same order, so a photo's loader and its view always match.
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

public final class Photo7Holder extends SmallGalleryType4Holder {

    public Photo7Holder(Context context, String pageName) {
        super(context, pageName);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cf_wallpaper_gallery_small_type7;
    }

    @Override
    public void addItemImages(List<WidgetImageLoader> list, List<PhotoItem> photoItems) {
        // Needs at least three photo items, or get throws. With a widget 200 high and 300 wide,
        // photo 0 loads at 100 by 300 and photos 1 and 2 at 100 by 150.
        list.add(new WidgetImageLoader(photoItems.get(0).getPhotoPath(), getLittleWidgetHeight() / 2, getLittleWidgetWidth(),
                getCornerRadius(), true));
        list.add(new WidgetImageLoader(photoItems.get(1).getPhotoPath(), getLittleWidgetHeight() / 2, getLittleWidgetWidth() / 2,
                getCornerRadius(), true));
        list.add(new WidgetImageLoader(photoItems.get(2).getPhotoPath(), getLittleWidgetHeight() / 2, getLittleWidgetWidth() / 2,
                getCornerRadius(), true));
    }

    @Override
    public void bindItemImages(View imageContainer, Map<String, Bitmap> cachedImages) {
        // Each view is null-checked so a layout without that id is skipped. A path missing from
        // the map gives a null bitmap, which clears the view.
        ImageView imageLeft = imageContainer.findViewById(R.id.imageViewLeft);
        if (imageLeft != null) {
            imageLeft.setImageBitmap(cachedImages.get(((PhotoItem) getItems().get(0)).getPhotoPath()));
        }

        ImageView imageTop = imageContainer.findViewById(R.id.imageViewTop);
        if (imageTop != null) {
            imageTop.setImageBitmap(cachedImages.get(((PhotoItem) getItems().get(1)).getPhotoPath()));
        }

        ImageView imageBottom = imageContainer.findViewById(R.id.imageViewBottom);
        if (imageBottom != null) {
            imageBottom.setImageBitmap(cachedImages.get(((PhotoItem) getItems().get(2)).getPhotoPath()));
        }

    }
}
