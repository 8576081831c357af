package unnamed;

import android.view.View;

import java.util.Comparator;

public class ViewOrderComparator
        implements Comparator {
    // Puts views with a higher order, or the same order and a smaller area, first.
    public int compare(Object paramObject1, Object paramObject2) {
        View view1 = (View)paramObject1;
        View view2 = (View)paramObject2;
        ViewTagInfo viewA = (ViewTagInfo)view1.getTag();
        ViewTagInfo viewB = (ViewTagInfo)view2.getTag();
        int quA = viewA.order;
        int quB = viewB.order;
        boolean result1 = quA > quB;
        boolean result2 = quA == quB;
        boolean result3 = (result1) || (result2) && (viewA.width * viewA.height < viewB.width * viewB.height);
        return result3 ? -1 : 0;
    }

    public ViewOrderComparator(com.bytedance.applog.u0 owner) {}
}
