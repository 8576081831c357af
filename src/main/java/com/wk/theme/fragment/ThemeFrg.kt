/*
 * Builds the theme home screen: a horizontal label strip above a ViewPager2 with one page per
 * category, both kept on the index selectedCategory. Categories come from ThemeViewModel's
 * LiveData. Each new non-empty list marks the selected label, feeds both adapters and restores the
 * pager position. The observer uses labelAdapter and pagerAdapter, which initView assigns, so
 * initView must run before initListeners. A page view is logged when the view is built and again
 * on each later visibility hint.
 */
package com.wk.theme.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.telravik.tool.base.fragment.AbstractFragment
import com.wk.theme.activity.TutorialActivity
import com.wk.theme.adapter.LabelAdapter
import com.wk.theme.adapter.ThemeInnerFrgAdapter
import com.wk.theme.databinding.FragmentThemeBinding
import com.wk.theme.model.ThemeViewModel
import java.lang.reflect.Field
import unnamed.EventTracker
import unnamed.Logger
import unnamed.StringDecoder

@Route(path = "/theme/homeFragment")
class ThemeFrg : AbstractFragment<FragmentThemeBinding>() {

    /**
     * This index is shared by the label strip, the pager page and the check flags.
     */
    var selectedCategory = 0
    private var initialized = false

    override fun inflateBinding(
        inflater: LayoutInflater, parent: ViewGroup?
    ): FragmentThemeBinding {
        return FragmentThemeBinding.inflate(inflater, parent, false)
    }

    override fun initView() {
        EventTracker.trackPageView(StringDecoder.decode(""))
        initialized = true

        // 初始化 adapter
        labelAdapter = LabelAdapter().apply {
            // A label tap moves the pager and the strip to that index. The check flags are updated
            // later, by the pager callback, once scrolling settles.
            assignOnItemClickListener { position ->
                selectedCategory = position
                binding.viewpage.currentItem = position
                binding.rvLabelList.scrollToPosition(selectedCategory)
            }
        }

        pagerAdapter = ThemeInnerFrgAdapter(this)

        // 设置列表
        binding.rvLabelList.apply {
            layoutManager = LinearLayoutManager(
                requireContext(), LinearLayoutManager.HORIZONTAL, false
            )
            adapter = labelAdapter
        }

        // 设置 ViewPager2
        binding.viewpage.apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            adapter = pagerAdapter
            // Keeps one page on each side of the current page alive.
            offscreenPageLimit = 1
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    val categories = labelAdapter.getCategoryList()
                    if (categories.isEmpty()) return

                    // Acting only when the scroll settles avoids resetting the flags mid-swipe.
                    // Example: a swipe from page 0 to 1 ends in IDLE with currentItem 1, so every
                    // flag is cleared, categories[1] is checked, and the strip is redrawn and
                    // scrolled to 1.
                    if (state == ViewPager2.SCROLL_STATE_IDLE) {
                        // 更新选中的位置
                        selectedCategory = binding.viewpage.currentItem

                        // 更新选中状态
                        categories.forEach { it.check = false }
                        categories[selectedCategory].check = true

                        // 更新UI
                        labelAdapter.notifyDataSetChanged()
                        binding.rvLabelList.scrollToPosition(selectedCategory)
                    }
                }
            })
        }

        // Scale an int setting of the pager's inner RecyclerView by 8 via reflection
        try {
            // The field names come from StringDecoder. A failed lookup or cast, or a null value,
            // lands in the catch, which logs the message and leaves the pager as built. Example: a
            // stored value of 16 becomes 128.
            val recyclerViewField: Field = ViewPager2::class.java.getDeclaredField(StringDecoder.decode(""))
            recyclerViewField.setAccessible(true)
            val recyclerView = (recyclerViewField.get(binding.viewpage) ?: throw NullPointerException(StringDecoder.decode(""))) as RecyclerView

            val intField: Field = RecyclerView::class.java.getDeclaredField(StringDecoder.decode(""))
            intField.setAccessible(true)
            val fieldValue: Int = (intField.get(recyclerView) ?: throw NullPointerException(StringDecoder.decode(""))) as Int
            intField.set(recyclerView, fieldValue * 8)
        } catch (e: Exception) {
            Logger.log(StringDecoder.decode("") + e.message)
        }
    }

    val viewModel by viewModels<ThemeViewModel>()
    lateinit var labelAdapter: LabelAdapter
    lateinit var pagerAdapter: ThemeInnerFrgAdapter
    override fun initListeners() {
        viewModel.categories.observe(this) { themeCategories ->
            if (themeCategories.isEmpty()) return@observe

            // 确保 selectedCategory 有效
            if (selectedCategory >= themeCategories.size) {
                // Example: selectedCategory 5 with 3 categories falls back to 0.
                selectedCategory = 0
            }

            // 设置选中状态
            themeCategories[selectedCategory].check = true

            // 更新适配器
            labelAdapter.updateCategories(themeCategories)
            pagerAdapter.replaceItems(themeCategories)

            // 恢复位置
            binding.viewpage.post {
                // The position is set in a later main-thread pass, after both adapters have
                // received the new list.
                binding.viewpage.currentItem = selectedCategory
            }
        }

        // Starts the load whose result the observer above handles.
        viewModel.fetchCategories()
        binding.llTeach.setOnClickListener {
            startActivity(
                Intent(requireContext(), TutorialActivity::class.java)
            )
        }
    }

    /**
     * Same rule as the log in initView: it is skipped until initView has set initialized.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (isVisibleToUser) {
            // 页面对用户可见时执行的逻辑
            if (initialized) {
                //切换进入事件
                EventTracker.trackPageView(StringDecoder.decode(""))
            }
        }
    }

}
