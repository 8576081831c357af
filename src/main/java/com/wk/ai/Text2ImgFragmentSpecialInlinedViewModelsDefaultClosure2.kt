package com.wk.ai

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

// 存储库提供者：快捷获取 ViewModelStore（ViewModel 的存储容器），用于 viewModels 代理
class Text2ImgFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> Any) : () -> ViewModelStore {
    // ownerProducer 是生产者（返回当前 Fragment），用于获取 ViewModelStoreOwner
    override fun invoke(): ViewModelStore =
        (ownerProducer() as ViewModelStoreOwner).viewModelStore // 从所有者获取 ViewModelStore
}
