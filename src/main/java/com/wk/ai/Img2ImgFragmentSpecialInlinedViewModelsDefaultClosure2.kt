/*
 * Calls ownerProducer on every invoke and returns that owner's ViewModelStore. If the producer
 * returns anything that is not a ViewModelStoreOwner, the cast throws.
 */
package com.wk.ai

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

// 内部存储库提供者，用于快捷获取 ViewModelStore（ViewModel 的存储容器）
class Img2ImgFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> Any) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        (ownerProducer() as ViewModelStoreOwner).viewModelStore // 从所有者获取 ViewModelStore
}
