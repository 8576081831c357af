/*
 * Returns the activity's ViewModelStore when called, so view models kept there share the
 * activity's lifetime.
 */
package com.quavetix.wallpaper.localwp

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * 提供 Activity 的 ViewModelStore
 */
class AlbumActivitySpecialInlinedViewModelsDefaultClosure2(
    val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
