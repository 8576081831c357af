/*
 * Builds a home screen fragment with three pager pages, custom-styled tabs, a rotating search hint
 * and an online-service button. initView marks the fragment loaded and runs lazyFetchData. That
 * sets up the pager, attaches tabs to it, starts the keyword request and search clicks, and lets
 * the current theme restyle the binding. The tab mediator must run after the pager's adapter is
 * set, because it builds one tab per adapter page. The search hint is driven by a runnable on a
 * main-thread handler that reposts itself and is cancelled when the view is destroyed.
 */
package com.wk.wallpaper.realpage.home

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.telravik.tool.base.ext.hide
import com.telravik.tool.base.ext.onClick
import com.telravik.tool.base.fragment.AbstractFragment
import com.telravik.tool.base.live.observeLive
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.wk.wallpaper.R
import com.wk.wallpaper.databinding.FragmentHomeNew202207Binding
import com.wk.wallpaper.realpage.home.adapter.LazyHomeAdapter
import com.wk.wallpaper.realpage.search.vm.SearchViewModel
import unnamed.AccountUtil
import unnamed.BuildCodeChecks
import unnamed.DensityUtils
import unnamed.EventTracker
import unnamed.Logger
import unnamed.Navigator
import unnamed.StringDecoder
import unnamed.ThemeManager2

@Route(path = "/wallpaper/homeFragment")
class HomeFragment : AbstractFragment<FragmentHomeNew202207Binding>() {

    /**
     * Page to open first. It is set by create and reset to 0 in setupViewPager when above 2, since
     * only three pages exist. Example: create(5) opens page 0.
     */
    var pageIndex = 0
    private var lazyLoaded = false
    /**
     * Index of the next keyword to show. It wraps to 0 once it reaches the list size, so it stays
     * valid if a new keyword list is shorter.
     */
    private var hintIndex: Int = 0

    /**
     * One title per pager page, read by tab position in both the mediator and the selection
     * tracking, so it must hold as many entries as there are pages.
     */
    var tabTitles = arrayOf(
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode("")
    )

    /**
     * Constructed directly, so its keyword state belongs to this fragment instance.
     */
    private val searchViewModel: SearchViewModel = SearchViewModel()
    /**
     * Bound to the main looper so the hint runnable can update views.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Start position handed to the inner page that matches pageIndex; the other inner page gets 1.
     */
    var innerPosition = 1

    // Cycles the search hint through the loaded keywords every 5 seconds
    private val hintRunnable = object : Runnable {
        // Does nothing while keywords are null or empty, which also ends the cycle until the next
        // keyword update reposts it. Example: with three keywords and hintIndex 3, it wraps to 0,
        // shows the first keyword and schedules itself again 5000 ms later.
        override fun run() {
            searchViewModel.keywordsLive.value?.let { list ->
                val size = list.size
                if (size == 0) return

                if (hintIndex >= size) {
                    hintIndex = 0
                }

                binding.tvSearchText.text = searchViewModel.keywordsLive.value!![hintIndex]
                hintIndex++
                handler.postDelayed(this, 5000)
            }
        }
    }


    companion object {
        /**
         * Sets both fields right after construction, so setupViewPager reads them when initView
         * runs.
         */
        fun create(pageIndex: Int = 0, innerPosition: Int = 1): HomeFragment {
            val fragment = HomeFragment()
            fragment.pageIndex = pageIndex
            fragment.innerPosition = innerPosition
            return fragment
        }
    }

    private fun setupViewPager() {
        if (pageIndex > 2) pageIndex = 0
        val viewPager = binding.viewPager
        viewPager.adapter = LazyHomeAdapter(this).apply {
            addFragment(RecommendFragment())
            // Each inner page gets a page number and a start position, and only the page that
            // opens first receives innerPosition. Example: pageIndex 2 and innerPosition 4 give
            // page 1 position 1 and page 2 position 4.
            addFragment(LazyHomeInnerFrg.newInstance(1, if (pageIndex == 1) innerPosition else 1))
            addFragment(LazyHomeInnerFrg.newInstance(2, if (pageIndex == 2) innerPosition else 1))
        }
        // Keeps one page on each side of the current one alive.
        binding.viewPager.offscreenPageLimit = 1
        // Posted so the switch happens after the adapter is attached; the one-argument
        // setCurrentItem scrolls smoothly.
        binding.viewPager.post { selectCurrentPage() }

        // Any reflection failure, such as a missing field or a failed cast, is logged with its
        // message, and the pager keeps its defaults.
        try {
            // Scales an int field of the pager's inner RecyclerView by 8 via reflection
            val field = ViewPager2::class.java.getDeclaredField(StringDecoder.decode(""))
            field.isAccessible = true
            val recyclerView = field.get(viewPager) as RecyclerView
            val intField = RecyclerView::class.java.getDeclaredField(StringDecoder.decode(""))
            intField.isAccessible = true
            val intValue = intField.get(recyclerView) as Int
            // The value is read before it is multiplied, so each call of setupViewPager multiplies
            // it by 8 again.
            intField.set(recyclerView, intValue * 8)
        } catch (e: Exception) {
            Logger.log(StringDecoder.decode("") + e.message)
        }
    }

    private fun selectCurrentPage() {
        binding.viewPager.setCurrentItem(pageIndex)
    }


    private fun setupTabs() {
        val tabLayout = binding.tabLayout
        val viewpager = binding.viewPager

        // Runs once per page when attached. Position 0 is drawn selected at 70 dp and the other
        // pages unselected at 55 dp, matching page 0 before the posted page switch.
        TabLayoutMediator(tabLayout, viewpager) { tab: TabLayout.Tab, position: Int ->
            tab.setCustomView(R.layout.item_rank_tab)
            val parent = tab.customView
            // These casts throw if a view is not found, so all four ids must stay in
            // item_rank_tab.
            val textView = tab.customView?.findViewById<TextView>(R.id.tv) as TextView
            val image = tab.customView?.findViewById<ImageView>(R.id.iv) as ImageView
            val tvTag = tab.customView?.findViewById<TextView>(R.id.tv_tag) as TextView

            val ivTextRound = tab.customView?.findViewById<ImageView>(R.id.iv_text_round) as ImageView
            textView.text = tabTitles[position]

            image.visibility = View.GONE
            tvTag.visibility = View.GONE
            image.visibility = View.GONE
            textView.visibility = View.VISIBLE
            if (position == 0) {
                textView.setTextAppearance(
                    requireContext(),
                    R.style.HomeTabSelectTextStyle
                )
                parent?.layoutParams?.let {
                    it.width =
                        DensityUtils.dp2px(70f)
                }
                // A null theme leaves only the text style and width applied.
                ThemeManager2.getInstance().currentTheme()
                    ?.styleSelectedTab(
                        textView,
                        image,
                        tvTag,
                        ivTextRound,
                        position
                    )
            } else {
                parent?.layoutParams?.let {
                    it.width =
                        DensityUtils.dp2px(55f)
                }
                textView.setTextAppearance(
                    requireContext(),
                    R.style.HomeTabTextStyle
                )
                textView.setPadding(0, 0, 0, 5)
                ThemeManager2.getInstance().currentTheme()
                    ?.styleUnselectedTab(
                        textView,
                        image,
                        tvTag,
                        ivTextRound,
                        position
                    )
            }
        }.attach()

        // Restyles tabs as the selection moves. It never changes widths, so each tab keeps the
        // width it was given when created.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val text = tab.customView?.findViewById<TextView>(R.id.tv) as TextView
                val image = tab.customView?.findViewById<ImageView>(R.id.iv) as ImageView
                val tvTag = tab.customView?.findViewById<TextView>(R.id.tv_tag) as TextView
                val ivTextRound = tab.customView?.findViewById<ImageView>(R.id.iv_text_round) as ImageView

                image.visibility = View.GONE
                text.visibility = View.VISIBLE

                text.setTextAppearance(
                    requireContext(),
                    R.style.HomeTabSelectTextStyle
                )

                ThemeManager2.getInstance().currentTheme()
                    ?.styleSelectedTab(
                        text,
                        image,
                        tvTag,
                        ivTextRound,
                        tab.position
                    )
                // Records the title of the newly selected tab.
                EventTracker.trackEvent(StringDecoder.decode(""), tabTitles[tab.position])
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val text = tab.customView?.findViewById<TextView>(R.id.tv) as TextView
                val image = tab.customView?.findViewById<ImageView>(R.id.iv) as ImageView
                val tvTag = tab.customView?.findViewById<TextView>(R.id.tv_tag) as TextView
                val ivTextRound = tab.customView?.findViewById<ImageView>(R.id.iv_text_round) as ImageView
                image.visibility = View.GONE
                text.visibility = View.VISIBLE
                text.setTextAppearance(
                    requireContext(),
                    R.style.HomeTabTextStyle
                )
                text.setPadding(0, 0, 0, 5)

                ThemeManager2.getInstance().currentTheme()
                    ?.styleUnselectedTab(
                        text,
                        image,
                        tvTag,
                        ivTextRound,
                        tab.position
                    )
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    private fun initSearch() {
        // Each keyword update cancels any pending hint and restarts the cycle at once, so only one
        // hint runnable stays queued.
        searchViewModel.keywordsLive.observeLive {
            handler.removeCallbacks(hintRunnable)
            handler.post(hintRunnable)
        }
        searchViewModel.requestKeywords()

        binding.ivSearchIcon.onClick {
            val searchHint: String = binding.tvSearchText.text.toString()
            // If the text still shows the default search_wallpaper string, an empty key is passed
            // so search opens without a preset query.
            val key: String = if(resources.getString(R.string.search_wallpaper) == searchHint) "" else searchHint
            EventTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""))
            ARouter.getInstance()
                .build(StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), key)
                .navigation()
            activity?.overridePendingTransition(
                R.anim.activity_fade_enter,
                R.anim.activity_fade_exit
            )
        }

        // Unlike the icon, tapping the text opens its route without passing the shown hint.
        binding.tvSearchText.onClick {
            EventTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""))
            ARouter.getInstance()
                .build(StringDecoder.decode(""))
                .navigation()
            activity?.overridePendingTransition(
                R.anim.activity_fade_enter,
                R.anim.activity_fade_exit
            )
        }
    }

    /**
     * Every step reads views from the binding, so this must run only after the view is created.
     */
    fun lazyFetchData() {
        setupViewPager()
        setupTabs()
        initSearch()

        ThemeManager2.getInstance().currentTheme()?.styleHome(binding)
    }


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeNew202207Binding {
        return FragmentHomeNew202207Binding.inflate(inflater)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the hint cycle so the runnable no longer writes to the binding once the view is
        // gone.
        handler.removeCallbacks(hintRunnable)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initView() {
        lazyLoaded = true
        lazyFetchData()
        // Opens a different destination depending on whether the user is logged in, then records
        // the click.
        binding.ivOnlineService.setOnClickListener {
            if (AccountUtil.isLoggedIn()) {
                Navigator.openForLoggedIn(requireContext())
            } else {
                Navigator.openForGuest(requireContext())
            }
            EventTracker.trackClickEvent(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        }
        // When BuildCodeChecks.isRestrictedChannelClear returns true, the button is hidden after
        // its listener is set.
        if(BuildCodeChecks.isRestrictedChannelClear()) {
            binding.ivOnlineService.hide()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    }

    override fun initListener() {

    }

}
