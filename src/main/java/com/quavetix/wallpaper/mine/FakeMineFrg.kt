/*
 * Profile page of the wallpaper app: it shows the account's avatar, nickname and membership
 * deadline, opens the related screens, switches wallpaper sound and can restore the system
 * wallpaper. initView observes the view model's VIP LiveData and binds the click handlers.
 * onResume, becoming visible and the login event each call loadHuaHuaVip, and every emission
 * redraws the header through refreshUserInfo. The header reads its data from AccountManager and
 * AdEnabledChecker, not from the emitted value. The view lookup cache lives only as long as the
 * view and is emptied in onDestroyView.
 */
package com.quavetix.wallpaper.mine

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.syteza.server.ctseligib.a.R
import com.syteza.server.ctseligib.a.databinding.FragmentFakeMineBinding
import com.blankj.utilcode.util.ToastUtils
import com.telravik.tool.base.ext.gone
import com.telravik.tool.base.ext.visible
import com.telravik.tool.base.fragment.AbstractFragment
import com.tools.base.utils.ARouterUtils
import com.tools.base.viewmodel.HuaHuaVipMsg
import com.wk.wallpaper.realpage.dialog.NormalDialog
import com.wk.wallpaper.realpage.mine.newmine.vm.MineFrgModel
import com.wk.wallpaper.realpage.setting.FunctionSwitchSettingActivity
import com.wk.wallpaper.realpage.setting.LazySettingActivity
import com.wk.wallpaper.utils.MMVK
import unnamed.AccountManager
import unnamed.AdEnabledChecker
import unnamed.BuildCodeChecks
import unnamed.Callback2
import unnamed.EventBus2
import unnamed.EventTracker
import unnamed.ImageLoader
import unnamed.Logger
import unnamed.MuteSettings
import unnamed.Navigator
import unnamed.ThreadUtils2
import unnamed.WallpaperConfig
import unnamed.WallpaperController2

@Route(path = "/fake/FakeMineFrg")
class FakeMineFrg : AbstractFragment<FragmentFakeMineBinding>() {

    private val viewModel: MineFrgModel by viewModels()
    /**
     * Set in initView so setUserVisibleHint does not touch the binding or the view model before
     * the view has been built.
     */
    private var viewCreated = false
    private var loadCount: Int = 0

    /**
     * Nullable page slot, 4 by default, read and written only through the accessor pair below.
     */
    private var pageIndex: Int? = 4
    private var title: String = ""

    /**
     * Maps a view id to the view found for it; getCachedView fills it lazily and onDestroyView
     * empties it.
     */
    private var viewCache = mutableMapOf<Int, View>()

    fun getTitle(): String = title

    fun setTitle(title: String) {
        this.title = title
    }

    fun getPageIndex(): Int? {
        return pageIndex
    }

    fun setPageIndex(pageIndex: Int?) {
        this.pageIndex = pageIndex
    }

    companion object {
        val firstCode = 4
        val secondCode = 5
        val thirdCode = 10
        const val logTag = "logMine"
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFakeMineBinding {
        return FragmentFakeMineBinding.inflate(inflater, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Reloads VIP data on each resume; the result comes back through huaHuaVipLiveData, not
        // through a return value.
        bindViewModel()
    }

    override fun initView() {
        viewCreated = true
        initViewModel()
        refreshUserInfo()
        // Checked means sound on, so it is the inverse of the stored mute flag. It is set before
        // bindClickListeners attaches the change listener, so restoring the state does not mute
        // the wallpaper or log a click.
        binding.cbWallpaperVoice.isChecked = !MuteSettings.isMuted(requireContext())
        bindClickListeners()
        // The login event's Int payload is ignored; any event triggers a VIP reload, which in turn
        // redraws the header.
        EventBus2.subscribe<Int>("CARP_FRUIT_LOGIN", this) { onLoginEvent(it) }
    }

    private fun bindViewModel() {
        viewModel.loadHuaHuaVip()
    }

    private fun initViewModel() {
        // Tied to viewLifecycleOwner so the observer goes away with the view; the emitted message
        // itself is not used.
        viewModel.huaHuaVipLiveData.observe(viewLifecycleOwner) { hh ->
            onVipMsgChanged(hh)
        }
    }

    override fun loadData() {
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // Visibility hints can arrive before initView; only after it do they log a page view and
        // reload VIP data.
        if (isVisibleToUser && viewCreated) {
            EventTracker.trackPageView("我的")
            bindViewModel()
        }
    }

    private fun refreshUserInfo() {
        val loginOk = AccountManager.isLogin()
        if (loginOk) {
            binding.ivAvatar.visible()
            ImageLoader.with(requireContext()).load(AccountManager.getAvatar())
                .placeholder(R.drawable.icon_default_avatar)
                .into(binding.ivAvatar)
            binding.tvLogin.text = AccountManager.getNickName()
            binding.tvMessage.text = "新朋友，你好啊"
            // When this check passes, the logged-in header keeps the greeting text and the VIP
            // icon keeps whatever visibility it had.
            if (BuildCodeChecks.isRestrictedChannelClear()) {
                return
            }
            val vipDate: CharSequence = AdEnabledChecker.getVipMemberDeadline()
            // Example: a non-empty deadline shows "会员到期：" plus that deadline and hides the VIP
            // entry; an empty one shows "暂未开通会员" and shows the entry.
            if (vipDate.isNotEmpty()) {
                binding.tvMessage.text = "会员到期：${AdEnabledChecker.getVipMemberDeadline()}"
                binding.ivVip.gone()
            } else {
                binding.tvMessage.text = "暂未开通会员"
                binding.ivVip.visible()
            }
        } else {
            // Logged out: the VIP entry is shown, the default avatar is loaded and the prompt asks
            // the user to log in.
            binding.ivVip.visible()
            ImageLoader.with(requireContext()).loadResource(R.drawable.icon_default_avatar)
                .placeholder(R.drawable.icon_default_avatar)
                .into(binding.ivAvatar)
            binding.tvLogin.text = "立即登录"
            binding.tvMessage.text = "登录发现更多玩法"
        }

    }

    private fun bindClickListeners() {
        binding.llSetting.setOnClickListener {
            onSettingsClick()
        }
        binding.llLogin.setOnClickListener {
            onLoginClick()
        }
        binding.ivVip.setOnClickListener {
            onMemberEntryClick()
        }
        binding.llLike.setOnClickListener {
            onFavoriteClick()
        }
        binding.llDownload.setOnClickListener {
            onDownloadClick()
        }
        binding.llFunctionSwitchSetting.setOnClickListener {
            onFunctionSwitchClick()
        }
        binding.llUsed.setOnClickListener {
            onUsedWallpaperClick()
        }
        binding.llReset.setOnClickListener {
            onRestoreWallpaperClick()
        }
        binding.llOnlineService.setOnClickListener {
            onOpenAccountClick()
        }

        // Updates both the live wallpaper controller and the stored mute flag, so the next
        // initView shows the same state, then logs which way the switch went.
        binding.cbWallpaperVoice.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) {
                WallpaperController2.setVoiceMuted(false, requireContext())
                MuteSettings.setMuted(false, requireContext())
            } else {
                WallpaperController2.setVoiceMuted(true, requireContext())
                MuteSettings.setMuted(true, requireContext())
            }
            EventTracker.trackPageClick("我的", if (isChecked) "功能开关_开启壁纸声音" else "功能开关_关闭壁纸声音")
        }

    }

    private fun onLoginEvent(integer: Int?) {
        bindViewModel()
    }

    private fun onVipMsgChanged(hh: HuaHuaVipMsg?) {
        refreshUserInfo()
    }

    private fun onMemberEntryClick() {
        EventTracker.trackPageClick("我的", "会员入口")
        Navigator.openVip(context, WallpaperConfig.buildBrandShareText("我的-会员banner", null), true)
    }

    private fun onLoginClick() {
        EventTracker.trackPageClick("我的", "点击登录")
        // The callback only logs its result; the header is updated later by the login event and
        // the VIP reload.
        ARouterUtils.navigationPathWithLogin(context) { success: Boolean, result: Int? ->
            Logger.log(logTag, "aBoolean=$success  integer=$result")
        }
    }

    private fun onFavoriteClick() {
        // Does nothing when the fragment has no activity; the click is logged only after the watch
        // screen has been started.
        activity?.let {
            FakeMineWallpaperWatchActivity.start(it, "我的喜欢")
            EventTracker.trackPageClick("我的", "喜欢")
        }
    }

    private fun onUsedWallpaperClick() {
        activity?.let {
            FakeMineWallpaperWatchActivity.start(it, "用过的壁纸")
            EventTracker.trackPageClick("我的", "用过的壁纸")
        }

    }

    private fun onDownloadClick() {
        activity?.let {
            FakeMineWallpaperWatchActivity.start(it, "我的下载")
            EventTracker.trackPageClick("我的", "下载")
        }
    }

    private fun onSettingsClick() {
        EventTracker.trackPageClick("我的", "设置")
        startActivity(Intent(context, LazySettingActivity::class.java))
    }

    private fun onFunctionSwitchClick() {
        EventTracker.trackPageClick("我的", "功能开关")
        startActivity(Intent(context, FunctionSwitchSettingActivity::class.java))
    }

    private fun onRestoreWallpaperClick() {
        val normalDialog = NormalDialog(requireActivity(), "恢复系统壁纸提示")
        normalDialog.setTitle("是否确定恢复系统壁纸？")
        normalDialog.setTopBgVisible(false)
        normalDialog.setConfirmText("取消")
        normalDialog.setCancelText("确定")

        // The restore work is done in onFailure; onSuccess and onCancel do nothing.
        normalDialog.setOnDialogListener(object : Callback2 {
            override fun onSuccess() {

            }

            override fun onFailure() {
                // Runs off the main thread. In order, it clears the system wallpaper, resets the
                // app's wallpaper controller, stores the restored flag, shows a toast and logs the
                // click.
                ThreadUtils2.runOnBackground {
                    requireContext().clearWallpaper()
                    WallpaperController2.resetWallpaper(requireActivity())

                    // Persists that the wallpaper was returned to the system default, under the
                    // WALLPAPER_RESTORE_DEFAULT key.
                    MMVK.putBoolean("WALLPAPER_RESTORE_DEFAULT", true)
                    ToastUtils.showShort("已恢复系统壁纸")
                    EventTracker.trackPageClick("我的", "功能开关_恢复系统壁纸")
                }
            }

            override fun onCancel() {
            }
        })
        normalDialog.show()
    }

    private fun onOpenAccountClick() {

        Navigator.openOnlineService(requireContext())
    }


    fun getCachedView(id: Int): View? {
        // The first call for an id searches the current view and stores any hit; later calls
        // return the stored view. With no view or no match it returns null and stores nothing.
        return viewCache[id] ?: (view?.findViewById<View>(id)?.also { viewCache[id] = it })
    }

    fun clearViewCache() {
        viewCache.clear()
    }


    override fun isImmersive(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Emptied after the view is destroyed so that a later getCachedView call cannot return a
        // view from the old layout.
        viewCache.clear()
    }
}
