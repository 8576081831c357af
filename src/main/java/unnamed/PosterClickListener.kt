package unnamed

import com.wk.wallpaper.bean.HomePosterBean
import com.wk.wallpaper.bean.WallPaperSourceBean.RecordsBean

/**
 * Events of the wallpaper lists' items. The holders call the first group; each screen overrides the
 * names it uses, and the defaults hand each event on to them.
 */
interface PosterClickListener {
    // called by the holders
    fun onItemShow(position: Int, record: RecordsBean) = onItemBind(position, record)
    fun onItemBound(position: Int, record: RecordsBean) = onItemBind(position, record)
    fun onPosterBound(position: Int, record: RecordsBean) = onItemBind(position, record)
    fun onAdExposed(position: Int, record: RecordsBean) = onAdShow()
    fun onItemClick(position: Int, record: RecordsBean) = onRecordClick(position, record)
    fun onClick(position: Int, poster: HomePosterBean) = onPosterClick(position, poster)
    fun onPosterClick(position: Int, poster: HomePosterBean) {
        onBannerClick(position, poster)
        onHomePosterClick(position, poster)
    }

    // overridden by the screens
    fun onItemBind(position: Int, record: RecordsBean) {
        onRecordBind(position, record)
        onItemExposed(record)
        onRecordShow(record)
    }
    fun onRecordBind(position: Int, record: RecordsBean) {}
    fun onItemExposed(record: RecordsBean) {}
    fun onRecordShow(record: RecordsBean) {}
    fun onRecordClick(position: Int, record: RecordsBean) {
        onRecordDetail(position, record)
        onRecordSelected(position, record)
        onRecordSelect(record)
    }
    fun onRecordDetail(position: Int, record: RecordsBean) {}
    fun onRecordSelected(position: Int, record: RecordsBean) {}
    fun onRecordSelect(record: RecordsBean) {}
    fun onRecordMore(position: Int, record: RecordsBean) {}
    fun onBannerClick(position: Int, poster: HomePosterBean) {}
    fun onHomePosterClick(position: Int, poster: HomePosterBean) {}
    fun onHeaderClick() {}
    fun onFooterClick() {}
    fun onHeaderShow() {}
    fun onFooterShow() {}
    fun onEmptyClick() {}
    fun onEmpty() {}
    fun onRetryClick() {}
    fun onLoadFailed() {}
    fun onRefreshStart() {}
    fun onCategoryChanged() {}
    fun onMoreClick() {}
    fun onAdShow() {}
    fun onAdClick() {}
}
