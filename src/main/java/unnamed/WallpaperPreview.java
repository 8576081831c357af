package unnamed;

import com.wk.wallpaper.bean.WallPaperSourceBean;
import com.wk.wallpaper.realpage.details.view.VideoPlayView;

/**
 * A view that previews one wallpaper (static image or video) with a VideoPlayView. Each view
 * overrides the binding and playing hooks it has; the others do nothing.
 */
public interface WallpaperPreview {

    WallPaperSourceBean.RecordsBean getData();

    VideoPlayView getVideoPlayView();

    int getWallpaperType();

    void pause();

    void resume();

    default void bindWallpaper(WallPaperSourceBean.RecordsBean record) {
    }

    default void bindData(WallPaperSourceBean.RecordsBean record) {
    }

    default void setData(WallPaperSourceBean.RecordsBean record) {
    }

    default void showCover() {
    }

    default void bindVideoPlayView(VideoPlayView videoPlayView, int index) {
    }

    default void attachVideoPlayView(VideoPlayView videoPlayView, int index) {
    }

    default void setVideoPlayView(VideoPlayView videoPlayView, int index) {
    }

    default void startPlayback(int index) {
    }

    default void bindRecord(int index) {
    }

    default void playVideo(int index) {
    }

    default void release() {
    }

    default void onDestroy() {
    }
}
