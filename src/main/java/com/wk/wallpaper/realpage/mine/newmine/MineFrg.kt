package com.wk.wallpaper.realpage.mine.newmine

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.telravik.tool.base.ext.gone
import com.telravik.tool.base.ext.visible
import com.telravik.tool.base.fragment.AbstractFragment
import com.tools.base.utils.ARouterUtils
import com.wk.wallpaper.R
import com.wk.wallpaper.databinding.FrgMineBinding
import com.wk.wallpaper.realpage.household.WallPaperHouseholdAct
import com.wk.wallpaper.realpage.local.LazyFreeActivity
import com.wk.wallpaper.realpage.mine.LazyCommonViewPageFrgAdapter
import com.wk.wallpaper.realpage.mine.newmine.activity.MineWallpaperWatchActivity
import com.wk.wallpaper.realpage.mine.newmine.vm.MineFrgModel
import com.wk.wallpaper.realpage.setting.FunctionSwitchSettingActivity
import com.wk.wallpaper.realpage.setting.LazySettingActivity
import unnamed.AccountManager
import unnamed.AdEnabledChecker
import unnamed.EventBus2
import unnamed.ImageLoader
import unnamed.Navigator
import unnamed.StringDecoder
import unnamed.WallpaperConfig

/**
 * The mine tab of route /wallpaper/MineFrg: profile and VIP state, entries to the liked, downloaded and
 * used lists, the rotation, DIY, settings, function switches and online service, and the used wallpapers
 * (dynamic, static, 4D) in its pager.
 */
@Route(path = "/wallpaper/MineFrg")
class MineFrg : AbstractFragment<FrgMineBinding>() {

    private val viewModel: MineFrgModel by viewModels()

    companion object {
        const val firstCode = 1
        const val secondCode = 2
        const val thirdCode = 10
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FrgMineBinding =
        FrgMineBinding.inflate(inflater, container, false)

    override fun isImmersive(): Boolean = false

    override fun initView() {
        refreshUserInfo()
        binding.ivSetting.setOnClickListener { startActivity(Intent(context, LazySettingActivity::class.java)) }
        binding.llFunctionSwitchSetting.setOnClickListener { startActivity(Intent(context, FunctionSwitchSettingActivity::class.java)) }
        binding.llHousehold.setOnClickListener { startActivity(Intent(context, WallPaperHouseholdAct::class.java)) }
        binding.llDiyWallpaper.setOnClickListener { startActivity(Intent(context, LazyFreeActivity::class.java)) }
        binding.llAvatar.setOnClickListener { onLoginClick() }
        binding.llNickname.setOnClickListener { onLoginClick() }
        binding.ivVip.setOnClickListener {
            Navigator.openVip(context, WallpaperConfig.buildBrandShareText(StringDecoder.decode(""), null), true)
        }
        binding.llLike.setOnClickListener { MineWallpaperWatchActivity.start(requireActivity(), StringDecoder.decode("")) }
        binding.llDownload.setOnClickListener { MineWallpaperWatchActivity.start(requireActivity(), StringDecoder.decode("")) }
        binding.ivUsed.setOnClickListener { MineWallpaperWatchActivity.start(requireActivity(), StringDecoder.decode("")) }
        binding.llOnlineService.setOnClickListener { Navigator.openOnlineService(requireContext()) }
        initPager()
        EventBus2.subscribe<Int>(StringDecoder.decode(""), this) { viewModel.loadHuaHuaVip() }
    }

    override fun observeData() {
        viewModel.huaHuaVipLiveData.observe(viewLifecycleOwner) { refreshUserInfo() }
    }

    override fun onResume() {
        super.onResume()
        refreshUserInfo()
        viewModel.loadHuaHuaVip()
    }

    private fun initPager() {
        val fragments = listOf(
            MineWallpaperWatchListFragment.newInstance(StringDecoder.decode(""), firstCode, 1),
            MineWallpaperWatchListFragment.newInstance(StringDecoder.decode(""), secondCode, 1),
            MineWallpaperWatchListFragment.newInstance(StringDecoder.decode(""), thirdCode, 1)
        )
        binding.viewPager.adapter = LazyCommonViewPageFrgAdapter(this, fragments)
        binding.tvFirstBtn.setOnClickListener { selectTab(0) }
        binding.tvSecondBtn.setOnClickListener { selectTab(1) }
        binding.tv4dBtn.setOnClickListener { selectTab(2) }
        selectTab(0)
    }

    private fun selectTab(position: Int) {
        binding.viewPager.currentItem = position
        binding.tvFirstBtn.isSelected = position == 0
        binding.tvSecondBtn.isSelected = position == 1
        binding.tv4dBtn.isSelected = position == 2
    }

    private fun refreshUserInfo() {
        if (AccountManager.isLogin()) {
            ImageLoader.with(requireContext()).load(AccountManager.getAvatar())
                .placeholder(R.drawable.icon_default_avatar)
                .into(binding.avatar)
            binding.tvNickname.text = AccountManager.getNickName()
            val vipDate: CharSequence = AdEnabledChecker.getVipMemberDeadline()
            if (vipDate.isNotEmpty()) {
                binding.tvNicknameToast.text = vipDate
                binding.ivVip.gone()
            } else {
                binding.tvNicknameToast.text = StringDecoder.decode("")
                binding.ivVip.visible()
            }
        } else {
            binding.avatar.setImageResource(R.drawable.icon_default_avatar)
            binding.tvNickname.text = StringDecoder.decode("")
            binding.tvNicknameToast.text = StringDecoder.decode("")
            binding.ivVip.visible()
        }
    }

    private fun onLoginClick() {
        if (AccountManager.isLogin()) return
        ARouterUtils.navigationPathWithLogin(context) { _: Boolean, _: Int? -> refreshUserInfo() }
    }
}
