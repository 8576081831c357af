/*
 * Applies an album pick by index: tells the activity, loads that album's records into its adapter
 * and shows the album key as the title.
 */
package com.wk.wallpaper.realpage.local

internal class AlbumItemSelected(
    private val activity: AlbumActivity
) : Function1<Int, Unit> {

    override operator fun invoke(position: Int) {
        activity.selectAlbum(position)
        activity.albumAdapter.setList(activity.albumList[position].value)
        activity.binding.tvAlbum.text = activity.albumList[position].key
    }
}
