/*
 * Displays the wallpaper list for one chosen category, with a header built from the first loaded
 * item. initView rereads the routed values from the Intent and places a
 * ChosenWallPaperListFragment into fl_content. The fragment's onDataLoaded callback calls
 * bindInfoItem, which writes the item's title and today's month and day. When backToMain is set,
 * pressing back opens another route before this screen finishes.
 */
package com.wk.wallpaper.realpage.chosen.activity

import android.annotation.SuppressLint
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.telravik.tool.base.activity.AbstractActivity
import com.wk.wallpaper.R
import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wk.wallpaper.databinding.ActivityChosenNewDetailTabletopBinding
import com.wk.wallpaper.realpage.chosen.fragment.ChosenWallPaperListFragment
import com.wk.wallpaper.realpage.chosen.vm.ChosenDetailViewModel
import java.util.Calendar
import unnamed.StatusBarHelper
import unnamed.StringDecoder

@Route(path = "/wallpaper/chosenNewDetailTableTop")
class ChosenNewDetailTableTopActivity : AbstractActivity<ActivityChosenNewDetailTabletopBinding>() {
    @Autowired(name = "type")
    @JvmField
    var type: Int = -1
    //分类名字
    @Autowired(name = "categoryName")
    @JvmField
    var categoryName: String = ""
    //分类id
    @Autowired(name = "categoryId")
    @JvmField
    var categoryId: Int = 1
    //返回时是否打开主页
    @Autowired(name = "backToMain")
    @JvmField
    var backToMain = false
    private val viewModel: ChosenDetailViewModel by viewModels()
    override fun createBinding(inflater: LayoutInflater): ActivityChosenNewDetailTabletopBinding {
        return ActivityChosenNewDetailTabletopBinding.inflate(inflater)
    }

    override fun initView() {
        StatusBarHelper.setStatusBar(this, true)
        // Values are reread here with -1, -1 and empty-string fallbacks, replacing whatever
        // injection set, including categoryId's initializer of 1.
        type = intent.getIntExtra(StringDecoder.decode(""), -1)
        categoryId = intent.getIntExtra(StringDecoder.decode(""), -1)
        categoryName =
            intent.getStringExtra(StringDecoder.decode("")).orEmpty()
        binding.ivBack.setOnClickListener { onBackPressed() }
        val mFragment = ChosenWallPaperListFragment.newInstance(
            StringDecoder.decode(""),
            type, categoryId, categoryName
        )
        // Only the first loaded item feeds the header, and the list is indexed directly, so it
        // must hold at least one element.
        mFragment.onDataLoaded = { wallpaperInfoDtos ->
            bindInfoItem(wallpaperInfoDtos[0])
        }
        // commitAllowingStateLoss lets the replace go through even after state was saved, at the
        // risk of it not being restored.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_content, mFragment)
            .commitAllowingStateLoss()
    }

    fun bindInfoItem(infoItemBean: WallPaperSourceBean.InfoListItemBean) {
        val calendar = Calendar.getInstance()
        // Calendar.MONTH counts from zero, so March gives 2 + 1 = 3.
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        binding.tvTitle.text = infoItemBean.title
        binding.tvMonth.text = StringDecoder.decode("") + month
        // Days 10 to 31 are shown as they are, while days 1 to 9 get a decoded prefix, so day 7
        // becomes that prefix followed by 7.
        if (day >= 10) binding.tvDay.text =
            day.toString() else binding.tvDay.text =
            StringDecoder.decode("") + day
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {

    }

    override fun onBackPressed() {
        // The route is opened first, then super.onBackPressed still finishes this activity.
        if (backToMain) {
            ARouter.getInstance().build(StringDecoder.decode("")).navigation()
        }
        super.onBackPressed()
    }
}
