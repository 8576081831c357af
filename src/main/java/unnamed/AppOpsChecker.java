package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

import com.wk.theme.shortcut.setting.ShortcutPermission;

import java.lang.reflect.Method;

/**
 * The manufacturer-specific checks of the shortcut-creation permission (ShortcutPermission). Each
 * answers ShortcutPermission's RESULT_GRANTED, RESULT_DENIED, RESULT_UNSUPPORTED or RESULT_ERROR.
 * The op numbers, actions and provider addresses are the hidden strings of the caller's branches.
 * Draft by themeai.
 */
public final class AppOpsChecker {
    private AppOpsChecker() {
    }

    /** Whether the settings screen that grants the permission exists. */
    public static int checkIntentSupported(Context context) {
        Intent intent = new Intent(StringDecoder.decode(""));
        return context.getPackageManager().resolveActivity(intent, 0) != null
                ? ShortcutPermission.RESULT_GRANTED : ShortcutPermission.RESULT_UNSUPPORTED;
    }

    /** The app-op of installing shortcuts, read through AppOpsManager.checkOpNoThrow(int, int, String). */
    public static int checkAppOpsPermission(Context context) {
        try {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Method check = AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class);
            int op = Integer.parseInt(StringDecoder.decode(""));
            int mode = (Integer) check.invoke(manager, op, context.getApplicationInfo().uid, context.getPackageName());
            return mode == AppOpsManager.MODE_ALLOWED ? ShortcutPermission.RESULT_GRANTED : ShortcutPermission.RESULT_DENIED;
        } catch (Exception e) {
            return ShortcutPermission.RESULT_ERROR;
        }
    }

    /** The launcher's state of the package: a permission granted to it. */
    public static int queryPackageStatus(Context context) {
        try {
            return context.getPackageManager().checkPermission(StringDecoder.decode(""), context.getPackageName())
                    == PackageManager.PERMISSION_GRANTED ? ShortcutPermission.RESULT_GRANTED : ShortcutPermission.RESULT_DENIED;
        } catch (Exception e) {
            return ShortcutPermission.RESULT_ERROR;
        }
    }

    /** The manufacturer's permission provider: a row for this package, its first column the state (1 = granted). */
    public static int queryProviderStatus(Context context) {
        try (Cursor cursor = context.getContentResolver().query(Uri.parse(StringDecoder.decode("")), null,
                null, new String[]{context.getPackageName()}, null)) {
            if (cursor == null || !cursor.moveToFirst()) return ShortcutPermission.RESULT_UNSUPPORTED;
            return cursor.getInt(0) == 1 ? ShortcutPermission.RESULT_GRANTED : ShortcutPermission.RESULT_DENIED;
        } catch (Exception e) {
            return ShortcutPermission.RESULT_ERROR;
        }
    }
}
