/*
 * EventBus event: show the wallpaper detail page's setting panel (LazyControlView posts it,
 * LazyWallpaperActivity.onCallShowSetting answers).
 */
package unnamed;

public class ShowSettingEvent {
}
