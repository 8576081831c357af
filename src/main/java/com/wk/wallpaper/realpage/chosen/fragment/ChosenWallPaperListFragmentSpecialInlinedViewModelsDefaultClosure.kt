/*
 * A function object that returns the fragment it was constructed with whenever it is invoked.
 */
package com.wk.wallpaper.realpage.chosen.fragment

import androidx.fragment.app.Fragment

class ChosenWallPaperListFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
