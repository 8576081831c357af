/*
 * Shows a chosen-wallpaper list under a header that carries today's date. initView reads the type,
 * category id and name from the intent and puts a ChosenWallPaperListFragment into fl_content. It
 * also sets the fragment's onDataLoaded callback so that bindInfo titles the header from the first
 * loaded item. bindInfo pairs that title with the month and day from the device calendar. Back
 * presses from the toolbar or the system both go through onBackPressed, which first opens a router
 * destination when backToMain is set and then runs the normal back handling.
 */
package com.wk.wallpaper.realpage.chosen.activity

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.telravik.tool.base.activity.AbstractActivity
import com.wk.wallpaper.R
import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wk.wallpaper.databinding.ActivityChosenNewDetailBinding
import com.wk.wallpaper.realpage.chosen.fragment.ChosenWallPaperListFragment
import com.wk.wallpaper.realpage.chosen.vm.ChosenDetailViewModel
import java.util.Calendar
import kotlin.jvm.JvmField
import unnamed.BuildCodeChecks
import unnamed.StatusBarHelper
import unnamed.StringDecoder

@Route(path = "/wallpaper/chosenNewDetail")
class ChosenNewDetailActivity : AbstractActivity<ActivityChosenNewDetailBinding>() {

  @Autowired(name = "type")
  @JvmField
  var type: Int = -1
  @Autowired(name = "categoryName")
  @JvmField
  var categoryName = ""
  @Autowired(name = "categoryId")
  @JvmField
  var categoryId = 1
  /**
   * initView does not read this value from the intent as it does the other three fields, so it
   * only holds what is injected under backToMain.
   */
  @Autowired(name = "backToMain")
  @JvmField
  var backToMain = false

  private val viewModel: ChosenDetailViewModel by viewModels()

  @SuppressLint("SetTextI18n")
  override fun initListener() {


  }


  override fun inflateBinding(inflater: LayoutInflater): ActivityChosenNewDetailBinding {
    return ActivityChosenNewDetailBinding.inflate(inflater)
  }

  fun bindInfo(bean: WallPaperSourceBean.InfoListItemBean) {
    val calendar = Calendar.getInstance()
    // Calendar.MONTH counts from zero, so adding 1 gives a month from 1 to 12; for example,
    // January yields 0 + 1 = 1.
    val month = calendar.get(Calendar.MONTH) + 1
    val day = calendar.get(Calendar.DAY_OF_MONTH)
    binding.tvTitle.text = bean.title
    binding.tvMonth.text = StringDecoder.decode("") + month

    // Single-digit days get a prefix
    if (day >= 10) {
      binding.tvDay.text = "$day"
    } else {
      binding.tvDay.text = StringDecoder.decode("") + day
    }

  }

  override fun initView() {
    StatusBarHelper.setLightStatusBar(this, true)
    type = intent.getIntExtra(StringDecoder.decode(""), -1)
    categoryId = intent.getIntExtra(StringDecoder.decode(""), -1)
    categoryName = intent.getStringExtra(StringDecoder.decode("")).orEmpty()

    binding.ivBack.setOnClickListener {
      onBackPressed()
    }

    // The icon is hidden when this build-mode check passes and shown otherwise.
    binding.ipIcon.visibility =  if (BuildCodeChecks.isModeBuild110716()) View.GONE else View.VISIBLE

    val frg = ChosenWallPaperListFragment.newInstance(
      StringDecoder.decode(""),
      type, categoryId,
      categoryName
    )
    // The header shows the first loaded item
    frg.onDataLoaded = { list ->
      bindInfo(list[0])
    }
    supportFragmentManager.beginTransaction().replace(
      R.id.fl_content, frg
    ).commitAllowingStateLoss()
  }

  override fun onBackPressed() {
    // The router navigation starts before super.onBackPressed, so the target screen opens and then
    // this activity's normal back handling runs.
    if (backToMain) {
      ARouter.getInstance().build(StringDecoder.decode(""))
        .navigation()
    }
    super.onBackPressed()
  }

}
