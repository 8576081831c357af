package com.wk.ai

import androidx.fragment.app.Fragment

// 所有者提供者：快捷获取 ViewModelStoreOwner（即 Fragment 自身），用于 viewModels 代理
class Text2ImgFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment // 返回当前 Fragment 实例
}
