package unnamed;

import android.view.View;

public interface ViewFilter {
    boolean matchesPrimary(View v);

    boolean matchesSecondary(View v);
}
