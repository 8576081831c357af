package unnamed;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import androidx.annotation.RequiresPermission;

import com.wk.wallpapersdk.activity.StaticWallpaperSettingDelegateActivity;

import java.io.IOException;

public class WallpaperHelper {

    // Returns a Bitmap read from the wallpaper file when available, otherwise the wallpaper Drawable.
    @RequiresPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
    public static Object getWallpaperBitmap(Context context) {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
        if (wallpaperManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ParcelFileDescriptor wallpaperFile = wallpaperManager
                        .getWallpaperFile(WallpaperManager.FLAG_LOCK);
                if (wallpaperFile == null) {
                    wallpaperFile = wallpaperManager.getWallpaperFile(WallpaperManager
                            .FLAG_SYSTEM);
                }
                if (wallpaperFile != null) {
                    Bitmap image = BitmapFactory.decodeFileDescriptor(wallpaperFile.getFileDescriptor());
                    try {
                        wallpaperFile.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return image;
                }
            }
            return wallpaperManager.getDrawable();
        }
        return null;
    }

    public static boolean cropAndSetWallpaper(String path, Activity activity, int requestCode) {
        Uri uri = MediaStoreUtils.insertImage(activity, path);
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity.getApplicationContext());
        if (wallpaperManager != null && uri != null) {
            try {
                Intent intent = wallpaperManager.getCropAndSetWallpaperIntent(uri);
                if (intent != null) {
                    activity.startActivityForResult(intent, requestCode);
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public static boolean clearWallpaper(int which, Context context) {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context.getApplicationContext());
        if (wallpaperManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    wallpaperManager.clear(which);
                    return true;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    wallpaperManager.clear();
                    return true;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    public static boolean openStaticWallpaperSettings(String imagePath, int action, Activity activity, int requestCode) {
        Intent intent = new Intent(activity, StaticWallpaperSettingDelegateActivity.class);
        intent.putExtra(StringDecoder.decrypt(""), action);
        intent.putExtra(StringDecoder.decrypt(""), imagePath);
        intent.setPackage(activity.getPackageName());
        activity.startActivityForResult(intent, requestCode);
        return true;
    }

    // Uses the ROM's own wallpaper setter where known, otherwise falls back to the system crop intent.
    public static boolean setWallpaperWithChooser(String path, Activity activity, int requestCode) {
        Uri uri = MediaStoreUtils.insertImage(activity, path);
        if (uri != null) {
            Intent intent = new Intent();
            if (RomDetector.isMiui()) {
                intent.setAction(StringDecoder.decrypt(""));
                intent.setComponent(new ComponentName(StringDecoder.decrypt(""), StringDecoder.decrypt("")));
            } else if (RomDetector.isFlyme()) {
                intent.setAction(StringDecoder.decrypt(""));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    intent.setPackage(StringDecoder.decrypt(""));
                }
            } else if (RomDetector.isColorOs() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setAction(StringDecoder.decrypt(""));
                intent.setPackage(StringDecoder.decrypt(""));
            } else if (RomDetector.isSmartisan()) {
                intent.setAction(StringDecoder.decrypt(""));
                intent.setPackage(StringDecoder.decrypt(""));
            } else {
                return cropAndSetWallpaper(path, activity, requestCode);
            }
            intent.putExtra(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
            intent.setDataAndType(uri, StringDecoder.decrypt(""));
            try {
                activity.startActivityForResult(Intent.createChooser(intent, StringDecoder.decrypt("")), requestCode);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return cropAndSetWallpaper(path, activity, requestCode);
    }
}
