/*
 * Loads the bitmaps a home-screen widget draws (WidgetImageBatchLoader): each image's path at its
 * size, centre-cropped and with rounded corners when asked, through Glide (served), off the main
 * thread; the bitmaps, keyed by path, go to the callback on the main thread. An image that fails
 * to load is left out of the map.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.Target;
import com.calderio.zenlerex.widget.widgets.data.WidgetImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class WidgetBitmapFetcher {
    public static final WidgetBitmapFetcher INSTANCE = new WidgetBitmapFetcher();

    private WidgetBitmapFetcher() {
    }

    public void fetchBitmaps(Context context, List<WidgetImageLoader> list, ValueCallback2<Map<String, Bitmap>> callback) {
        final Context app = context.getApplicationContext();
        new Thread(() -> {
            Map<String, Bitmap> bitmaps = new HashMap<>();
            for (WidgetImageLoader image : list) {
                String path = image.getPath();
                if (TextUtils.isEmpty(path) || bitmaps.containsKey(path)) {
                    continue;
                }
                try {
                    RequestBuilder<Bitmap> request = Glide.with(app).asBitmap().load(path);
                    if (image.isCenterCrop() && image.getRadius() > 0) {
                        request = request.transform(new CenterCrop(), new RoundedCorners(image.getRadius()));
                    } else if (image.isCenterCrop()) {
                        request = request.transform(new CenterCrop());
                    } else if (image.getRadius() > 0) {
                        request = request.transform(new RoundedCorners(image.getRadius()));
                    }
                    int width = image.getWidth() > 0 ? image.getWidth() : Target.SIZE_ORIGINAL;
                    int height = image.getHeight() > 0 ? image.getHeight() : Target.SIZE_ORIGINAL;
                    bitmaps.put(path, request.submit(width, height).get());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            new Handler(Looper.getMainLooper()).post(() -> callback.invoke(bitmaps));
        }).start();
    }
}
