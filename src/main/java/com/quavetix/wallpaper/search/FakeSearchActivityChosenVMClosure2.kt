/*
 * Acts as a no-argument factory that returns a new ChosenViewModel on each call.
 */
package com.quavetix.wallpaper.search

import com.wk.wallpaper.realpage.chosen.vm.ChosenViewModel

object FakeSearchActivityChosenVMClosure2 : () -> ChosenViewModel {

    override fun invoke(): ChosenViewModel {
        return ChosenViewModel()
    }
}
