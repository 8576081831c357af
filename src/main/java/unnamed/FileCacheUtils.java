package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

public final class FileCacheUtils {

    private static final String CACHE_SUBDIR_NAME = "uil-images";
    private static final String WRITE_STORAGE_PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    private FileCacheUtils() {
    }

    // Returns a File pointing to the external storage path for the specified
    // subdirectory, or internal storage if external storage is not mounted. The
    // directory will be created if it does not exist.
    public static File getExternalDirectoryOrDefault(Context context, String subdirPath, boolean preferExternal) {
        File baseDir = null;

        if( preferExternal && "mounted".equals(Environment.getExternalStorageState()) &&  context.checkCallingOrSelfPermission(WRITE_STORAGE_PERMISSION) == PackageManager.PERMISSION_GRANTED) {
            baseDir = new File(Environment.getExternalStorageDirectory(), subdirPath);

            if(baseDir != null && !baseDir.exists() && !baseDir.mkdirs()) {
                baseDir = null;
            }
        }

        return((baseDir != null) ? baseDir : context.getCacheDir());
    }
    /**
     * Returns the "uil-images" subdirectory of the {@link #getDefaultCacheDirectory(android.content.Context)
     * default cache directory}, or the default cache directory itself if the subdirectory can't be created.
     *
     * @param context Application context
     * @return Cache {@link File directory}
     */
    public static File getIndividualCacheDirectory(Context context) {
        return getCacheSubdirectory(context, CACHE_SUBDIR_NAME);
    }

    /**
     * Returns application cache directory. Cache directory will be created on SD card
     * <i>("/Android/data/[app_package_name]/cache")</i> if card is mounted and app has appropriate permission.
     * Else - Android defines cache directory on device's file system.
     *
     * @param context Application context
     * @return Cache {@link java.io.File directory}
     */
    public static File getDefaultCacheDirectory(Context context) {
        return getCacheDirectory(context, true);
    }

    public static File getCacheDirectory(Context context, boolean preferExternal) {
        File appCacheDir = null;
        String externalStorageState;

        try {
            externalStorageState = Environment.getExternalStorageState();
        } catch (NullPointerException e) {
            externalStorageState = "";
        } catch (IncompatibleClassChangeError e) {
            externalStorageState = "";
        }

        if( preferExternal && Environment.MEDIA_MOUNTED.equals(externalStorageState) &&   hasStoragePermission(context)) {
            appCacheDir = getExternalAppCacheDirectory(context);
        }
        if( appCacheDir == null) {
            appCacheDir = context.getCacheDir();
        }

        if( appCacheDir == null) {
            String cacheDirPath = "/data/data/" + context.getPackageName() + "/cache/";
            ErrorHandler.warn("Can't define system cache directory! '%s' will be used.",
                    cacheDirPath);
            appCacheDir = new File(cacheDirPath);
        }

        return appCacheDir;
    }

    private static boolean hasStoragePermission(Context context) {
        int perm = context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return perm == PackageManager.PERMISSION_GRANTED;
    }

    private static File getExternalAppCacheDirectory(Context context) {
        File dataDir = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
        File appCacheDir = new File(new File(dataDir, context.getPackageName()), "cache");

        if (!appCacheDir.exists()) {
            if (!appCacheDir.mkdirs()) {
                ErrorHandler.warn("Unable to create external cache directory");
                return null;
            }
            try {
                new File(appCacheDir, ".nomedia").createNewFile();
            } catch (IOException e) {
                ErrorHandler.info("Can't create \".nomedia\" file in application external cache directory");
            }
        }
        return appCacheDir;
    }

    public static File getCacheSubdirectory(Context context, String subdirName) {
        File cacheDirectory = getDefaultCacheDirectory(context);
        File individualCacheDirectory = new File(cacheDirectory, subdirName);
        if (individualCacheDirectory.exists()) {
            return individualCacheDirectory;
        } else {
            if (individualCacheDirectory.mkdir()) {
                return individualCacheDirectory;
            } else {
                return cacheDirectory;
            }
        }
    }


    // Returns a File pointing to the path for the specified
    // subdirectory, or default dir storage if external storage is not mounted. The
    // directory will be created if it does not exist.
    public static File getExternalDirectory(Context context, String subdirPath) {

        File baseDir = null;

        if( Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && hasStoragePermission(context)) {
            baseDir = new File(Environment.getExternalStorageDirectory(), subdirPath);
            if( !baseDir.exists() ) {
                 if( !baseDir.mkdirs() ) {
                     baseDir = null;
                }
            }
        }

        return((baseDir != null) ? baseDir : context.getCacheDir());
    }
}
