package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.calderio.zenlerex.widget.widgets.data.WidgetImageLoader;
import com.calderio.zenlerex.widget.widgets.data.PhotoItem;
import com.calderio.zenlerex.widget.widgets.gallery.SmallGalleryType4Holder;

import java.util.List;
import java.util.Map;

public final class Photo5Holder extends SmallGalleryType4Holder {

    @Override
    public int getLayoutId() {
        return com.wk.theme.R.layout.cf_wallpaper_gallery_small_type5;
    }

    @Override
    public void addItemImages(List<WidgetImageLoader> widgetImageLoaders, List<PhotoItem> items) {
        widgetImageLoaders.add(new WidgetImageLoader(
                items.get(0).getPhotoPath(), getLittleWidgetHeight(), getLittleWidgetWidth() / 2, getCornerRadius(),
                true));
        widgetImageLoaders.add(new WidgetImageLoader(
                items.get(1).getPhotoPath(), getLittleWidgetHeight() / 2, getLittleWidgetWidth() / 2, getCornerRadius(),
                true));
        widgetImageLoaders.add(new WidgetImageLoader(
                items.get(2).getPhotoPath(), getLittleWidgetHeight() / 2, getLittleWidgetWidth() / 2, getCornerRadius(),
                true));
    }

    @Override
    public void bindItemImages(View rootView, Map<String, Bitmap> imageScaledBitmap) {
        ImageView top = (ImageView) rootView.findViewById(com.wk.theme.R.id.imageViewTop);
        if (null != top) {
            top.setImageBitmap(imageScaledBitmap.get(getItems().get(0).getPhotoPath()));
        }

        ImageView left = (ImageView) rootView.findViewById(com.wk.theme.R.id.imageViewLeft);
        if (null != left) {
            left.setImageBitmap(imageScaledBitmap.get(getItems().get(1).getPhotoPath()));

        }

        ImageView right = (ImageView) rootView.findViewById(com.wk.theme.R.id.imageViewRight);
        if (null != right) {
            right.setImageBitmap(imageScaledBitmap.get(getItems().get(2).getPhotoPath()));
        }
    }

    public Photo5Holder(Context context, String collectionId) {
        super(context, collectionId);
    }
}
