package unnamed;

import android.graphics.PointF;
import android.view.View;

public class DelegatingViewFilter implements ViewFilter {
    public ViewFilter delegate;
    public PointF point;
    public boolean strict = true;

    @Override
    public boolean matchesPrimary(View view) {
        if (delegate != null) {
            return delegate.matchesPrimary(view);
        }
        return ViewBoundaryUtil.matchesPrimary(view, point, strict);
    }

    @Override
    public boolean matchesSecondary(View view) {
        if (delegate != null) {
            return delegate.matchesSecondary(view);
        }
        return ViewBoundaryUtil.matchesSecondary(view, point);
    }
}
