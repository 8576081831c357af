/*
 * Returns the activity's default ViewModelProvider.Factory when invoked, so a lazy view-model
 * lookup can create its view models.
 */
package com.elteren.wp.localwp

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class AlbumActivitySpecialInlinedViewModelsDefaultClosure(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
