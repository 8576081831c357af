/*
 * Holds the main screen's tab state. loadTabs posts the fetched tab list to tabsLiveData, and
 * loadRedPackInfo posts red-packet data to redPacketLiveData. buildFragments takes a tab list,
 * sorts it by index and asks createFragment for one fragment per tab, attaching id, url and title
 * arguments. It also trims the passed list in place so that it keeps exactly the tabs that
 * produced a fragment. cancelRequests stops the repository's pending work.
 */
package com.wp.host.module.main

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ToastUtils
import com.telravik.tool.base.fragment.AbstractFragment
import com.tools.base.bean.RedPacketInfoBottom
import com.wk.wallpaper.realpage.chosen.fragment.ChosenFragment
import com.wk.wallpaper.realpage.home.HomeFragment
import com.wk.wallpaper.realpage.home.PapawHomeFragment
import com.wk.wallpaper.realpage.mine.newmine.MineFrg
import com.wp.host.module.fuli.SceneSdkWebFragment
import com.wp.host.module.main.bean.MainTabBean
import unnamed.AccountUtil
import unnamed.AdEnabledChecker
import unnamed.BuildCodeChecks
import unnamed.Logger
import unnamed.MainRepository
import unnamed.SortHelper
import unnamed.StringDecoder

class MainViewModel : ViewModel() {

    /**
     * Runs every fetch in this class; cancelRequests cancels what it still has pending.
     */
    private var repository = MainRepository()
    /**
     * Written with postValue, which works from any thread and delivers on the main thread. Several
     * posts made before delivery reach observers only as the last value.
     */
    val tabsLiveData = MutableLiveData<MutableList<MainTabBean>>()
    val redPacketLiveData = MutableLiveData<RedPacketInfoBottom>()

    /**
     * 获取红包数据
     */
    fun loadRedPackInfo() {

        // The fetch happens only when AdEnabledChecker.isEnabled() returns false. Errors are
        // ignored, so redPacketLiveData keeps whatever it held before.
        if (!AdEnabledChecker.isEnabled()) {
            repository.fetchRedPackInfo({ data ->
                redPacketLiveData.postValue(data)
            }, { error ->

            })
        }
    }

    /**
     * 设置Tab
     */
    fun buildFragments(data: MutableList<MainTabBean>, tabId: Int, tabIndex: Int): List<AbstractFragment<*>> {

        // Filled in the same order as the sorted tabs that succeed, so fragments[i] always matches
        // data[i] after the trim below.
        val fragments = ArrayList<AbstractFragment<*>>()
        //按照Tab展示的顺序进行排序
        SortHelper.sort(data) { bean1, bean2 -> compareByIndex(bean1, bean2) }

        // 获取fragment
        data.forEach {
            // A fresh bundle per tab. createFragment may add its own ints to it first, and it
            // becomes the fragment's arguments only if a fragment comes back.
            val arguments = Bundle()

            Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + JSON.toJSONString(it))
            // a hidden route path (ARouter.build("") throws) leaves the tab without a fragment: dropped below
            val fmg: AbstractFragment<*>? = try { createFragment(it, tabId, tabIndex, arguments) } catch (e: HandlerException) { null }
            // Null results come from several cases: a type other than 1, 2 or 4; a type-1 id with
            // no branch; a route navigation that returns null; or the caught HandlerException.
            if (fmg != null) {
                arguments.putInt(StringDecoder.decode(""), it.id)// Tab ID
                arguments.putString(StringDecoder.decode(""), it.url) // Tab url
                arguments.putString(StringDecoder.decode(""), it.title)// Tab title
                // Set after all puts, so the fragment also sees the entries createFragment added.
                // This replaces any arguments the fragment already had.
                fmg.arguments = arguments
                fragments.add(fmg)
            } else {
                Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + it.title + StringDecoder.decode("") + it.id + StringDecoder.decode("") + it.type)
                // fragment创建失败，对应的Tab不能再显示了
                it.isValid = false
            }
        }
        //如果invalid==true，表示该tab不再显示了
        val validData = data.filter { it.isValid }
        // Replaces the contents in place, so a caller holding this list sees only the surviving
        // tabs in sorted order. For example, indices 0, 1, 2 with tab 1 failing leave data [tab0,
        // tab2] and fragments [f0, f2].
        data.clear()
        data.addAll(validData)
        return fragments
    }

    /**
     * fragment工厂方法
     */
    private fun createFragment(tab: MainTabBean, tabId: Int, tabIndex: Int, arguments: Bundle): AbstractFragment<*>? {
        // Type 1 maps known tab ids to native or routed fragments, while types 2 and 4 become
        // SceneSdkWebFragment. Any other type stays null.
        var fmg: AbstractFragment<*>? = null
        if (tab.type == 1) {
            when (tab.id) {
                // Within each branch the build checks are tested in order, and the first one that
                // matches decides the fragment.
                344 -> if (BuildCodeChecks.isBuild110712()) {
                    fmg = HomeFragment.create(tabId, tabIndex)
                } else {
                    // On this path, the values put into arguments reach the fragment through
                    // buildFragments, which sets this bundle as its arguments.
                    if (AccountUtil.isLoggedIn() && !BuildCodeChecks.isBuild110714()) {
                        arguments.putInt(StringDecoder.decode(""), 1)
                        arguments.putInt(StringDecoder.decode(""), tabId)
                        arguments.putInt(StringDecoder.decode(""), tabIndex)
                        // Only HandlerException is caught by the caller. A navigation result that
                        // is not an AbstractFragment throws ClassCastException out of
                        // buildFragments.
                        fmg = ARouter.getInstance().build(StringDecoder.decode("")).withInt(StringDecoder.decode(""), 1).navigation() as AbstractFragment<*>?
                    } else {
                        fmg = PapawHomeFragment.newInstance(0, 1, 1)
                    }
                }
                // Ids 345 and 357 share one branch. When several mode checks are true, only the
                // earliest matching else-if is used.
                345, 357 -> if (BuildCodeChecks.isBuild110712()) {
                    fmg = ChosenFragment()
                } else if (BuildCodeChecks.isModeBuild110750()) {
                    fmg = ARouter.getInstance().build(StringDecoder.decode("")).navigation() as AbstractFragment<*>?
                } else if (BuildCodeChecks.isModeBuild110753() || BuildCodeChecks.isModeBuild110758() || BuildCodeChecks.isModeBuild110735() || BuildCodeChecks.isModeBuild110749()) {
                    fmg = ARouter.getInstance().build(StringDecoder.decode("")).navigation() as AbstractFragment<*>?
                } else if (BuildCodeChecks.isModeBuild110734() || BuildCodeChecks.isModeBuild110752()) {
                    fmg = ARouter.getInstance().build(StringDecoder.decode("")).navigation() as AbstractFragment<*>?
                } else if (BuildCodeChecks.isModeBuild110756()) {
                    fmg = ARouter.getInstance().build(StringDecoder.decode("")).navigation() as AbstractFragment<*>?
                } else {
                    fmg = ARouter.getInstance().build(StringDecoder.decode("")).navigation() as AbstractFragment<*>?
                }
                346 -> if (BuildCodeChecks.isModeBuild110716()) {
                    fmg = ARouter.getInstance().build(StringDecoder.decode("")).navigation() as AbstractFragment<*>?
                } else {
                    fmg = ARouter.getInstance().build(StringDecoder.decode("")).navigation() as AbstractFragment<*>?
                }
                347 -> if (BuildCodeChecks.isBuild110712()) {
                    fmg = MineFrg()
                } else {
                    fmg = ARouter.getInstance().build(StringDecoder.decode("")).navigation() as AbstractFragment<*>?
                }
                351 -> if (BuildCodeChecks.isModeBuild110716()) {
                    arguments.putInt(StringDecoder.decode(""), tabId)
                    arguments.putInt(StringDecoder.decode(""), tabIndex)
                    fmg = ARouter.getInstance().build(StringDecoder.decode("")).navigation() as AbstractFragment<*>?
                } else {
                    // Passes tabId + 1, so a tabId of 3 is created as 4, while tabIndex is passed
                    // unchanged.
                    fmg = HomeFragment.create(tabId + 1, tabIndex)
                }
                352 -> if (BuildCodeChecks.isModeBuild110716()) {
                    fmg = ARouter.getInstance().build(StringDecoder.decode("")).navigation() as AbstractFragment<*>?
                } else {
                    fmg = ARouter.getInstance().build(StringDecoder.decode("")).navigation() as AbstractFragment<*>?
                }
                // Id 353 gets ChosenFragment regardless of build checks.
                353 -> fmg = ChosenFragment()
                354 -> if (BuildCodeChecks.isModeBuild110716()) {
                    fmg = ARouter.getInstance().build(StringDecoder.decode("")).navigation() as AbstractFragment<*>?
                } else {
                    fmg = MineFrg()
                }
                // Ids 385 and 464 pick between two routes by isAlternateTabBuild.
                385, 464 -> if (BuildCodeChecks.isAlternateTabBuild()) {
                    fmg = ARouter.getInstance().build(StringDecoder.decode("")).navigation() as AbstractFragment<*>?
                } else {
                    fmg = ARouter.getInstance().build(StringDecoder.decode("")).navigation() as AbstractFragment<*>?
                }
            }
        } else if (tab.type == 2 || tab.type == 4) {
            // Type 2 or 4 tabs share one web fragment class, and they are told apart only by the
            // url and title that buildFragments puts into their arguments.
            fmg = SceneSdkWebFragment()
        }
        return fmg
    }

    private fun compareByIndex(bean1: MainTabBean, bean2: MainTabBean): Int {
        // Ascending by index, so indices 2, 0, 1 sort to 0, 1, 2.
        return bean1.index.compareTo(bean2.index)
    }

    /**
     * Tab配置接口
     */
    fun loadTabs() {
        val data = ArrayList<MainTabBean>()
        // On success the list is posted unchanged, unsorted and unfiltered. On failure only a
        // toast is shown and tabsLiveData is left as it was.
        repository.fetchTabs({ bean ->
            tabsLiveData.postValue(bean)
        }, { error ->
            ToastUtils.showShort(StringDecoder.decode(""))
        })
    }

    fun cancelRequests() {
        // Lets the owner stop the pending tab and red-packet fetches, for example when the screen
        // goes away.
        repository.cancelAll()
    }
}
