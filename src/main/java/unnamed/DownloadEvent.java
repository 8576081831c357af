package unnamed;

/** EventBus event: a wallpaper download finished (posted by GuideTracker.postUpdate). */
public class DownloadEvent {
}
