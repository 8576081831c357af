/*
 * A function object that returns the fragment it was built with each time it is invoked.
 */
package com.wk.wallpaper.realpage.chosen.fragment

import androidx.fragment.app.Fragment

class ChosenDetailFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
