package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.xiang.yun.component.views.style.BaseStyle;

/** The native-ad render of the wallpaper lists' ad cells: the SDK's base style drawn into the cell's container. */
public class AdRenderer extends BaseStyle {
    public AdRenderer(Context context, ViewGroup container) {
        super(context, container);
    }
}
