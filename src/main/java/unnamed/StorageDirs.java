package unnamed;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/** The app's own storage root (external files folder, else the internal one); the asset wallpapers go below it. */
public final class StorageDirs {
    private StorageDirs() {
    }

    public static String rootPath() {
        File dir = Utils.getApp().getExternalFilesDir(null);
        if (dir == null) {
            dir = Utils.getApp().getFilesDir();
        }
        return dir.getAbsolutePath();
    }
}
