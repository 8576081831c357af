/*
 * Fills one row of three wallpaper cards from a list whose first three entries carry RecordsBean
 * data. bindDataList handles each slot in turn: it loads the small image, sets badge visibility by
 * type, wires both click targets to the inherited listener with the slot index 0–2, and shows that
 * index when debugging is on. bindData is empty, so the row is filled only through bindDataList.
 * The paper id is held for getPaperId, and setImageHeight lets the owner size the root layout.
 */
package com.wk.wallpaper.realpage.wallpaper4d.fragment.holder

import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.telravik.tool.base.ext.onClick
import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wk.wallpaper.databinding.AdapterHolder4dMiddleListBigItemBinding
import com.wk.wallpaper.realpage.middlepage.data.AdapterData
import unnamed.DebugFlag
import unnamed.DensityUtil2
import unnamed.ImageLoader
import unnamed.ImageOptions
import unnamed.ImageOptions2
import unnamed.ImageTransforms

class ListBigItemHolder(

    /**
     * 绑定
     */
    val binding: AdapterHolder4dMiddleListBigItemBinding,

    private val mPaperId: Int,

    ) : BasePaperHolder(binding.root) {

  /**
   * The label is shown only when DebugFlag is enabled; otherwise its visibility and text are left
   * unchanged.
   */
  private fun showNumber(number: Int, positionNameText: TextView) {
    if (DebugFlag.isEnabled()) {
      positionNameText.visibility = View.VISIBLE
      positionNameText.text = "$number"
    }
  }

  private fun setTypeIcons(
      bean: WallPaperSourceBean.RecordsBean,
      smallIcon: ImageView,
      smallIcon4d: ImageView,
      vipIcon: ImageView
  ) {

    // Type 1 shows the small icon, type 10 shows the VIP badge, and any other type hides both.
    when (bean.type) {
      1 -> {
        smallIcon.visibility = View.VISIBLE
        vipIcon.visibility = View.GONE
      }
      // VIP
      10 -> {
        smallIcon.visibility = View.GONE
        vipIcon.visibility = View.VISIBLE
      }

      else -> {
        smallIcon.visibility = View.GONE
        vipIcon.visibility = View.GONE
      }
    }

  }


  private fun bindItemInfo(
      bean: WallPaperSourceBean.RecordsBean,
      titleText: TextView,
      titleImageBtn: ImageView,
      position: Int,
      titleLayout: RelativeLayout
  ) {
    // A null title becomes empty text, so stale text from a recycled view is cleared.
    titleText.text = bean.title ?: ""

    // Both the title image and the title layout report the slot index within this row (0, 1 or 2),
    // not an adapter position.
    titleImageBtn.onClick {
      if (mPaperId != 2 && mPaperId != 1) {
        mPaperId
      }
      listener?.onItemClick(position, bean)
    }

    titleLayout.onClick {
      listener?.onItemClick(position, bean)
    }

  }

  private fun loadImage(srcBean: WallPaperSourceBean.RecordsBean, imageView: ImageView) {

    // 获取图像加载器
    var req = ImageLoader.with(itemView)
      .load(srcBean.sourceUrlSmall)
      .centerCrop()
      .placeholder(ImageOptions2.defaultPlaceholder())
      .error(ImageOptions2.defaultPlaceholder())
      .resize(binding.root.width, binding.root.height)
      .applyOptions(ImageOptions().apply {
        // 加载质量
        quality(80)
      })
      .transition(ImageTransforms.crossFade())

    // 设置大小
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      // Below API 26 the size is replaced by a fixed 164 × 260 dp, and the memory cache is
      // bypassed.
      req = req.resize(DensityUtil2.dpToPx(164f),
          DensityUtil2.dpToPx(260f)).skipMemoryCache(true)
    }

    req.into(imageView)
  }

  /**
   * 数据绑定
   */
  override fun bindDataList(dataList: ArrayList<AdapterData<*>>) {
    // Only an empty list is skipped. Any non-empty list must hold at least three entries with
    // RecordsBean data, because indexes 0–2 are read and cast.
    if (dataList.size == 0) {
      return
    }
    val bean1 = dataList[0].data as WallPaperSourceBean.RecordsBean
    val bean2 = dataList[1].data as WallPaperSourceBean.RecordsBean
    val bean3 = dataList[2].data as WallPaperSourceBean.RecordsBean
    binding.apply {
      ivItemImg1.apply {
        // 壁纸图片
        loadImage(bean1, this)
      }
      // 1
      setTypeIcons(bean1, ivSmallIcon1, ivSmallIcon4d1, ivVip1)
      bindItemInfo(bean1, tvTitle1, tvTitleImg1, 0, rlContent1)
      // 调试
      showNumber(0, tvPositionName1)
      // Only the first card reports onItemBound; the second and third do not.
      listener?.onItemBound(0, bean1)
    }

    binding.apply {
      ivItemImg2.apply {
        // 壁纸图片
        loadImage(bean2, this)
      }
      // 2
      setTypeIcons(bean2, ivSmallIcon2, ivSmallIcon4d2, ivVip2)
      bindItemInfo(bean2, tvTitle2, tvTitleImg2, 1, rlContent2)
      // 调试
      showNumber(1, tvPositionName2)
    }
    binding.apply {
      ivItemImg3.apply {
        // 壁纸图片
        loadImage(bean3, this)
      }
      // 3
      setTypeIcons(bean3, ivSmallIcon3, ivSmallIcon4d3, ivVip3)
      bindItemInfo(bean3, tvTitle3, tvTitleImg3, 2, rlContent3)
      // 调试
      showNumber(2, tvPositionName3)
    }
    if (mPaperId != 2 && mPaperId != 1) {
      mPaperId
    }
  }


  /**
   * 绑定数据
   */
  override fun bindData(data: AdapterData<*>) {
  }

  fun getPaperId(): Int {
    return mPaperId
  }


  fun setImageHeight(imageHeight: Int) {
    val layoutParams = binding.rootLayout.layoutParams.apply {
      height = imageHeight
    }
    // The height is written back through the layoutParams setter, which makes the view request a
    // new layout.
    binding.rootLayout.layoutParams = layoutParams
  }
}
