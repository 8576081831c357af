/*
 * Builds and activates a wallpaper theme from a theme path and two JSON objects, and saves those
 * three inputs so they can be reapplied later. applyWallpaper activates the theme and writes a
 * Wallpaper4dParams parcel to a file in the app's files directory. It then either broadcasts to
 * the running live wallpaper or starts an activity for result. restoreSavedParams reads that file
 * back and activates the same theme, so the write order in writeToParcel must match the read order
 * in the Parcel constructor. All methods are static, and the active theme is held by the
 * ThemeManager singleton.
 */
package com.wk.pixel4d;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.wk.pixel4d.objects.MyPair;
import com.wk.pixel4d.objects.RenderObject;
import com.wk.pixel4d.objects.ThemesListObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DensityQualityHelper;
import unnamed.StringDecoder;
import unnamed.ThemeManager;

public class Pixel4DManager {

    /**
     * One fixed file in the app-private files directory is used by both saveParams and
     * restoreSavedParams, so only one set of params is ever kept.
     */
    private static String getParamsFilePath(Context context) {
        return context.getFilesDir()
                + File.separator
                + StringDecoder.decode("");
    }

    /**
     * Wraps the JSON in a ThemesListObject and a RenderObject, passes both to the ThemeManager
     * singleton as the active theme, and returns them as a pair.
     */
    public static MyPair applyTheme(String localThemePath, JSONObject themeJson,
            JSONObject RenderJson) {
        ThemesListObject themesListObject = new ThemesListObject(localThemePath,
                themeJson);
        RenderObject renderObject = new RenderObject(RenderJson);
        MyPair object_pair = new MyPair(themesListObject, renderObject);

        ThemeManager themeManager = ThemeManager.getInstance();
        themeManager.setActiveTheme(themesListObject, renderObject);

        return object_pair;
    }


    /**
     * Does nothing when no file has been saved yet. Any failure while reading, parsing or applying
     * is caught and only printed, so it never reaches the caller.
     */
    public static void restoreSavedParams(Context context) {
        try {
            File file = new File(getParamsFilePath(context));
            if (file.exists()) {
                FileInputStream fileInputStream = new FileInputStream(file);
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int len = 0;
                // Reads until end of stream, gathering the whole file in memory before it is
                // turned into a Parcel.
                while ((len = fileInputStream.read(buffer)) > 0) {
                    bos.write(buffer, 0, len);
                }
                fileInputStream.close();
                Parcel parcel = Parcel.obtain();
                byte[] bytes = bos.toByteArray();
                parcel.unmarshall(bytes, 0, bytes.length);
                // After unmarshall the position sits at the end of the data, so it is reset to 0
                // before the constructor reads.
                parcel.setDataPosition(0);

                Wallpaper4dParams params;
                // The finally block recycles the parcel even when the JSON inside fails to parse.
                try {
                    params = new Wallpaper4dParams(parcel);
                } finally {
                    parcel.recycle();
                }
                // Reached only if the params were rebuilt; a parse failure jumps to the outer
                // catch and no theme is applied.
                applyTheme(params.themePath, params.themeJson, params.renderJson);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Carries the three inputs of applyTheme through a Parcel; the manager reads the public fields
     * directly.
     */
    public static class Wallpaper4dParams implements Parcelable {

        public JSONObject themeJson = null;
        public JSONObject renderJson = null;
        public String themePath = null;

        public Wallpaper4dParams(JSONObject themeJson, JSONObject renderJson, String themePath) {
            this.themeJson = themeJson;
            this.renderJson = renderJson;
            this.themePath = themePath;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the theme JSON, then the render JSON, then the path. A null themeJson or
         * renderJson throws NullPointerException here, which saveParams catches and prints.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(themeJson.toString());
            dest.writeString(renderJson.toString());
            dest.writeString(themePath);
        }

        /**
         * Reads in the same order that writeToParcel wrote. Malformed JSON is rethrown as
         * IllegalArgumentException.
         */
        public Wallpaper4dParams(Parcel parcel) {
            try {
                themeJson = new JSONObject(parcel.readString());
                renderJson = new JSONObject(parcel.readString());
                themePath = parcel.readString();
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }


        public static final Creator<Wallpaper4dParams> CREATOR = new
                Parcelable.Creator<Wallpaper4dParams>() {

                    @Override
                    public Wallpaper4dParams[] newArray(int size) {
                        return new Wallpaper4dParams[size];
                    }

                    @Override
                    public Wallpaper4dParams createFromParcel(Parcel parcel) {
                        return new Wallpaper4dParams(parcel);
                    }
                };


    }


    /**
     * Activates the theme first, then saves it so a later restoreSavedParams reproduces this
     * theme. The branch below then chooses between notifying the running wallpaper and launching
     * an activity.
     */
    public static void applyWallpaper(Activity activity, int activityRequestCode,
            Wallpaper4dParams params) {
        applyTheme(params.themePath, params.themeJson, params.renderJson);
        saveParams(activity, params);

        // When this app's Pixel4DWallpaper service is already the live wallpaper, only a broadcast
        // limited to this package is sent and no activity is started.
        if (isLiveWallpaperActive(activity)) {
            Intent notifyIntent;
            notifyIntent = new Intent(StringDecoder.decode(
                    ""));
            notifyIntent.setPackage(activity.getPackageName());
            activity.sendBroadcast(notifyIntent);
        } else {
            // Otherwise quality settings are applied, then an activity is started with
            // Pixel4DWallpaper's class name in an extra. Its result returns to the caller under
            // activityRequestCode.
            DensityQualityHelper.applyQuality(activity);
            Intent intent = new Intent();
            intent.setAction(StringDecoder.decode(
                    ""));
            intent.putExtra(StringDecoder.decode(""),
                    Pixel4DWallpaper.class.getName());
            intent.setPackage(activity.getPackageName());
            intent.setPackage(activity.getPackageName());
            activity.startActivityForResult(intent, activityRequestCode);
        }
    }


    /**
     * True only when wallpaper info exists, its package is this app and its service is
     * Pixel4DWallpaper. A static image wallpaper has null info and so gives false.
     */
    public static boolean isLiveWallpaperActive(Context context) {
        final WallpaperManager wallpaperManager = ((WallpaperManager) context.getSystemService(
                StringDecoder.decode("")));
        final WallpaperInfo info = wallpaperManager.getWallpaperInfo();
        return info != null && TextUtils.equals(context.getPackageName(), info.getPackageName())
                && TextUtils.equals(info.getServiceName(), Pixel4DWallpaper.class.getName());
    }

    /**
     * Works like applyTheme but uses the app's files directory as the theme path. Nothing is
     * saved, so restoreSavedParams will not reproduce this theme.
     */
    public static MyPair applyThemeFromFilesDir(Context context, JSONObject themeJson,
                                                JSONObject renderJson) {
        ThemesListObject themeListObject = new ThemesListObject(context.getFilesDir().getPath(), themeJson);
        RenderObject render = new RenderObject(renderJson);
        MyPair object_pair = new MyPair(themeListObject, render);
        ThemeManager themeManager = ThemeManager.getInstance();
        themeManager.setActiveTheme(themeListObject, render);
        return object_pair;
    }

    /**
     * Null params are ignored. createNewFile does nothing if the file already exists, and
     * FileOutputStream truncates it, so each save replaces the last one. Errors are printed and
     * swallowed, which can leave the theme applied but not saved.
     */
    private static void saveParams(Context context, Wallpaper4dParams params) {
        if (params == null) {
            return;
        }
        try {
            File file = new File(getParamsFilePath(context));
            file.createNewFile();
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            Parcel parcel = Parcel.obtain();
            params.writeToParcel(parcel, 0);
            fileOutputStream.write(parcel.marshall());
            parcel.recycle();
            fileOutputStream.close();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
