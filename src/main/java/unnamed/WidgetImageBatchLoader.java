package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.calderio.zenlerex.widget.widgets.data.WidgetImageLoader;

import java.util.List;
import java.util.Map;

public final class WidgetImageBatchLoader {
    public static final WidgetImageBatchLoader INSTANCE = new WidgetImageBatchLoader();

    private WidgetImageBatchLoader() {
    }

    public static void loadBitmapsWithCallback(Context context, List<WidgetImageLoader> list, ValueCallback2<Map<String, Bitmap>> valueCallback2) {
        WidgetBitmapFetcher.INSTANCE.fetchBitmaps(context, list, valueCallback2);
    }

    public static void loadAll(Context context, List<WidgetImageLoader> list, ValueCallback2<Map<String, Bitmap>> valueCallback2) {
        loadBitmapsWithCallback(context, list, valueCallback2);
    }

    public static void load(Context context, List<WidgetImageLoader> list, ValueCallback2<Map<String, Bitmap>> valueCallback2) {
        loadBitmapsWithCallback(context, list, valueCallback2);
    }

    public final Object loadBitmaps(final Context context, final List<WidgetImageLoader> list) {
        throw new UnsupportedOperationException("Method not decompiled: com.calderio.zenlerex.widget.p393a.C6438g.m43525a(android.content.Context, java.util.List, kotlin.coroutines.c):java.lang.Object");
    }

    public static final class LoadContinuation {
        public Object result;
        public int label;
        public Object callbackArg;

        public final Object invokeSuspend(Object result) {
            return null;
        }
    }
}
