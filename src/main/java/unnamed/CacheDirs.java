package unnamed;

import com.blankj.utilcode.util.Utils;
import com.xm.interaction.model.Wp3DItemData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Hands the 3D (Unity) wallpaper list from a list screen to the preview screen, and names the
 * folder a wallpaper's files are kept in.
 */
public final class CacheDirs {
    private static final List<Wp3DItemData> wallpaperList = new ArrayList<>();

    private CacheDirs() {
    }

    public static void saveList(List<Wp3DItemData> list) {
        wallpaperList.clear();
        if (list != null) wallpaperList.addAll(list);
    }

    public static void cacheItems(List<Wp3DItemData> list) {
        saveList(list);
    }

    public static List<Wp3DItemData> getWallpaperList() {
        return wallpaperList;
    }

    /** The folder (under the app's files) of the wallpaper whose file is named {@code name}; made if absent. */
    public static String getDirPath(String name) {
        File dir = new File(Utils.getApp().getFilesDir(), name);
        if (!dir.exists()) dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
