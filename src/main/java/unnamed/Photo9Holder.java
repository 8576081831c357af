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

public final class Photo9Holder extends SmallGalleryType4Holder {


    public Photo9Holder(Context context, String layoutName) {
        super(context, layoutName);
        this.viewWidth = context.getResources().getDimensionPixelSize(R.dimen.cf_wallpaper_gallery_type9_view_width);
        this.cornerRadius2 = context.getResources().getDimensionPixelSize(R.dimen.cf_wallpaper_gallery_type9_view_radius);

    }

    @Override
    public int getLayoutId() {
        return R.layout.cf_wallpaper_gallery_small_type9;
    }

    @Override
    public void addItemImages(List<WidgetImageLoader> images, List<PhotoItem> list) {
        int height = getLittleWidgetHeight();
        int width = getLittleWidgetWidth();
        int cornerRadius1 = getCornerRadius();
        WidgetImageLoader image = new WidgetImageLoader(list.get(0).getPhotoPath(), height, width, cornerRadius1, true);
        images.add(image);

        image = new WidgetImageLoader(list.get(1).getPhotoPath(), viewWidth, viewWidth, cornerRadius2, true);
        images.add(image);
    }

    @Override
    public void bindItemImages(View view, Map<String, Bitmap> bitmaps) {
        ImageView imageView = view.findViewById(R.id.imageViewBottom);
        if (imageView != null) {
            imageView.setImageBitmap(bitmaps.get(((PhotoItem) getItems().get(0)).getPhotoPath()));
        }

        imageView = view.findViewById(R.id.imageViewTop);
        if (imageView == null) {
            return;
        }

        imageView.setImageBitmap(bitmaps.get(((PhotoItem) getItems().get(1)).getPhotoPath()));
    }

    /**
     * 第二张图片的宽高
     */
    private int viewWidth;
    private int cornerRadius2;

}
