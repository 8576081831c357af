/*
 * Returns the activity's ViewModelStore on each call, giving a lazy view-model lookup the store
 * for its view models.
 */
package com.elteren.wp.localwp

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class AlbumActivitySpecialInlinedViewModelsDefaultClosure2(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
