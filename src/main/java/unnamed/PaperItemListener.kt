package unnamed

import com.wk.wallpaper.bean.WallPaperSourceBean.RecordsBean

/** The list events of PosterClickListener under the home feed's names. */
interface PaperItemListener : PosterClickListener {
    override fun onRecordDetail(position: Int, record: RecordsBean) = onRecordAction(position, record)
    fun onRecordAction(position: Int, record: RecordsBean) {}
    fun onRecordLongClick(record: RecordsBean) {}
    fun onAdClose() {}
}
