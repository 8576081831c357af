/*
 * Supplies the activity's default ViewModelProvider.Factory on demand, as a function that is
 * called when its view models are created.
 */
package com.quavetix.wallpaper.localwp

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * 提供 Activity 默认的 ViewModel 工厂
 */
class AlbumActivitySpecialInlinedViewModelsDefaultClosure(
    val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
