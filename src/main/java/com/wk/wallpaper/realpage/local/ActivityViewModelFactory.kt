/*
 * Turns a ComponentActivity into a no-argument function that returns the activity's default
 * ViewModel factory, read on each call rather than stored.
 */
package com.wk.wallpaper.realpage.local

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the activity's default [ViewModelProvider.Factory]
 */
internal class ActivityViewModelFactory(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
