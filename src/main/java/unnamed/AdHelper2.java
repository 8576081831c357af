package unnamed;

import android.app.Activity;
import android.content.Context;

import com.wk.wallpaper.view.LoadingDialog;

/** Shows and hides the one loading dialog that waits on an ad or a download; loads an ad slot. */
public final class AdHelper2 {
    private static LoadingDialog dialog;

    private AdHelper2() {
    }

    public static void init(Context context) {
    }

    public static void showLoading(Context context) {
        showLoading(context, null);
    }

    public static void showLoading(Context context, String message) {
        hideLoading();
        if (context == null || (context instanceof Activity
                && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()))) {
            return;
        }
        dialog = new LoadingDialog(context);
        dialog.setMessage(message);
        dialog.show();
    }

    public static void showLoadingWithText(Context context, String message) {
        showLoading(context, message);
    }

    public static void show(Context context, String message) {
        showLoading(context, message);
    }

    public static void hideLoading() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }

    public static void dismissLoading() {
        hideLoading();
    }

    public static void dismiss() {
        hideLoading();
    }

    public static void hide() {
        hideLoading();
    }

    /** Loads the ad of the given slot. */
    public static void loadAd(Activity activity, String slotId) {
        AdManager.createBannerNoView(activity, slotId, null).requestAd();
    }

    /** Ads are loaded on demand by {@link #loadAd}; nothing is loaded ahead. */
    public static void preload() {
    }

    /** Called when the wallpaper setting finished; no ad waits on it. */
    public static void notifySetting() {
    }
}
