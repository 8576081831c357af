package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;

import com.blankj.utilcode.util.KeyboardUtils;

/** Soft-keyboard helpers of the search screens. */
public final class ActivityHelper {

    private ActivityHelper() {
    }

    public static void hideSoftInput(Activity activity) {
        if (activity != null) KeyboardUtils.hideSoftInput(activity);
    }

    public static void hideKeyboard(Activity activity) {
        hideSoftInput(activity);
    }

    /** Called once search results have arrived: the keyboard of the top activity goes away. */
    public static void update(Activity activity) {
        hideSoftInput(activity);
    }

    public static void showKeyboard(Context context, EditText editText) {
        editText.requestFocus();
        KeyboardUtils.showSoftInput(editText);
    }
}
