package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class PermissionUtils2 {
    public static PermissionRequest forActivity(FragmentActivity activity) {
        return new PermissionRequest(activity);
    }

    public static PermissionRequest forFragment(Fragment fragment) {
        return new PermissionRequest(fragment);
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == 0;
    }

    public static boolean isGranted(Context context, String permission) {
        return hasPermission(context, permission);
    }
}
