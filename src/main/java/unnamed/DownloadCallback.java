package unnamed;

import com.wk.wallpaper.bean.WallPaperSourceBean.RecordsBean;

import java.io.File;

/** Told when a wallpaper download ends: the downloaded file (null when none was needed), or a failure. */
public interface DownloadCallback {
    default void onSuccess(RecordsBean bean, File file) {
        onDownloaded(bean, file);
    }

    default void onDownloaded(RecordsBean bean, File file) {
    }

    void fail();
}
