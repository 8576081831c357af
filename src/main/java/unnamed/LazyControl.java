package unnamed;

import com.wk.wallpaper.bean.WallPaperSourceBean;
import com.wk.wallpaper.realpage.details.view.VideoPlayView;
import com.wk.wallpaper.realpage.details.view.real.LazyDynamicWallpaperView;
import com.wk.wallpaper.view.DynamicWallpaperView;
import com.wk.wallpaper.view.LazyWallpaperDisplayView;

/** The playback control of the wallpaper detail pager (implemented by LazyControlImpl). */
public interface LazyControl {
    void onPageSelected(LazyDynamicWallpaperView wallpaperView, int position);

    void pause();

    void resume();

    void release();

    void releaseVideoView(VideoPlayView videoView);

    void onDisplayed(LazyWallpaperDisplayView wallpaperView, int position);

    void onRecordChanged(WallPaperSourceBean.RecordsBean recordsBean, WallpaperItem item);

    void onDynamicFailed(DynamicWallpaperView wallpaperView, int position);
}
