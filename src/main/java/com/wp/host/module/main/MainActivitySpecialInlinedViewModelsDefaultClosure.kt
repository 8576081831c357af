/*
 * Function object that returns the activity's default ViewModelProvider.Factory, reading it each
 * time it is invoked rather than once at construction.
 */
package com.wp.host.module.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class MainActivitySpecialInlinedViewModelsDefaultClosure(
    @JvmField val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
