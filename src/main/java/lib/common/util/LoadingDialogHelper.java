package lib.common.util;

import android.app.Activity;

import com.google.base.LoadingDialog;

/** Shows one LoadingDialog at a time with a message, and closes it. */
public final class LoadingDialogHelper {
    private static LoadingDialog dialog;

    private LoadingDialogHelper() {
    }

    public static void show(Activity activity, String message) {
        dismiss();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        dialog = new LoadingDialog(activity);
        dialog.setMessage(message);
        dialog.show();
    }

    public static boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public static void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }
}
