/*
 * Callback that receives a list of wallpaper record beans.
 */
package unnamed;

import com.wk.wallpaper.bean.WallPaperSourceBean;

import java.util.List;

public interface WallPaperLoadListener {
    void onWallpapersLoaded(List<WallPaperSourceBean.RecordsBean> wallpapers);
}
