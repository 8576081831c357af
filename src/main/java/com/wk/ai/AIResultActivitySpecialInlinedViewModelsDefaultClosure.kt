package com.wk.ai

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

// 生产者：生产 Factory 提供者，用于 by viewModels 中快捷创建 Factory
class AIResultActivitySpecialInlinedViewModelsDefaultClosure(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory // 返回 Activity 默认的 Factory
}
