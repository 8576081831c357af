/*
 * Returns the activity's default ViewModelProvider.Factory on each call, so a lazy ViewModel
 * lookup can resolve its factory late.
 */
package com.wk.theme.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ThemeDetailActSpecialInlinedViewModelsDefaultClosure(val activity: ComponentActivity): () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
       return activity.defaultViewModelProviderFactory
    }

}
