package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RemoteViews;

import com.calderio.zenlerex.widget.provider.WidgetType;
import com.calderio.zenlerex.widget.widgets.BaseWidgetConfig;
import com.calderio.zenlerex.widget.widgets.BaseWidgetHolder;

import java.util.Map;

public abstract class RemoteWidgetHolder<T extends BaseWidgetConfig> extends BaseWidgetHolder<T> {
    private RemoteViews remoteViews;

    public RemoteWidgetHolder(Context context, String name) {
        super(context, name);
    }

    public final void setRemoteViews(RemoteViews remoteViews) {
        this.remoteViews = remoteViews;
    }

    public final RemoteViews getRemoteViews() {
        return this.remoteViews;
    }

    @Override
    public void onWidgetBound(String name, boolean flag, Integer value, WidgetType widgetType, TriConsumer<Integer, Long, RemoteViews> callback) {
    }

    public abstract void fillViews(T config, RemoteViews remoteViews, Map<String, Bitmap> bitmaps);

    @Override
    public void bindViews(T config, View view, Map<String, Bitmap> bitmaps) {
    }
}
