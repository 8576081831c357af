package unnamed;

import android.content.Context;

/** The permissions of setting a wallpaper: those of {@link PermissionHelper}. */
public class WallpaperPermissions extends PermissionHelper {

    /** The background pop-up permission that the live-wallpaper chooser needs. */
    public static boolean hasPermission(Context context) {
        return isXiaomiBackgroundPopupAllowed(context);
    }
}
