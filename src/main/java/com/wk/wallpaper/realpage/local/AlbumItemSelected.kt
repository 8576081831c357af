package com.wk.wallpaper.realpage.local

internal class AlbumItemSelected(
    private val activity: AlbumActivity
) : Function1<Int, Unit> {

    override operator fun invoke(position: Int) {
        activity.selectAlbum(position)
        activity.albumAdapter.oOoOOO0(activity.albumList[position].value)
        activity.binding.albumText.text = activity.albumList[position].key
    }
}
