package com.wk.theme.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.wk.theme.R
import com.wk.theme.adapter.TablePageFrgAdapter
import com.wk.theme.databinding.DialogTableDecorationBinding
import com.wk.theme.fragment.LogoFrg
import com.wk.theme.fragment.SmallWidgetFrg
import com.wk.theme.model.bean.ThemeBean
import unnamed.AppInfo

/** Decorate the home screen: tab 0 installs the theme's icons (LogoFrg), tab 1 its widgets (SmallWidgetFrg). */
class TableDecorationDialog(
    private val activity: FragmentActivity,
    private val tab: Int,
    private val apps: List<AppInfo>,
    private val widgets: List<ThemeBean.WidgetsBean>
) : AppCompatDialog(activity) {

    private val binding = DialogTableDecorationBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        val pager = binding.root.findViewById<ViewPager2>(R.id.viewpage)
        val adapter = TablePageFrgAdapter(activity)
        adapter.updateFragments(listOf(LogoFrg.newInstance(apps), SmallWidgetFrg.newInstance(widgets)))
        pager.adapter = adapter
        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvFirstTab.setOnClickListener { pager.currentItem = 0 }
        binding.tvSecondTab.setOnClickListener { pager.currentItem = 1 }
        pager.setCurrentItem(tab, false)
    }
}
