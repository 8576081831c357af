/*
 * Shows wallpaper categories as a horizontal label strip above a ViewPager2 of per-category pages,
 * plus a popup that lists every label. initView gets the view model and builds the strip and
 * popup. loadData then observes the category LiveData, refills the shared categories list in place
 * and rebuilds the pager. The strip, popup and pager adapters all hold that same list, so the
 * select flags set on its items decide which label is highlighted. Label and popup taps move the
 * pager, and when a swipe settles the page callback moves the highlight and scrolls the strip to
 * match.
 */
package com.wk.wallpaper.realpage.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.telravik.tool.base.fragment.AbstractFragment
import com.wk.wallpaper.R
import com.wk.wallpaper.bean.WallPaperCategoryBean
import com.wk.wallpaper.databinding.FragmentLazyHomeInnerBinding
import com.wk.wallpaper.realpage.home.adapter.LazyHomeInnerAdapter
import com.wk.wallpaper.realpage.home.adapter.LazyLabelAdapter
import com.wk.wallpaper.realpage.home.vm.LazyHomeViewModel
import unnamed.BuildCodeChecks
import unnamed.EventTracker
import unnamed.LabelPopupWindow
import unnamed.Logger
import unnamed.StringDecoder
import unnamed.ThemeManager2

/**
 * The open layout and factory methods below are the points a subclass can override to change label
 * layouts, adapters, the list type or the popup button.
 */
open class LazyHomeInnerFrg : AbstractFragment<FragmentLazyHomeInnerBinding>() {

    var bannerVisible: Boolean = false
    var autoSelect: Boolean = false
    var topBarVisible: Boolean = false
    var popupEnabled: Boolean = false

    private lateinit var viewModel: LazyHomeViewModel
    var pagerAdapter: FragmentStateAdapter? = null
    var labelPopup: LabelPopupWindow? = null
    var labelAdapter: LazyLabelAdapter? = null
    /**
     * Passed to the view model's load call and to the pager adapter, and it picks the tracking
     * event; the value 11 also turns on name-based preselection in observeCategories.
     */
    var viewType: Int = 1

    open var categories: ArrayList<WallPaperCategoryBean> = ArrayList()
    /**
     * Defaults to 1, the second page, until categories arrive and it is clamped to the list size.
     */
    var selectedIndex: Int = 1

    companion object {
        /**
         * For example, newInstance(2) gives viewType 2 and selectedIndex 1, and newInstance(1, 3)
         * asks to open on the fourth page.
         */
        fun newInstance(index: Int, num: Int = 1): LazyHomeInnerFrg {
            return LazyHomeInnerFrg().also { frag ->
                frag.viewType = index
                frag.selectedIndex = num
            }
        }
    }

    private fun initLabelList() {
        if (labelAdapter == null) {
            labelAdapter = createLabelAdapter()
        }
        binding.horizontalList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.horizontalList.setAdapter(labelAdapter)
        // A tap in the strip moves the pager first; the page callback then moves the highlight
        // once the scroll goes idle.
        labelAdapter?.setOnItemSelectedListener(object : LazyLabelAdapter.OnItemSelectedListener {
            override fun onItemSelected(position: Int, model: WallPaperCategoryBean) {
                binding.viewPager.setCurrentItem(position)
                selectedIndex = position
                reportCategoryClick(position)
            }
        })
        labelAdapter?.notifyDataSetChanged()
    }

    private fun initViewPager() {
        pagerAdapter = createPagerAdapter()
        binding.viewPager.setAdapter(pagerAdapter)
        binding.viewPager.setOffscreenPageLimit(1)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // Without this guard, get(selectedIndex) below would throw on an empty list.
                if (categories.isEmpty()) {
                    return
                }
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    selectedIndex = binding.viewPager.currentItem
                    // Clears every flag before setting one, so exactly one item is marked
                    // selected.
                    for (i in categories.indices) {
                        categories.get(i).setSelect(false)
                    }
                    categories.get(selectedIndex).setSelect(true)
                    labelAdapter?.notifyDataSetChanged()
                    binding.horizontalList.scrollToPosition(selectedIndex)
                }
            }
        })
        // Clamps before the first setCurrentItem, since a saved or default index can exceed a
        // shorter list.
        if (selectedIndex >= categories.size) {
            selectedIndex = 1
        }
        binding.viewPager.setCurrentItem(selectedIndex)

        // Multiplies a private int setting of the pager's inner RecyclerView by 8 via reflection
        try {
            val recyclerViewField = ViewPager2::class.java.getDeclaredField(StringDecoder.decode(""))
            recyclerViewField.isAccessible = true
            val recyclerView = recyclerViewField.get(binding.viewPager) as RecyclerView
            val intField = RecyclerView::class.java.getDeclaredField(StringDecoder.decode(""))
            intField.isAccessible = true
            val currentValue = intField.get(recyclerView) as Int
            intField.set(recyclerView, currentValue * 8)
        } catch (e: Exception) {
            Logger.log(StringDecoder.decode("") + e.message)
        }
    }

    /**
     * Only viewType 1 and 2 send an event; any other type sends nothing, and an out-of-range index
     * or other failure is swallowed.
     */
    private fun reportCategoryClick(index: Int) {
        try {
            if (viewType == 2) {
                EventTracker.trackPageClick(StringDecoder.decode(""), StringDecoder.decode("") + stripControlChars(categories.get(index).getName()))
            } else if (viewType == 1) {
                EventTracker.trackPageClick(StringDecoder.decode(""), StringDecoder.decode("") + stripControlChars(categories.get(index).getName()))
            }
        } catch (ignored: Exception) {
        }
    }

    override fun loadData() {
        observeCategories()
    }

    open fun getLabelItemLayout(): Int {
        return R.layout.adapter_lazy_label_item
    }

    open fun createLabelAdapter(): LazyLabelAdapter {
        // Hands over the shared categories list itself, so this adapter sees later in-place
        // updates after a notify.
        return LazyLabelAdapter(requireContext(), categories, getLabelItemLayout())
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentLazyHomeInnerBinding {
        return FragmentLazyHomeInnerBinding.inflate(inflater)
    }

    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Found views are cached by id, but a miss returns null and caches nothing. Entries outlive
     * the view they came from until clearViewCache is called.
     */
    open fun getCachedView(id: Int): View? {
        return viewCache[id] ?: view?.findViewById<View>(id)?.also { viewCache[id] = it }
    }

    open fun clearViewCache() {
        viewCache.clear()
    }

    open fun getSecondLabelLayout(): Int {
        return R.layout.adapter_lazy_label_item_2
    }

    open fun createPagerAdapter(): FragmentStateAdapter {
        return LazyHomeInnerAdapter(viewType, categories, this)
    }

    fun observeCategories() {
        // viewModel is lateinit and set only in initView, so this must run after initView.
        val liveData = viewModel.wallPaperCategories
        liveData?.observe(this) { list ->
            if (list != null) {
                categories.clear()
                categories.addAll(list)
                if (categories.size > 0) {
                    // The loop does not break, so if several names match, the last match wins.
                    if (viewType == 11) {
                        for (i in categories.indices) {
                            if (StringDecoder.decode("") == categories.get(i).getName()) {
                                selectedIndex = i
                            }
                        }
                    }
                    // For example, with the default index 1 and a one-item list, minOf(1, 0) gives
                    // 0; with five items, index 1 is kept.
                    if (selectedIndex >= categories.size) {
                        selectedIndex = minOf(1, categories.size - 1)
                    }
                    categories.get(selectedIndex).setSelect(true)
                }
                labelAdapter?.notifyDataSetChanged()
                // Runs on every non-null emission, so each update creates a new pager adapter and
                // registers another page callback.
                initViewPager()
            }
        }
        viewModel.loadCategories(viewType)
    }

    override fun initView() {
        val app = requireActivity().application
        // Keyed to this fragment's own ViewModelStore, so the view model lives as long as this
        // fragment and not the activity.
        viewModel = ViewModelProvider(viewModelStore, ViewModelProvider.AndroidViewModelFactory.getInstance(app)).get(LazyHomeViewModel::class.java)
        if (topBarVisible) {
            binding.viewBg.setVisibility(View.VISIBLE)
            binding.fakeStatusBar.setVisibility(View.VISIBLE)
            ThemeManager2.getInstance().getItemStyler()?.applyTo(binding)
        }
        if (BuildCodeChecks.isModeBuild110723()) {
            binding.viewLine.setVisibility(View.VISIBLE)
        }
        refreshLabels()
        // The popup gets its own adapter over the same list with the second item layout; a pick
        // reports, moves the pager, and closes the popup.
        labelPopup = LabelPopupWindow(requireContext(),
            getAllLabelLayout(),
            LazyLabelAdapter(requireContext(), categories, getSecondLabelLayout()).apply {
                setOnItemSelectedListener(object : LazyLabelAdapter.OnItemSelectedListener {
                    override fun onItemSelected(position: Int, model: WallPaperCategoryBean) {
                        reportCategoryClick(position)
                        binding.viewPager.setCurrentItem(position)
                        selectedIndex = position
                        labelPopup?.dismiss()
                    }
                })
            })
        // When a subclass returns false, the more icon is hidden and the popup can never be shown.
        if (hasPopupButton()) {
            binding.moreIcon.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    EventTracker.trackPageClick(StringDecoder.decode(""), StringDecoder.decode(""))
                    labelPopup?.showAsDropDown(binding.dropAnchor)
                }
            })
        } else {
            binding.moreIcon.setVisibility(View.GONE)
        }
    }

    open fun getAllLabelLayout(): Int {
        return R.layout.layout_all_label
    }

    fun stripControlChars(input: String): String {
        val sb = StringBuilder(input.length)
        for (i in input.indices) {
            val c = input.get(i)
            if (isPrintable(c)
                || (c.isHighSurrogate() && i + 1 < input.length && input[i + 1].isLowSurrogate())
                || (c.isLowSurrogate() && i > 0 && input[i - 1].isHighSurrogate())) {
                sb.append(c)
            }
        }
        return sb.toString()
    }

    private fun isPrintable(c: Char): Boolean {
        // Accepts NUL, tab, newline and carriage return, every char from space up to the surrogate
        // range, and from U+E000 up to but not including U+FFFE, so other C0 control characters
        // are rejected.
        return c == '\u0000' || c == '\t' || c == '\n' || c == '\r' || ' ' <= c && c < '\ud800' || '\ue000' <= c && c < '\ufffe' || 65536 <= c.code && c.code < 1114112
    }

    fun refreshLabels() {
        initLabelList()
    }

    override fun isLazyLoadEnabled(): Boolean {
        return false
    }

    open fun hasPopupButton(): Boolean {
        return true
    }
}
