package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.wk.wallpaper.realpage.dialog.GuidePermissionOpenDialog;

/**
 * The storage-permission guide of a wallpaper screen: show() opens the guide dialog, whose confirm
 * button leads to the app's settings page where the permission is granted.
 */
public class AdHelper {
    private final Activity activity;
    private final int type;
    private GuidePermissionOpenDialog dialog;

    public AdHelper(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    public void show() {
        if (activity == null || activity.isFinishing()) return;
        if (dialog == null) {
            dialog = new GuidePermissionOpenDialog(activity).setOnConfirmListener(() -> {
                PermissionUtils.launchAppDetailsSettings();
                dialog.dismiss();
            });
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
