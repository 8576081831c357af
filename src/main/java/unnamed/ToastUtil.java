/*
 * The loading dialog that waits on a long step (AIResultActivity, UnityPreviewActivity): the one
 * AdHelper2 shows and hides.
 */
package unnamed;

import android.content.Context;

public final class ToastUtil {
    private ToastUtil() {
    }

    public static void showLoading(Context context) {
        AdHelper2.showLoading(context);
    }

    public static void showLoading(Context context, String message) {
        AdHelper2.showLoading(context, message);
    }

    public static void hideLoading() {
        AdHelper2.hideLoading();
    }
}
