/*
 * Builds a new Preview4dViewModel on each invoke, serving as a no-argument factory function.
 */
package com.wk.wallpaper.realpage.wallpaper4d

import com.wk.wallpaper.realpage.wallpaper4d.vm.Preview4dViewModel

object Preview4dActivityVmClosure2 : (() -> Preview4dViewModel) {
    override fun invoke(): Preview4dViewModel {
        return Preview4dViewModel()
    }
}
