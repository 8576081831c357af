/*
 * Handles a pick in the album popup by storing the index, showing that group's files and titling
 * it with the group's name.
 */
package com.quavetix.wallpaper.localwp

/**
 * popupView 列表item 点击监听
 */
class AlbumActivityInitPopupClosure1x1(
    val activity: AlbumActivity,
) : (Int) -> Unit {
    override fun invoke(i: Int) {
        activity.currentGroupIndex = i
        activity.adapter.setList(activity.albumGroups[i].value)
        activity.binding.tvAlbum.text = activity.albumGroups[i].key
    }
}
