/*
 * Returns the activity's ViewModelStore on each call, serving as the store provider for a lazy
 * ViewModel lookup.
 */
package com.wk.theme.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ThemeDetailActSpecialInlinedViewModelsDefaultClosure2(val activity: ComponentActivity) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
       return activity.viewModelStore
    }

}
