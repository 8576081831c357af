package com.wk.ai

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

// 存储库提供者：快捷获取 ViewModelStore（ViewModel 的存储容器），用于 by viewModels 代理
class AIResultActivitySpecialInlinedViewModelsDefaultClosure2(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore // 返回 Activity 的 ViewModelStore
}
