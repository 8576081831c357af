package com.wk.wallpaper.realpage.wallpaper4d.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.Gson
import com.xm.interaction.model.Wp3DItemData
import java.io.File

/**
 * One page of the Unity preview list (UnityPreviewActivity): holds the page's item, the scene config
 * (the item's composite_data as JSON) and scene name, and the one shared [UnityPlayerView] the
 * activity hands to the selected page. Binding an item loads its scene into the player; subclasses
 * show the player, the loading state and the page's controls.
 */
abstract class BaseUnityContentView(
    context: Context,
    attributeSet: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(context, attributeSet, defStyleAttr) {

    val TAG: String = javaClass.simpleName

    var itemData: Wp3DItemData? = null
    var unityConfig: String = ""
    var sceneName: String = ""
    var unityPlayerView: UnityPlayerView? = null

    /** Told whether the page went into full-screen preview (the list locks its scrolling then). */
    var onPreviewCallback: ((Boolean) -> Unit)? = null
    private var previewing = false

    fun setPreviewCallback(callback: (Boolean) -> Unit) {
        onPreviewCallback = callback
    }

    fun setPreviewState(previewing: Boolean) {
        this.previewing = previewing
    }

    fun isPreviewing(): Boolean = previewing

    open fun setPlayerView(unityPlayerView: UnityPlayerView) {
        this.unityPlayerView = unityPlayerView
    }

    fun setData(data: Wp3DItemData) {
        bindData(data)
    }

    open fun bindData(data: Wp3DItemData) {
        itemData = data
        unityConfig = Gson().toJson(data.composite_data)
        sceneName = data.composite_data?.scene_name ?: ""
        if (isPlayerReady()) {
            pausePlayer()
            post {
                resumePlayer()
                fadeInContent()
            }
        }
    }

    /** The player is on this page and there is an item to show. */
    fun isPlayerReady(): Boolean = unityPlayerView != null && itemData != null

    /** The page's scene can be applied as the wallpaper. */
    fun isSceneReady(): Boolean = isPlayerReady() && unityConfig.isNotEmpty()

    /** Reloads the page's scene with its current config. */
    fun refresh() {
        if (isPlayerReady()) {
            unityPlayerView?.startScene(unityConfig, sceneName)
        }
    }

    open fun fadeInContent() {}

    open fun pausePlayer() {}

    open fun resumePlayer() {}

    open fun setBackgroundFile(it: File) {}

    open fun setEmojiFile1(it: File) {}

    open fun setEmojiFile2(it: File) {}
}
