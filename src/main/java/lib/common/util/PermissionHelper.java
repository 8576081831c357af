package lib.common.util;

import android.Manifest;
import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.Utils;
import com.google.base.PermissionHelperActivity;
import com.google.base.R;

import java.util.ArrayList;

/**
 * Asks for a permission from the top activity through PermissionHelperActivity, which shows why
 * while the system asks, and reports the outcome to a blankj SimpleCallback.
 */
public final class PermissionHelper {

    private PermissionHelper() {
    }

    public static void requestStorage(PermissionUtils.SimpleCallback callback) {
        request(callback, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Utils.getApp().getString(R.string.degen_permission_storage_tips));
    }

    public static void request(PermissionUtils.SimpleCallback callback, String permission, String tip) {
        Activity top = ActivityUtils.getTopActivity();
        if (top instanceof FragmentActivity) {
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(permission);
            PermissionHelperActivity.launch((FragmentActivity) top, tip, (granted, grantedList, deniedList) -> {
                if (callback == null) {
                    return;
                }
                if (granted) {
                    callback.onGranted();
                } else {
                    callback.onDenied();
                }
            }, permissions);
        } else if (callback != null) {
            if (PermissionUtils.isGranted(permission)) {
                callback.onGranted();
            } else {
                callback.onDenied();
            }
        }
    }
}
