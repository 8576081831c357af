/*
 * Function object that calls the given producer, casts the result to ViewModelStoreOwner and
 * returns its viewModelStore; a result of any other type throws ClassCastException.
 */
package com.wk.wallpaper.realpage.wallpaper4d.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class Lazy4DItemFrgSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> Any) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
