package unnamed;

import android.app.Activity;

public interface ActivityCallbacks {
    void setAdVisible (boolean isWithPrevious);

    Activity getContext();
}
