package unnamed

import android.content.Context

/** The function switches' wallpaper helpers (setting screen). */
fun resetWallpaper(context: Context) = WallpaperController2.resetWallpaper(context)

/** Mutes or unmutes the video live wallpaper. */
fun setWallpaperVoice(muted: Boolean, context: Context) = WallpaperController2.setVoiceMuted(muted, context)

/** Mutes or unmutes the lock-screen voice: a setting of its own, apart from the wallpaper's mute. */
fun setLockscreenVoice(muted: Boolean, context: Context) = MuteSettings.putBoolean2(KEY_LOCKSCREEN_VOICE_MUTED, muted, context)

private const val KEY_LOCKSCREEN_VOICE_MUTED = "lockscreen_voice_muted"

