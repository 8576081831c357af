/*
 * Handles one page of wallpaper records for a category. On success it advances the view model's
 * paging state, tags each record, may prepend two entries for new users, then posts the list. A
 * failure posts null.
 */
package com.wk.wallpaper.realpage.chosen.vm

import com.telravik.tool.network.response.IResponse
import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wk.wallpaper.utils.MMVK
import unnamed.StringDecoder

class RecordsLoadCallback(
    private val newUser: Boolean,
    private val page: Int,
    private val viewModel: ChosenDetailViewModel,
    private val categoryName: String,
    private val pageNumber: Int,
    private val startPage: Int,
) : IResponse<WallPaperSourceBean> {

    override fun onSuccess(bean: WallPaperSourceBean?) {
        if (newUser) {
            MMVK.putBoolean(StringDecoder.decode("") + page, true)
        }
        viewModel.setSelectedIndex(bean?.pages!!)
        // The start page goes up by one on every successful response, even an empty one.
        viewModel.setStartPage(viewModel.getStartPage() + 1)

        bean.records.forEach {
            it.categoryName = categoryName
            it.isNewUser = newUser
        }

        // An empty first page posts null, the same value a failure posts, while an empty later
        // page posts the empty list.
        if (pageNumber == 1 && bean.records.size == 0) {
            viewModel.getLatestRecords().postValue(null)
        } else {
            // On the first page of this category, new users get two extra entries in front
            if (pageNumber == 1 && startPage == 1 && StringDecoder.decode("") == categoryName) {
                if (newUser) {
                    val assetBean = viewModel.assetBeanFor(newUser)
                    val fileBean = viewModel.fileBeanFor(newUser)
                    // Both inserts go to index 0, so the file entry ends up ahead of the asset
                    // entry: records [a, b] become [file, asset, a, b]. A null entry is skipped.
                    assetBean?.let { bean.records.add(0, it) }
                    fileBean?.let { bean.records.add(0, it) }
                }
            }
            viewModel.getLatestRecords().postValue(bean.records)
        }
    }

    override fun onFailure(code: String?, msg: String?) {
        viewModel.getLatestRecords().postValue(null)
    }
}
