package unnamed;

import android.content.Context;

import com.calderio.zenlerex.widget.widgets.WidgetViewHolder;

/**
 * 小部件 ViewHolder 工厂接口
 */
public interface WidgetViewHolderFactory<ContextT, StringT, HolderT> {

    /**
     * 返回给定类型的小部件 VH
     *
     * @param widgetType 小部件类型
     */
    WidgetViewHolder invoke(Context context, String widgetType);
}
