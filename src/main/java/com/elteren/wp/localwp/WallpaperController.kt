/*
 * Applies an entity as the device wallpaper through WallpaperSetter, choosing a dynamic or static
 * wallpaper by entity.type. applyEntity stores the entity and calls refresh, which applies it
 * again from the stored field. setup registers the controller as a lifecycle observer and stores
 * its parameters; of these, only setMode is passed on when applying.
 */
package com.elteren.wp.localwp

import lib.common.util.LoadingDialogHelper
import lib.wallpaper.core.setter.WallpaperSetter

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.google.base.data.WallPaperSourceBean

class WallpaperController(val activity: AppCompatActivity) : LifecycleObserver {
    var entity: WallPaperSourceBean.RecordsBean? = null
    /**
     * These defaults stay in effect until setup is called.
     */
    private var delayMillis: Long = -100
    private var setMode: Int = 2
    private var sourceId = -1
    private var targetId = -1
    private var startedAt: Long = 0L
    private var pausedAt: Long = 0L
    var video = false
    var hasPermission = false
    var playing = false
    var registered = false

    private fun applyWallpaper() {
        // The loading dialog is dismissed before the set call. Type 1 goes to setDynamicWallpaper
        // and type 2 to setStaticWallpaper; a null or any other type only dismisses the dialog.
        LoadingDialogHelper.dismiss()
        val type = entity?.type
        if (type != null) {
            if (type == 1) {
                entity?.let {
                    WallpaperSetter.getInstance().setDynamicWallpaper(activity, it,
                        true, setMode, null, false, 1, 0)
                }
            } else if (type == 2) {
                entity?.let {
                    WallpaperSetter.getInstance().setStaticWallpaper(activity, it,
                        setMode, null, false, 3)
                }
            }
        }
    }

    fun refresh() {
        applyWallpaper()
    }

    fun applyEntity(entity: WallPaperSourceBean.RecordsBean) {
        this.entity = entity
        refresh()
    }

    fun setup(
        delayMillis: Long,
        setMode: Int,
        sourceId: Int,
        targetId: Int,
    ) {
        // Registration enables the annotated ON_RESUME and ON_PAUSE handlers below.
        activity.lifecycle.addObserver(this)
        this.delayMillis = delayMillis
        this.setMode = setMode
        this.sourceId = sourceId
        this.targetId = targetId
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
    }
}
