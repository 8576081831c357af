package unnamed;

import android.content.Context;

import com.calderio.zenlerex.widget.provider.WidgetProvider;
import com.calderio.zenlerex.widget.provider.WidgetType;
import com.calderio.zenlerex.widget.widgets.WidgetLargeRegister;
import com.calderio.zenlerex.widget.widgets.WidgetMediumRegister;
import com.calderio.zenlerex.widget.widgets.WidgetSmallRegister;
import com.calderio.zenlerex.widget.widgets.WidgetViewHolder;

public final class WidgetViewFactory {
    public static final WidgetViewFactory INSTANCE = new WidgetViewFactory();

    private final WidgetViewHolder createHolder(Context context, WidgetType widgetSize, String widgetKey, String id) {
        WidgetViewHolderFactory
                factory;
        switch (SizeIndexMap.sizeIndex[widgetSize.ordinal()]) {
            case 1:
                factory = (WidgetViewHolderFactory) WidgetMediumRegister.INSTANCE.getFactories().get(widgetKey);
                break;
            case 2:
                factory = (WidgetViewHolderFactory) WidgetLargeRegister.INSTANCE.getFactories().get(widgetKey);
                break;
            default:
                factory = (WidgetViewHolderFactory) WidgetSmallRegister.INSTANCE.getFactories().get(widgetKey);
                break;
        }

        if (factory == null)
            return null;

        return factory.invoke(context, WidgetProvider.WidgetHelper.sizeName(widgetSize) + "_" + widgetKey + "_" + id);
    }

    public final WidgetViewHolder getWidgetViewHolder(Context context, WidgetType widgetSize, String widgetKey, String id) {
        // 同包名时直接创建, 不走缓存
        if (context.getPackageName().equals(android.app.Application.getProcessName()))
            return createHolder(context, widgetSize, widgetKey, id);

        WidgetHolderRegistry holderRegistry = WidgetHolderRegistry.INSTANCE;

        WidgetViewHolder viewHolder = holderRegistry.get(id);
        if (viewHolder != null)
            return viewHolder;

        viewHolder = createHolder(context, widgetSize, widgetKey, id);
        if (viewHolder != null && viewHolder.supportsConfig())
            holderRegistry.register(id, viewHolder);

        return viewHolder;
    }

    private WidgetViewFactory() {
    }

    public static class SizeIndexMap {
        public static final int[] sizeIndex;

        static {
            int[] res = new int[WidgetType.valuesCustom().length];
            res[WidgetType.MEDIUM.ordinal()] = 1;
            res[WidgetType.LARGE.ordinal()] = 2;
            sizeIndex = res;
        }
    }
}
