/*
 * Wraps a fragment as a no-argument function that returns that same fragment on every call.
 */
package com.quavetix.wallpaper.home

import androidx.fragment.app.Fragment

class FakeHomeSecInnerFragmentSpecialInlinedViewModelsDefaultClosure(val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
