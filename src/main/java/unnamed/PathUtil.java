package unnamed;

import android.os.Environment;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * Where downloaded wallpapers go: the app's own files folders, or the shared Pictures and Movies
 * folders (the gallery), one file per wallpaper id. WallpaperDownloadHelper saves a static wallpaper
 * (type 2) through videoPath/videoGalleryPath and a video (type 1) through imagePath/imageGalleryPath:
 * each gives the folder and extension of what is saved through it.
 */
public class PathUtil {

    public static String imagePath(String id) {
        return new File(Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_MOVIES), id + ".mp4").getAbsolutePath();
    }

    public static String videoPath(String id) {
        return new File(Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_PICTURES), id + ".jpg").getAbsolutePath();
    }

    public static String imageGalleryPath(String id) {
        return galleryFile(Environment.DIRECTORY_MOVIES, id + ".mp4");
    }

    public static String videoGalleryPath(String id) {
        return galleryFile(Environment.DIRECTORY_PICTURES, id + ".jpg");
    }

    /** A file of that name under the app's storage root ({@link StorageDirs}). */
    public static String toLocalPath(String name) {
        return new File(StorageDirs.rootPath(), name).getAbsolutePath();
    }

    private static String galleryFile(String type, String name) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(type), AppUtils.getAppName());
        dir.mkdirs(); // the app's own gallery folder, made on first use
        return new File(dir, name).getAbsolutePath();
    }
}
