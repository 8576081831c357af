package unnamed

import android.content.Context

/** The function switches' wallpaper helpers (setting screen). */
fun resetWallpaper(context: Context) = WallpaperController2.resetWallpaper(context)

/** Mutes or unmutes the video live wallpaper. */
fun setWallpaperVoice(muted: Boolean, context: Context) = WallpaperController2.setVoiceMuted(muted, context)

/** Mutes or unmutes the lock-screen (charge animation) sound. */
fun setLockscreenVoice(muted: Boolean, context: Context) = MuteSettings.setMuted(muted, context)

