/*
 * Shows a header with a back button, then fetches wallpaper categories through the view model and
 * embeds a list fragment for the first returned category. initView starts the load. Each non-null
 * emission refreshes the local list and swaps the fragment.
 */
package com.wk.wallpaper.realpage.charge

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.telravik.tool.base.activity.AbstractActivity
import com.wk.wallpaper.R
import com.wk.wallpaper.bean.WallPaperCategoryBean
import com.wk.wallpaper.databinding.ActivityChargeListBinding
import com.wk.wallpaper.realpage.home.LazyHomeSecInnerFrg
import com.wk.wallpaper.realpage.home.vm.LazyHomeViewModel
import unnamed.BuildCodeChecks
import unnamed.StatusBarHelper

@Route(path = "/wallpaper/ChargeListActivity")
class ChargeListActivity : AbstractActivity<ActivityChargeListBinding>() {
    /**
     * Scoped to this activity, so the view model and its loaded data survive configuration
     * changes.
     */
    private val viewModel by viewModels<LazyHomeViewModel>()
    var wallpaperCategories = arrayListOf<WallPaperCategoryBean>()

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityChargeListBinding {
        return ActivityChargeListBinding.inflate(layoutInflater)
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
    }

    override fun initView() {
        StatusBarHelper.setLightStatusBar(this,true)
        // Hides the icon whenever BuildCodeChecks.isModeBuild110716() returns true. Otherwise it
        // stays visible.
        binding.ipIcon.visibility = if(BuildCodeChecks.isModeBuild110716()) View.GONE else View.VISIBLE
        binding.ivBack.setOnClickListener { finish() }
        loadCategories()
    }

    fun loadCategories() {
        // If wallPaperCategories is null, no observer is attached, and the load below then has no
        // visible effect here.
        viewModel.wallPaperCategories?.observe(this, Observer {
            it?.let {
                // Clearing before addAll makes the list match the latest emission instead of
                // piling up duplicates.
                wallpaperCategories.clear()
                wallpaperCategories.addAll(it)
                showCategoryFragment()
            }
        })
        viewModel.loadCategories(1)
    }

    private fun showCategoryFragment() {
        // An empty category list leaves the content area blank.
        if (wallpaperCategories.isEmpty()) return
        val frg = LazyHomeSecInnerFrg.newInstance(wallpaperCategories[0].id, 1, 0,
                wallpaperCategories[0].name,true)
        // replace swaps any earlier fragment on each emission. The state-loss variant avoids a
        // crash when data arrives after the activity has saved its state.
        supportFragmentManager.beginTransaction().replace(R.id.fl_content, frg)
                .commitAllowingStateLoss()
    }
}
