package com.wk.wallpaper.realpage.household

import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.braravel.room.Db
import com.braravel.room.data.SettingInfo
import com.telravik.tool.base.activity.AbstractActivity
import com.wk.wallpaper.databinding.ActivityWallpaperHouseholdBinding
import com.wk.wallpaper.realpage.dialog.HotWallPaperDialog
import com.wk.wallpaper.realpage.dialog.NormalDialog
import com.wk.wallpaper.realpage.home.vm.WallPaperCommonViewModel
import com.wk.wallpaper.realpage.household.adapter.AdapterHousehold
import unnamed.AdRecorder
import unnamed.StringDecoder

/**
 * The wallpaper rotation ("household") of route /wallpaper/householdActivity: the rotation list from Room
 * (wheelState 1 and 2) in a pager, set one, remove one (its dialog), add hot wallpapers, and the rotation
 * and voice switches.
 */
@Route(path = "/wallpaper/householdActivity")
class WallPaperHouseholdAct : AbstractActivity<ActivityWallpaperHouseholdBinding>() {

    @Autowired(name = "backToMain")
    @JvmField
    var pageType: Int = 0

    private val viewModel: WallPaperCommonViewModel by viewModels()

    private val adapter = AdapterHousehold({ info -> onSetting(info) }, { info, _ -> showDelDialog(info) })

    override fun inflateBinding(inflater: LayoutInflater) = ActivityWallpaperHouseholdBinding.inflate(inflater)

    override fun initViews() {
        ARouter.getInstance().inject(this)
        binding.ivBack.setOnClickListener { onBackPressed() }
        binding.viewpage.adapter = adapter
        binding.viewpage.offscreenPageLimit = 3
        binding.viewpage.setPageTransformer(ZoomPageTransformer())
        binding.llAdd.setOnClickListener { HotWallPaperDialog(this).show() }
        binding.ivAdd.setOnClickListener { HotWallPaperDialog(this).show() }
        binding.cbHousehold.isChecked = AdRecorder.isHouseholdEnabled(this)
        binding.cbHousehold.setOnClickListener { AdRecorder.setHouseholdEnabled(binding.cbHousehold.isChecked, this) }
        binding.cbWallpaperVoice.isChecked = !AdRecorder.isWallpaperVoiceMuted(this)
        binding.cbWallpaperVoice.setOnClickListener {
            AdRecorder.setWallpaperVoiceEnabled(!binding.cbWallpaperVoice.isChecked, this)
        }
    }

    override fun initData() {
        viewModel.wheelList.observe(this) { list ->
            adapter.setItems(list)
            binding.rlEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.getWheelList()
    }

    /** The item's button: it becomes the wallpaper in use (state 2). */
    private fun onSetting(info: SettingInfo) {
        Db.runAsync {
            info.wheelState = 2
            updateSetting(info)
        }
    }

    private fun showDelDialog(info: SettingInfo) {
        val dialog = NormalDialog(this, StringDecoder.decode(""))
        dialog.setTitle(StringDecoder.decode(""))
        dialog.setOnDialogListener(WallPaperHouseholdActShowDelDialogClosure(info, this))
        dialog.show()
    }
}
