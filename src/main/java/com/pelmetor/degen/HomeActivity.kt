/*
 * Hosts the main three-tab screen. A ViewPager2 holds one LocalWallpaperFragment and two
 * WebFragments, and a TabLayout drives it. Each custom tab view switches between selected and
 * unselected icons and text colours. The lists titles, selectedIcons and unselectedIcons are
 * indexed by tab position and must stay the same length, because TabPagerAdapter takes its page
 * count from titles. After the pager and tabs are wired, onCreate sends one request whose response
 * is only logged.
 */
package com.pelmetor.degen

import app.network.http.request.RequestExecutor
import app.network.http.request.RequestFactory

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import com.bashfu.degen.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.base.ServerSettings
import com.elteren.wp.localwp.LocalWallpaperFragment

class HomeActivity : AppCompatActivity() {

    companion object {
        /**
         * The tab view is inflated with no parent, so it gets no layout params from a container.
         * Every tab starts with its unselected icon, and the listener below restyles whichever tab
         * is selected.
         */
        private fun HomeActivity.configureTab(tab: TabLayout.Tab, position: Int) {
            val customView = layoutInflater.inflate(R.layout.tab_view, null)
            val tabText = customView.findViewById<TextView>(R.id.tab_text)
            val tabIcon = customView.findViewById<ImageView>(R.id.tab_icon)
            tabText.text = titles[position]
            tabIcon.setImageDrawable(getDrawable(unselectedIcons[position]))
            tab.customView = customView
        }
    }

    /**
     * Its size sets the page count, so a new tab needs an entry here, in both icon lists and in
     * the fragments list.
     */
    internal val titles = listOf("首页", "决定", "星河")
    private val selectedIcons = listOf(R.mipmap.tab_1_sel, R.mipmap.tab_2_sel, R.mipmap.tab_3_sel)
    private val unselectedIcons = listOf(R.mipmap.tab_1_unsel, R.mipmap.tab_2_unsel, R.mipmap.tab_3_unsel)

    private var tabLayout: TabLayout? = null
    private var viewPager: ViewPager2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        val fragments = listOf(
            LocalWallpaperFragment(),
            WebFragment(ServerSettings.url("https://tool.content-portal.example/update_frontend_service/index?infoId=f2b8f7a4ad394238b903771d6cfdca6e")),
            WebFragment(ServerSettings.url("https://tool.content-portal.example/update_frontend_service/index?infoId=4f53d80fb8e5475681d807890f52b935"))
        )

        tabLayout = findViewById(R.id.tabLayout)
        viewPager = findViewById(R.id.viewPager)
        // Swiping is off, so pages change only when the mediator relays a tab tap.
        viewPager?.isUserInputEnabled = false
        // -1 is ViewPager2's default offscreen limit value, which leaves page retention to its
        // RecyclerView caching.
        viewPager?.offscreenPageLimit =  -1
        viewPager?.adapter = TabPagerAdapter(fragments, this, supportFragmentManager, lifecycle)

        // The listener is registered before the mediator attaches, so the tab the mediator selects
        // while it builds the tabs also gets the selected styling.
        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val position = tab?.position ?: 0
                tab?.customView?.apply {
                    val tabText = findViewById<TextView>(R.id.tab_text)
                    val tabIcon = findViewById<ImageView>(R.id.tab_icon)
                    tabText.setTextColor(ContextCompat.getColor(this@HomeActivity, R.color.main_tab_color_selected))
                    tabIcon.setImageDrawable(getDrawable(selectedIcons[position]))
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val position = tab?.position ?: 0
                tab?.customView?.apply {
                    val tabText = findViewById<TextView>(R.id.tab_text)
                    val tabIcon = findViewById<ImageView>(R.id.tab_icon)
                    tabText.setTextColor(ContextCompat.getColor(this@HomeActivity, R.color.main_tab_color_normal))
                    tabIcon.setImageDrawable(getDrawable(unselectedIcons[position]))
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        tabLayout?.let { layout ->
            viewPager?.let { pager ->
                TabLayoutMediator(layout, pager) { tab, position ->
                    configureTab(tab, position)
                }.attach()
            }
        }
        RequestExecutor.prepare(RequestFactory.create("/tool-appbase-service/open/common/getTimeStamp/YOUR_APP_ID/64"))
            .execute(NetworkResponseLogger())
    }
}
