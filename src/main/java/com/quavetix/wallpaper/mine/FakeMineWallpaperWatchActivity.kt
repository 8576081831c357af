/*
 * Shows a screen of wallpaper lists, titled with the source text passed at launch, with one list
 * page per tab title. start puts that source into the intent. initViews reads it, picks the tab
 * titles, wires the click listeners and then builds the pager, so the fragments exist before the
 * adapter is set. Tab clicks, page swipes and the initial setup all go through updateTabStyle to
 * restyle the tab row. observeData listens for an "updateEmptyUI" event to show or hide the empty
 * layout.
 */
package com.quavetix.wallpaper.mine

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.syteza.server.ctseligib.a.R
import com.syteza.server.ctseligib.a.databinding.FakeActivityCommonWallpaperWatchBinding
import com.telravik.tool.base.activity.AbstractActivity
import com.telravik.tool.base.ext.hide
import com.telravik.tool.base.ext.show
import com.noober.background.drawable.DrawableCreator
import com.wk.wallpaper.realpage.mine.LazyCommonViewPageFrgAdapter
import com.wk.wallpaper.realpage.mine.newmine.MineWallpaperWatchListFragment
import unnamed.BuildCodeChecks
import unnamed.DensityUtils2
import unnamed.EventBus2
import unnamed.StatusBarHelper

/**
 * Registered under this route path, so a router can open the screen by path as well as through
 * start.
 */
@Route(path = "/fake/CommonWallpaperWatchActivity")
class FakeMineWallpaperWatchActivity : AbstractActivity<FakeActivityCommonWallpaperWatchBinding>() {
    override fun inflateBinding(inflater: LayoutInflater): FakeActivityCommonWallpaperWatchBinding =
        FakeActivityCommonWallpaperWatchBinding.inflate(inflater)

    // 从哪里过来的显示标题
    private var fromSource: String = ""

    // Tab配置
    var tabTitles = arrayOf("动态壁纸", "静态壁纸")
    /**
     * Filled in tab-title order by setupViewPager, so page i shows fragments[i]; the click
     * listeners and updateTabStyle assume dynamic is page 0 and static is page 1.
     */
    val fragments = ArrayList<MineWallpaperWatchListFragment>()

    companion object {
        // The source string travels as the "from" extra and later becomes both the title and the
        // first argument of every fragment instance.
        fun start(context: Context, from: String) {
            val intent = Intent(context, FakeMineWallpaperWatchActivity::class.java)
            intent.putExtra("from", from)
            context.startActivity(intent)
        }
    }

    override fun initViews() {
        StatusBarHelper.setStatusBar(this, false)
        binding.ivEmpty.setImageResource(R.drawable.img_no_record_nature)
        // The string template turns a missing extra into the text "null", so fromSource is never
        // null; such a source matches no when branch and keeps the default titles.
        fromSource = "${intent.getStringExtra("from")}"

        // 根据来源设置不同的Tab
        when (fromSource) {
            "我的喜欢" -> {
                tabTitles = arrayOf("动态壁纸", "静态壁纸")
            }

            "用过的壁纸" -> {
                tabTitles = arrayOf("动态壁纸", "静态壁纸")
            }

            "我的下载" -> {
                tabTitles = arrayOf("动态壁纸", "静态壁纸")
            }
        }

        // 设置标题为fromSource值
        binding.tvTitle.text = fromSource
        //绑定点击事件
        bindClickListeners()
        // 配置ViewPager和Tabs
        setupViewPager()
    }

    /**
     * The observer is tied to this activity as its lifecycle owner, and a status of 1 means show
     * the empty layout.
     */
    override fun observeData() {
        //监听空页面状态的更新
        EventBus2.observe<Int>("updateEmptyUI", this) { status ->
            //等于1 显示 否则隐藏掉
            updateLayoutVisibility(status == 1)
        }
    }

    private fun bindClickListeners() {
        binding.ivBack.setOnClickListener { finish() }
        binding.llTabDynamic.setOnClickListener {
            // When the page actually changes, onPageSelected also restyles the tabs, so
            // updateTabStyle can run twice; it only sets styles, so repeating it changes nothing.
            binding.vpList.setCurrentItem(0)
            updateTabStyle(0)
        }
        binding.llTabStatic.setOnClickListener {
            updateTabStyle(1)
            binding.vpList.setCurrentItem(1)
        }
        binding.llTab4d.setOnClickListener {
            updateTabStyle(2)
            binding.vpList.setCurrentItem(2)
        }
    }

    private fun setupViewPager() {
        // 根据TabTitles创建页面并设置Tab文字
        tabTitles.forEach { title ->
            when (title) {
                "动态壁纸" -> {
                    // Each tab passes its own second argument (1, 2 or 10) and the same third
                    // argument, 2, together with the source.
                    fragments.add(MineWallpaperWatchListFragment.getInstance(fromSource, 1, 2))
                    binding.tvDynamic.text = "动态壁纸"
                }

                "静态壁纸" -> {
                    fragments.add(MineWallpaperWatchListFragment.getInstance(fromSource, 2, 2))
                    binding.tvStatic.text = "静态壁纸"
                }

                "4D壁纸" -> {
                    fragments.add(MineWallpaperWatchListFragment.getInstance(fromSource, 10, 2))
                    binding.tv4d.text = "4D壁纸"
                    // The 4D tab row is shown only when its title appears in tabTitles.
                    binding.llTab4d.show()
                }
            }
        }
        // 初始化ViewPager2
        binding.vpList.adapter = LazyCommonViewPageFrgAdapter(this, fragments)
        // The page is selected before the callback is registered, so the first styling comes from
        // the explicit updateTabStyle(0) call below.
        binding.vpList.currentItem = 0
        // 设置默认选中状态
        updateTabStyle(0)
        // 监听页面切换以更新Tab样式
        binding.vpList.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            // Only page selection does work here; the other overrides just call super.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateTabStyle(position)
            }
        })
    }

    /**
     * For positions 0 and 1, the chosen tab gets text size 16f and its underline view, and the
     * other gets 14f with its underline hidden. Position 2 clears the other two backgrounds, gives
     * the 4D row a white background with 48dp corners and makes all three texts black. Any other
     * position changes nothing.
     */
    private fun updateTabStyle(position: Int) {
        when (position) {
            0 -> {
                binding.tvDynamic.textSize = 16f
                binding.tvBottomTabFirst.show()
                binding.tvStatic.textSize = 14f
                binding.tvBottomTabSecond.hide()
            }

            1 -> {
                binding.tvDynamic.textSize = 14f
                binding.tvBottomTabFirst.hide()
                binding.tvStatic.textSize = 16f
                binding.tvBottomTabSecond.show()
            }

            2 -> {
                binding.llTabDynamic.background = null
                binding.llTabStatic.background = null
                val drawable = DrawableCreator.Builder()
                    .setSolidColor(Color.parseColor("#ffffff"))
                    .setCornersRadius(
                        DensityUtils2.dp2px(48f).toFloat(),
                        DensityUtils2.dp2px(48f).toFloat(),
                        DensityUtils2.dp2px(48f).toFloat(),
                        DensityUtils2.dp2px(48f).toFloat()
                    )
                    .build()
                binding.llTab4d.background = drawable
                binding.tvDynamic.setTextColor(Color.parseColor("#000000"))
                binding.tvStatic.setTextColor(Color.parseColor("#000000"))
                binding.tv4d.setTextColor(Color.parseColor("#000000"))
            }
        }
    }

    fun updateLayoutVisibility(isVisible: Boolean) {
        // When this check returns true, the empty layout stays hidden whatever the status;
        // otherwise true shows it and false hides it.
        if (BuildCodeChecks.isModeBuild110725()) {
            binding?.llEmpty?.visibility = View.GONE
        } else {
            if (isVisible) {
                binding?.llEmpty?.visibility = View.VISIBLE
            } else {
                binding?.llEmpty?.visibility = View.GONE
            }
        }

    }
}
