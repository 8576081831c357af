/*
 * Test host only: Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 (API 36)
 * class, which android-all 35 lacks, so WallpaperManager cannot even load under sdk=35. Nothing
 * calls it at API 35; the empty class lets the shadow load.
 */
package android.app.wallpaper;

public final class WallpaperDescription {
}
