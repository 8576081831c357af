/*
 * A function object that calls the given producer, casts the result to ViewModelStoreOwner and
 * returns its view model store. A result that is not an owner throws ClassCastException.
 */
package com.wk.wallpaper.realpage.chosen.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ChosenDetailFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> Any) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
