package unnamed;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

/** A skin module's service that styles an activity (status bar, colours); found by {@link ThemeManager2}. */
public interface ThemeApplier extends IProvider {
    void applyTo(Activity activity);
}
