package unnamed;

import android.app.Activity;

public interface ActivityFilter {

    /**
     * @param activity 当前需要检查的 activity
     * @return boolean
     */
    boolean accept(Activity activity);

}
