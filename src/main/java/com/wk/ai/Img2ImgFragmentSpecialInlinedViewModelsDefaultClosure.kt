/*
 * Returns the same fragment given at construction on every invoke, for use as a view-model owner.
 */
package com.wk.ai

import androidx.fragment.app.Fragment

// 内部所有者提供者，用于快捷获取 ViewModelStoreOwner（即 Fragment）
class Img2ImgFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment // 返回绑定的 Fragment
}
