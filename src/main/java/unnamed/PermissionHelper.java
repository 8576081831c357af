/*
 * Permission helpers built from a reflective AppOps mode check and request methods that all funnel
 * into requestPermissionInternal. That method goes through PermissionHelperActivity with a tip
 * text when the top activity is a FragmentActivity, falls back to PermissionUtils otherwise, and
 * always records the permission in MmkvStorage. requestStorageAndLocationPermission chains two
 * requests: storage first, then location whatever the storage outcome. The caller's callback
 * reflects only the storage result.
 */
package unnamed;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.Utils;
import com.wk.wallpaper.R;
import com.wk.wallpaper.permission.PermissionHelperActivity;

import java.lang.reflect.Method;
import java.util.List;

public class PermissionHelper {
    /**
     * 通过反射查询小米设备上 AppOps 10045 的模式
     * <p>非小米设备或查询出错时直接返回true
     * @param context 上下文对象
     * @return true表示权限打开
     */
    public static boolean isXiaomiBackgroundPopupAllowed(@NonNull Context context) {
        Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
        // When RomUtils.isXiaomi() is false, no AppOps query is made and the answer is true.
        if (!RomUtils.isXiaomi()) {
            Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            return true;
        }
        try {
            AppOpsManager opsManager = (AppOpsManager) context.getSystemService(StringDecoder.decode(""));
            String pkg = context.getApplicationContext().getPackageName();
            int uid = context.getApplicationInfo().uid;
            // Class.forName on AppOpsManager's own name yields that class; the method is then
            // found by a decoded name with signature (int, int, String) and called with 10045, the
            // app uid and the package name.
            Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method opsMethod = appOpsClass.getDeclaredMethod(StringDecoder.decode(""), int.class, int.class, String.class);
            Object result = opsMethod.invoke(opsManager, 10045, uid, pkg);
            if (result == null) {
                Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            String resultString = result.toString();
            Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + resultString);
            // The mode string is compared with three decoded values: the first match returns true,
            // the next two return false, and any other value falls through to true.
            if (resultString.equals(StringDecoder.decode(""))) {
                Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
                return true;
            } else if (resultString.equals(StringDecoder.decode(""))) {
                Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
                return false;
            } else if (resultString.equals(StringDecoder.decode(""))) {
                Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
                return false;
            }
            //其他模式视为允许
            return true;
        } catch (Exception e) {
            Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            return true;
        }
    }
    /**
     * 申请存储权限
     * @param callback 权限申请回调
     */
    public static void requestStoragePermission(PermissionUtils.SimpleCallback callback) {
        // Uses the storage tip from resources; the permission string itself is decoded.
        requestPermissionInternal(callback, StringDecoder.decode(""), Utils.getApp().getString(R.string.permission_storage_tips));
    }

    public static void requestPermission(PermissionUtils.SimpleCallback callback, String permission,String tip) {
        requestPermissionInternal(callback, permission, tip);
    }
    public static void requestStorageAndLocationPermission(PermissionUtils.SimpleCallback callback) {
        PermissionUtils.SimpleCallback tmpCallback = new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                handleResult(true);
            }

            @Override
            public void onDenied() {
                handleResult(false);
            }

            // Captures the storage outcome before the location request starts, so the inner
            // callback can report both.
            private void handleResult(boolean isStorageGranted) {
                PermissionUtils.SimpleCallback locationCallback = new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        handleResult(true);
                    }

                    @Override
                    public void onDenied() {
                        handleResult(false);
                    }

                    private void handleResult(boolean isLocationGranted) {
                        // The location result is only logged; it never changes what the caller
                        // receives.
                        Logger.log(StringDecoder.decode("") + isStorageGranted + StringDecoder.decode("") + isLocationGranted);
                        if (callback != null) {
                            // The caller gets onGranted or onDenied purely from the storage
                            // result.
                            if (isStorageGranted) {
                                callback.onGranted();
                            } else {
                                callback.onDenied();
                            }
                        }
                    }
                };
                // Issued from both onGranted and onDenied, so location is always requested after
                // storage finishes.
                requestPermission(locationCallback, StringDecoder.decode(""), Utils.getApp().getString(R.string.permission_location_tips));
            }
        };
        requestPermissionInternal(tmpCallback, StringDecoder.decode(""), Utils.getApp().getString(R.string.permission_storage_tips));
    }

    private static void requestPermissionInternal(PermissionUtils.SimpleCallback callback, String permission, String tip) {
        Activity topActivity = ActivityUtils.getTopActivity();
        // On a FragmentActivity the request goes through PermissionHelperActivity with the tip,
        // and the callback gets onGranted only when allPermissionOk is true.
        if (topActivity instanceof FragmentActivity) {
            PermissionHelperActivity.requestPermissions((FragmentActivity) topActivity, tip, new com.google.base.PermissionHelperActivity.ResultCallback() {
                @Override
                public void onResult(boolean allPermissionOk, List<String> granted, List<String> denied) {
                    if (callback != null) {
                        if (allPermissionOk) {
                            callback.onGranted();
                        } else {
                            callback.onDenied();
                        }
                    }
                }
            }, permission);
        } else {
            // An already-granted permission triggers onGranted at once, with no request.
            if (PermissionUtils.isGranted(permission)) {
                if (callback != null) {
                    callback.onGranted();
                }
            } else {
                // Two specific decoded permission strings are replaced by other decoded values
                // before requesting; any other permission is passed through unchanged.
                PermissionUtils permissionUtils = PermissionUtils.permission(StringDecoder.decode("").equals(permission) ? StringDecoder.decode("") :
                        (StringDecoder.decode("").equals(permission) ? StringDecoder.decode("") : permission));
                permissionUtils.callback(callback);
                permissionUtils.request();
            }
        }

        // Written on every call in every branch, keyed by the permission string, before any
        // asynchronous result has arrived.
        MmkvStorage.putBoolean(permission, true);
    }
}
