/*
 * Calls ownerProducer, casts the result to ViewModelStoreOwner and returns its ViewModelStore; any
 * other result type throws ClassCastException.
 */
package com.quavetix.wallpaper.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class FakeHomeSecInnerFragmentSpecialInlinedViewModelsDefaultClosure2(val ownerProducer: () -> Any) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
