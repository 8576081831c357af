package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Hides the soft keyboard when a touch lands outside the focused input: {@link SoftKeyboardHelper}. */
public class TouchHelper {

    public static void handleTouchDown(View focused, MotionEvent ev) {
        SoftKeyboardHelper.hideKeyboardIfOutside(focused, ev);
    }

    public static void onTouch(View focused, MotionEvent ev) {
        handleTouchDown(focused, ev);
    }
}
