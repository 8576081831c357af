package com.wk.wallpaper.realpage.mine.newmine.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.telravik.tool.base.activity.AbstractActivity
import com.telravik.tool.base.ext.hide
import com.telravik.tool.base.ext.show
import com.wk.wallpaper.databinding.ActivityCommonWallpaperWatchBinding
import com.wk.wallpaper.realpage.mine.LazyCommonViewPageFrgAdapter
import com.wk.wallpaper.realpage.mine.newmine.MineWallpaperWatchListFragment
import unnamed.EventBus2
import unnamed.StringDecoder

/**
 * My wallpaper list of route /wallpaper/CommonWallpaperWatchActivity (liked, downloaded or used, by the
 * "from" extra, which is also its title), with a dynamic and a static tab.
 */
@Route(path = "/wallpaper/CommonWallpaperWatchActivity")
class MineWallpaperWatchActivity : AbstractActivity<ActivityCommonWallpaperWatchBinding>() {

    private var fromSource: String = ""
    val fragments = ArrayList<MineWallpaperWatchListFragment>()

    companion object {
        fun start(context: Context, from: String) {
            val intent = Intent(context, MineWallpaperWatchActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), from)
            context.startActivity(intent)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater) = ActivityCommonWallpaperWatchBinding.inflate(inflater)

    override fun initViews() {
        fromSource = intent.getStringExtra(StringDecoder.decode("")) ?: ""
        binding.tvTitle.text = fromSource
        binding.ivBack.setOnClickListener { finish() }
        binding.clDynamic.setOnClickListener { binding.vpList.currentItem = 0 }
        binding.clStatic.setOnClickListener { binding.vpList.currentItem = 1 }
        fragments.add(MineWallpaperWatchListFragment.newInstance(fromSource, 1, 2))
        fragments.add(MineWallpaperWatchListFragment.newInstance(fromSource, 2, 2))
        binding.vpList.adapter = LazyCommonViewPageFrgAdapter(this, fragments)
        binding.vpList.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateTabStyle(position)
            }
        })
        updateTabStyle(0)
    }

    override fun observeData() {
        EventBus2.observe<Int>(StringDecoder.decode(""), this) { status ->
            binding.llEmpty.visibility = if (status == 1) View.VISIBLE else View.GONE
        }
    }

    private fun updateTabStyle(position: Int) {
        binding.tvDynamic.textSize = if (position == 0) 16f else 14f
        binding.tvStatic.textSize = if (position == 1) 16f else 14f
        if (position == 0) binding.tvBottomTabFirst.show() else binding.tvBottomTabFirst.hide()
        if (position == 1) binding.tvBottomTabSecond.show() else binding.tvBottomTabSecond.hide()
    }
}
