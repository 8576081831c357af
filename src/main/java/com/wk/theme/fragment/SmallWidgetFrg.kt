/*
 * Shows a vertical list of small widget items kept in the fragment arguments, and remembers which
 * row was tapped last. When the event bus delivers the Int value 3, that row is marked checked and
 * redrawn. An empty list shows an empty-state view and hides the bottom button, which otherwise
 * opens a video tutorial dialog.
 */
package com.wk.theme.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.telravik.tool.base.fragment.AbstractFragment
import com.wk.theme.adapter.SmallWidgetAdapter
import com.wk.theme.databinding.FragmentSmallWidgetBinding
import com.wk.theme.dialog.WidgetVideoTutorialDialog
import com.wk.theme.model.bean.ThemeBean
import unnamed.EventBus2
import unnamed.EventTracker
import unnamed.StringDecoder

class SmallWidgetFrg : AbstractFragment<FragmentSmallWidgetBinding>() {
    private var initialized = false
    // kept in the arguments, so a page the system re-creates gets its widgets back
    @Suppress("UNCHECKED_CAST")
    private val widgets: MutableList<ThemeBean.WidgetsBean>
        get() = arguments?.getSerializable("widgets") as ArrayList<ThemeBean.WidgetsBean>?
            ?: ArrayList<ThemeBean.WidgetsBean>().also { arguments = Bundle().apply { putSerializable("widgets", it) } }
    private var adapter: SmallWidgetAdapter? = null
    /**
     * Index of the last tapped row; it stays 0 until a tap, so an event before any tap marks the
     * first row.
     */
    private var currentPosition = 0

    override fun initListeners() {}
    override fun inflateBinding(
        inflater: LayoutInflater, parent: ViewGroup?
    ): FragmentSmallWidgetBinding {
        return FragmentSmallWidgetBinding.inflate(inflater, parent, false)
    }

    override fun initView() {
        EventTracker.trackPageView(StringDecoder.decode(""))
        EventTracker.trackPopShow(StringDecoder.decode(""))
        initialized = true
        adapter = SmallWidgetAdapter(widgets)
        adapter!!.clickListener = { position, item ->
            currentPosition = position
            EventTracker.trackPageClick(StringDecoder.decode(""), StringDecoder.decode(""))
            EventTracker.trackPopClick(StringDecoder.decode(""), StringDecoder.decode(""))
        }
        binding.rvList.layoutManager = LinearLayoutManager(
            requireContext(), LinearLayoutManager.VERTICAL, false
        )
        binding.rvList.adapter = adapter
        // The listener is tied to viewLifecycleOwner, so it stops when the view is destroyed.
        // Example: tap row 2, then value 3 arrives, so widgets[2].isCheck becomes true and only
        // row 2 is rebound; the size check skips an index past the end of the list.
        EventBus2.subscribe<Int>(StringDecoder.decode(""), viewLifecycleOwner) { value ->
            if (value == 3 && currentPosition < widgets.size) {
                widgets[currentPosition].isCheck = true
                adapter?.notifyItemChanged(currentPosition)
            }
        }
        if (widgets.isEmpty()) {
            binding.llEmpty.visibility = View.VISIBLE
            // INVISIBLE rather than GONE hides the button but keeps its space in the layout.
            binding.tvBottom.visibility = View.INVISIBLE
        }
        binding.tvBottom.setOnClickListener {
            EventTracker.trackPopShow(StringDecoder.decode(""))
            EventTracker.trackPopClick(StringDecoder.decode(""), StringDecoder.decode(""))
            WidgetVideoTutorialDialog(requireActivity()).show()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // The page view is logged here only after initView has run, because initView logs the
        // first view itself; a hint that arrives before the view exists is ignored.
        if (isVisibleToUser) {
            // 页面对用户可见时执行的逻辑
            if (initialized) {
                //切换进入事件
                EventTracker.trackPageView(StringDecoder.decode(""))
            }
        }
    }

    companion object {
        fun newInstance(list: List<ThemeBean.WidgetsBean>): SmallWidgetFrg {
            val frg = SmallWidgetFrg()
            // Reading widgets here creates the arguments entry, so the copied list is held in the
            // fragment's Bundle.
            frg.widgets.clear()
            frg.widgets.addAll(list)
            return frg
        }
    }
}
