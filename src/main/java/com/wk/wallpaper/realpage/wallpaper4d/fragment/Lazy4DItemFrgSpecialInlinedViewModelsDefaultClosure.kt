/*
 * Function object that returns the fragment it was built with each time it is called.
 */
package com.wk.wallpaper.realpage.wallpaper4d.fragment

import androidx.fragment.app.Fragment

class Lazy4DItemFrgSpecialInlinedViewModelsDefaultClosure(private val thisViewModels: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
