package unnamed;

import android.app.Activity;

/** Sets a static wallpaper from an image file: {@link WallpaperHelper#openStaticWallpaperSettings}. */
public class WallpaperSetter {

    /** target: the WallpaperManager flag of the screen(s) to set (home, lock or both). */
    public static boolean setFromFile(String path, int target, Activity activity, int requestCode) {
        return WallpaperHelper.openStaticWallpaperSettings(path, target, activity, requestCode);
    }
}
