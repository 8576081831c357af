package unnamed;

import com.wk.wallpaper.bean.WallPaperSourceBean;

/**
 * A page of the wallpaper detail pager (the BaseWallpaperView family). The pager and screens call
 * getData, setSelected, setPlaying, setFavorite, refresh and onPageDetached; each view overrides the
 * hooks it has, and the defaults hand the calls on to them.
 */
public interface WallpaperItem {

    WallPaperSourceBean.RecordsBean getData();

    int getWallpaperType();

    void onItemAction(DownloadCallback cb, boolean autorun);

    void setSelected(boolean selected);

    default void setPlaying(boolean play) {
        onPlayStateChanged(play);
    }

    default void setFavorite(boolean favorite) {
        setFavoriteState(favorite);
        updateFavorite(favorite);
    }

    default void refresh() {
        loadPreview();
        showPreview();
    }

    default void onPageDetached() {
        onHidden();
    }

    default void onShown() {
    }

    default void onHidden() {
    }

    default void onPlayStateChanged(boolean play) {
    }

    default void updatePlayMode(int position) {
    }

    default void updatePlayState(int state) {
    }

    default void updateFavorite(boolean favorite) {
    }

    default void setFavoriteState(boolean favorite) {
    }

    default void loadPreview() {
    }

    default void showPreview() {
    }

    default void onPreload() {
    }

    default void onVisibilityChanged(boolean visible) {
    }

    default void onSelectedChanged(boolean selected) {
    }

    default void onPageState(int state) {
    }

    default void bind(WallPaperSourceBean.RecordsBean record, int position, String from) {
    }

    default void bindData(WallPaperSourceBean.RecordsBean record, int position, String from) {
    }

    default void bindButtons(DownloadCallback callback, boolean liked, int position) {
    }

    default void download(DownloadCallback callback, boolean openDetails, int destination) {
    }

    default void openPreview(DownloadCallback callback, boolean autorun, int buttonType) {
    }

    default void release() {
    }

    default void onRelease() {
    }

    default void onRecycle() {
    }
}
