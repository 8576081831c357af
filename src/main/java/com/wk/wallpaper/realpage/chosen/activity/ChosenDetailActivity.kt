/*
 * Shows a collection detail screen by handing its launch values to a fragment. initView reads six
 * values from the intent under decoded keys. It passes them, together with one more decoded
 * string, to ChosenDetailFragment, which it places in the fl_content container. The activity holds
 * no other state and sets no listeners.
 */
package com.wk.wallpaper.realpage.chosen.activity

import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.telravik.tool.base.activity.AbstractActivity
import com.wk.wallpaper.R
import com.wk.wallpaper.databinding.ActivityChosenDetailBinding
import com.wk.wallpaper.realpage.chosen.fragment.ChosenDetailFragment
import kotlin.jvm.JvmField
import unnamed.StatusBarHelper
import unnamed.StringDecoder

@Route(path = "/wallpaper/collectionDetail")
class ChosenDetailActivity : AbstractActivity<ActivityChosenDetailBinding>() {

  /**
   * The -1 default stands for a missing type; initView overwrites this field from the intent.
   */
  @Autowired(name = "type")
  @JvmField
  var type: Int = -1
  @Autowired(name = "categoryName")
  @JvmField
  var categoryName = ""

  @Autowired(name = "categoryId")
  @JvmField
  var categoryId = 1

  @Autowired(name = "backGround")
  @JvmField
  var backGround = ""

  @Autowired(name = "title")
  @JvmField
  var title = ""

  @Autowired(name = "text")
  @JvmField
  var text = ""

  override fun initListener() {
  }

  override fun inflateBinding(inflater: LayoutInflater): ActivityChosenDetailBinding {
    return ActivityChosenDetailBinding.inflate(inflater)
  }

  override fun initView() {
    StatusBarHelper.setLightStatusBar(this, true)
    // Read the launch extras again; a missing category id falls back to -1 here
    type = intent.getIntExtra(StringDecoder.decode(""), -1)
    categoryId = intent.getIntExtra(StringDecoder.decode(""), -1)
    // orEmpty turns an absent string extra into empty text, so the fragment gets no null for these
    // four values.
    categoryName = intent.getStringExtra(StringDecoder.decode("")).orEmpty()
    backGround = intent.getStringExtra(StringDecoder.decode("")).orEmpty()
    title = intent.getStringExtra(StringDecoder.decode("")).orEmpty()
    text = intent.getStringExtra(StringDecoder.decode("")).orEmpty()

    // replace swaps out any fragment already in fl_content instead of stacking another on top, and
    // commitAllowingStateLoss lets the commit go through even after state has been saved.
    supportFragmentManager.beginTransaction().replace(
      R.id.fl_content,
      ChosenDetailFragment.newInstance(
        categoryName, categoryId, type,
        StringDecoder.decode(""), backGround, title, text
      )
    ).commitAllowingStateLoss()
  }
}
