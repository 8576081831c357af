/*
 * Whether an app is installed (WeixinAuthHelper asks it for WeChat when it has no activity).
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PackageHelper {
    private PackageHelper() {
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        if (context == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
