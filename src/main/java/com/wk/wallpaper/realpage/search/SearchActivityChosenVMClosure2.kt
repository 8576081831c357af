/*
 * Factory function that builds a new ChosenViewModel each time it is invoked.
 */
package com.wk.wallpaper.realpage.search

import com.wk.wallpaper.realpage.chosen.vm.ChosenViewModel

object SearchActivityChosenVMClosure2 : () -> ChosenViewModel {
    override fun invoke(): ChosenViewModel {
        return ChosenViewModel()
    }
}
