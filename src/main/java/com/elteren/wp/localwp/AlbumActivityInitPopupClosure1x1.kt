/*
 * On an album pick, stores index i, loads that entry's records into the adapter and shows its key.
 */
package com.elteren.wp.localwp

class AlbumActivityInitPopupClosure1x1(private val activity: AlbumActivity) : Function1<Int, Unit> {
    override fun invoke(i: Int) {
        activity.tabIndex = i
        activity.adapter.setList(activity.entries[i].value)
        activity.binding.tvAlbum.text = activity.entries[i].key
    }
}
