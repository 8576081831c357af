/*
 * Holds the shared log tag as a public, non-final static string.
 */
package com.cf.unity3dwallpaper;

public class LiveWallpaperDefine {
    public static String Tag = "UniLWP.Lib";
}
