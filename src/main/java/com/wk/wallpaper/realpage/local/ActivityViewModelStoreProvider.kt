/*
 * Wraps a ComponentActivity as a function that returns its ViewModelStore, read on each
 * invocation.
 */
package com.wk.wallpaper.realpage.local

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore = activity.viewModelStore
}
