package com.quavetix.wallpaper.localwp

/**
 * popupView 列表item 点击监听
 */
class AlbumActivityInitPopupClosure1x1(
    val activity: AlbumActivity,
) : (Int) -> Unit {
    override fun invoke(i: Int) {
        activity.currentGroupIndex = i
        activity.mAdapter.oOoOOO0(activity.albumList[i].value)
        activity.binding.tvAlbumName.text = activity.albumList[i].key
    }
}
