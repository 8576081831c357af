/*
 * Drives an image-to-image form where the user imports a picture, types a prompt, picks a style
 * and a resolution, and sets a strength slider, then either routes to generation or to a different
 * page. The style and resolution lists arrive from AIViewModel's config and are written into lists
 * that the two adapters share, and each adapter highlights the row whose position matches a
 * selected-index field. The imported path is not returned directly by the album route; it comes
 * back through an EventBus2 subscription into showPreview. Two more bus events refresh the
 * VIP-dependent confirm button, and one value of the reset event also clears the whole form.
 */
package com.wk.ai

import android.animation.ValueAnimator
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.ToastUtils
import com.telravik.tool.base.ext.gone
import com.telravik.tool.base.ext.setStrokeBackground
import com.telravik.tool.base.fragment.AbstractFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.base.GridSpaceDecoration
import com.wk.ai.databinding.FragmentImg2ImgBinding
import com.wk.ai.model.AIViewModel
import com.wk.ai.model.bean.AiConfigBean
import com.wk.ai.model.bean.ResolutionBean
import com.wk.ai.model.bean.StyleBean
import com.wk.wallpaper.realpage.dialog.NormalDialog
import unnamed.BuildCodeChecks
import unnamed.EventBus2
import unnamed.EventTracker
import unnamed.ImageLoader
import unnamed.Logger5
import unnamed.MmkvStorage
import unnamed.Navigator
import unnamed.Callback2 as OnDialogListener
import com.blankj.utilcode.util.PermissionUtils
import unnamed.StringDecoder
import unnamed.AdEnabledChecker
import unnamed.WallpaperConfig
import unnamed.WallpaperPermissions

/**
 * 图生图Fragment，支持导入图片、关键词输入、风格选择和分辨率选择
 */
class Img2ImgFragment : AbstractFragment<FragmentImg2ImgBinding>() {

    /**
     * Scoped to this fragment; its config LiveData is the only source of the style and resolution
     * rows.
     */
    private val viewModel by viewModels<AIViewModel>()
    /**
     * Created in setupStyleAdapter during initViews; applyConfig and onResetResult use it, so they
     * must not run before that setup.
     */
    private lateinit var styleAdapter: BaseQuickAdapter<StyleBean, BaseViewHolder>
    private var selectedStyleIndex = 0 // 当前选中的风格索引
    private lateinit var resolutionAdapter: BaseQuickAdapter<ResolutionBean, BaseViewHolder>
    /**
     * Null until showPreview receives a path; confirm refuses to route while it is null or empty,
     * and resetImage or a reset value of 1 sets it back to null.
     */
    private var imagePath: String? = null
    private var selectedResolutionIndex = 0 // 当前选中的分辨率索引
    /**
     * This same list instance is handed to the resolution adapter, so clearing and refilling it in
     * applyConfig changes the rows the adapter shows without giving it a new list.
     */
    private val resolutionList = mutableListOf<ResolutionBean>()
    private val styleList = mutableListOf<StyleBean>()
    /**
     * Ties the app-settings launch in showPermissionSettingsDialog to the check in
     * onActivityResult.
     */
    private val SETTINGS_REQUEST_CODE = 666
    private val maxCount = 10

    /**
     * Both adapters are built before listeners are bound, and updateVipState runs last so the
     * confirm button reflects the stored state on first show.
     */
    override fun initViews() {

        setupResolutionAdapter()
        bindPromptWatcher()
        setupStyleAdapter()
        bindListeners()
        bindResetClicks()
        bindClicks()

        updateVipState()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentImg2ImgBinding {
        return FragmentImg2ImgBinding.inflate(inflater, container, false)
    }

    override fun initObservers() {

        // Every config emission refills both lists through applyConfig.
        viewModel.config.observe(this) {
            applyConfig(it)
        }
        // Requests a fresh config after the observer is attached, so the result reaches
        // applyConfig.
        viewModel.reloadConfig()

        // Unlike the two subscriptions below, this one uses the host activity as its lifecycle
        // owner, so a path event reaches showPreview for as long as the activity lives.
        EventBus2.subscribe<String>(
            StringDecoder.decode(""),
            requireActivity()
        ) { showPreview(it) }
        // onResetResult receives a nullable Int; only 1 clears the form, but any value refreshes
        // the VIP state.
        EventBus2.subscribeInt(StringDecoder.decode(""), this) { onResetResult(it) }
        EventBus2.subscribe<String>(StringDecoder.decode(""), this) { onImageChanged(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Builds the three-column resolution grid; its selection is read by index on confirm.
     */
    private fun setupResolutionAdapter() {
        resolutionAdapter = object : BaseQuickAdapter<ResolutionBean, BaseViewHolder>(
            R.layout.ai_item_size,
            resolutionList
        ) {
            // The ratio sent on confirm is written here during binding, by position: 0 gets 1f, 1
            // gets 0.75f, 2 gets 1.34f, and any later row keeps the ratio it came with.
            override fun convert(holder: BaseViewHolder, item: ResolutionBean) {
                if (holder.adapterPosition == 0) {
                    item.ratio = 1f
                } else if (holder.adapterPosition == 1) {
                    item.ratio = 0.75f
                } else if (holder.adapterPosition == 2) {
                    item.ratio = 1.34f
                }
                holder.setText(R.id.tv_size, item.desc)
                // Only the row at selectedResolutionIndex gets the first color and stroke set;
                // every other row gets the second.
                if (holder.adapterPosition == selectedResolutionIndex) {
                    holder.setTextColor(R.id.tv_size, Color.parseColor(StringDecoder.decode("")))
                    holder.getView<View>(R.id.tv_size).setStrokeBackground(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                    )
                } else {
                    holder.setTextColor(R.id.tv_size, Color.parseColor(StringDecoder.decode("")))
                    holder.getView<View>(R.id.tv_size).setStrokeBackground(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                    )
                }
            }
        }
        // Rebinding every row is what moves the highlight from the old row to the new one.
        resolutionAdapter.setOnItemClickListener { adapter, view, position ->
            selectedResolutionIndex = position
            adapter.notifyDataSetChanged()
        }
        binding.rvSize.apply {
            adapter = resolutionAdapter
            // Three columns with the same count passed to GridSpaceDecoration, so spacing is
            // computed per three-item row.
            layoutManager = GridLayoutManager(requireContext(), 3)
            addItemDecoration(
                GridSpaceDecoration(
                    3,
                    context.resources.getDimension(R.dimen.base_dp_8).toInt(),
                    context.resources.getDimension(R.dimen.base_dp_8).toInt(),
                    context.resources.getDimension(R.dimen.base_dp_12).toInt()
                )
            )
        }
    }

    /**
     * A null list in the config leaves the current rows untouched, while a non-null one replaces
     * them completely, including with an empty list that later makes confirm show its toast.
     */
    private fun applyConfig(cfg: AiConfigBean) {
        if (cfg.resolutionList != null) {
            resolutionList.clear()
            resolutionList.addAll(cfg.resolutionList)
            resolutionAdapter.notifyDataSetChanged()
        }
        if (cfg.styleList != null) {
            styleList.clear()
            styleList.addAll(cfg.styleList)
            styleAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Reports a page state each time the fragment becomes visible again, not only the first time.
     */
    override fun onResume() {
        super.onResume()
        EventTracker.trackActivityState(
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
    }

    private fun bindPromptWatcher() {
        binding.etKeyword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Shows the raw length, so spaces count here, e.g. "  cat " shows 6, while confirm
                // sends the trimmed "cat".
                binding.tvTextLength.setText("${binding.etKeyword.text.length}")
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }

    /**
     * Holds the delete, confirm and advanced-toggle handlers; confirm checks are ordered so
     * nothing indexes into an empty list.
     */
    private fun bindClicks() {
        // 重置图片
        binding.ivDelete.setOnClickListener {
            resetImage()
        }
        binding.flConfirm.setOnClickListener {
            EventTracker.trackPageClick(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            EventTracker.trackActivityState(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            // 校验资源加载情况
            if (resolutionList.isEmpty() || styleList.isEmpty()) {
                // Reached when config has not yet filled either list; returning here keeps the
                // style and resolution lookups below from going out of range.
                ToastUtils.showShort(StringDecoder.decode(""))
                return@setOnClickListener
            }
            // 1. 校验图片是否已导入
            if (imagePath.isNullOrEmpty()) {
                // An empty string is treated the same as no import.
                ToastUtils.showShort(StringDecoder.decode(""))
                return@setOnClickListener
            }

            // 2. 获取输入的关键词（去除空格）
            val keyword = binding.etKeyword.text.toString().trim()
            // For a non-VIP user with a positive stored count, the click goes to a different page
            // instead of generation; VIP users skip this check entirely.
            if (!AdEnabledChecker.isVip() && MmkvStorage.getInt(StringDecoder.decode("")) > 0) {
                Navigator.navigate(
                    requireContext(),
                    WallpaperConfig.buildBrandShareText(StringDecoder.decode(""), null),
                    true
                )
                // The route below is only built when neither return above fired; it sends the
                // trimmed keyword, the selected style and resolution fields, and strength as
                // progress/100, e.g. progress 75 becomes 0.75f.
                return@setOnClickListener
            }
            // 3. 拼接路由参数并跳转
            ARouter.getInstance().build(StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), keyword) // 关键词参数
                .withInt(StringDecoder.decode(""), 2)
                .withString(
                    StringDecoder.decode(""),
                    styleList[selectedStyleIndex].type
                ) // 风格类型
                .withString(
                    StringDecoder.decode(""),
                    resolutionList[selectedResolutionIndex].type
                ) // 分辨率类型
                .withInt(
                    StringDecoder.decode(""),
                    styleList[selectedStyleIndex].imageRes
                ) // 风格图标资源ID
                .withFloat(
                    StringDecoder.decode(""),
                    resolutionList[selectedResolutionIndex].ratio
                ) // 分辨率比例
                .withFloat(
                    StringDecoder.decode(""),
                    1.0f * binding.seekbar.progress / 100
                ) // 滑块进度（0~1）
                .withString(StringDecoder.decode(""), imagePath ?: "") // 导入的图片路径
                .navigation()
        }
        // 高级设置切换
        binding.tvAdvance.setOnClickListener {
            // Collapsing is animated, but expanding below just sets VISIBLE with no animation.
            if (binding.llAdvance.visibility == View.VISIBLE) {
                // 隐藏高级设置区域（带动画）
                val heightBefore = binding.llAdvance.height
                // Animates the laid-out height down to zero; a view that has not been laid out yet
                // reports 0, so the animation has no range.
                val valueAnimator = ValueAnimator.ofInt(heightBefore, 0)
                valueAnimator.addUpdateListener {
                    val layoutParams = binding.llAdvance.layoutParams
                    layoutParams.height = it.animatedValue as Int
                    binding.llAdvance.layoutParams = layoutParams
                    // At the last frame the view is hidden and its original height is restored, so
                    // the next expand shows it at full size rather than at zero.
                    if (it.animatedFraction == 1f) {
                        binding.llAdvance.visibility = View.GONE
                        layoutParams.height = heightBefore
                        binding.llAdvance.layoutParams = layoutParams
                    }
                }
                // Each collapse takes 500 ms.
                valueAnimator.duration = 500
                valueAnimator.start()
                // Swaps the end icon to show the collapsed state; the expand branch sets the other
                // icon.
                binding.tvAdvance.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.creat_ic_upcreat_ic_up,
                    0
                )
            } else {
                // 显示高级设置区域
                binding.tvAdvance.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.creat_ic_downcreat_ic_down,
                    0
                )
                // Restoring visibility is enough because the collapse path already put the
                // original height back.
                binding.llAdvance.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Clears only the image part of the form; keyword, selections and slider stay as they are.
     */
    private fun resetImage() {
        binding.ivPreview.setImageResource(0)
        binding.ivDelete.visibility = View.GONE
        binding.llImport.visibility = View.VISIBLE
        imagePath = null
    }

    /**
     * Produces three states: VIP hides the mark and clears the icon; non-VIP with a positive
     * stored count hides the mark and adds the VIP icon; otherwise the mark is shown and no icon
     * is set.
     */
    private fun updateVipState() {
        if (AdEnabledChecker.isVip()) {
            binding.tvMark.gone()
            binding.tvConfirm.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            binding.tvConfirm.setTextColor(Color.parseColor(StringDecoder.decode("")))
        } else {
            // Reads the same stored counter as the confirm handler, so the icon shown here matches
            // the page that confirm will open.
            if (MmkvStorage.getInt(StringDecoder.decode("")) > 0) {
                binding.tvMark.gone()
                binding.tvConfirm.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.icon_ai_vip,
                    0,
                    0,
                    0
                )
                binding.tvConfirm.setTextColor(Color.parseColor(StringDecoder.decode("")))
            } else {
                binding.tvMark.visibility = View.VISIBLE
                binding.tvConfirm.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                binding.tvConfirm.setTextColor(Color.parseColor(StringDecoder.decode("")))
            }
        }
    }

    /**
     * Keeps tvStrength in step with the slider from drag, minus and plus.
     */
    private fun bindListeners() {
        binding.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // Shows progress as a fraction, e.g. 37 becomes "0.37"; SeekBar also calls this
                // for programmatic changes, so the reset to 75 updates the text to "0.75".
                binding.tvStrength.text = (1.0 * progress / 100).toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
        binding.ivMinus.setOnClickListener {
            // Steps down by one but never below 0.
            if (binding.seekbar.progress - 1 >= 0) {
                binding.seekbar.progress = binding.seekbar.progress - 1
                binding.tvStrength.text = (1.0 * binding.seekbar.progress / 100).toString()
            }
        }
        binding.ivPlus.setOnClickListener {
            // Steps up by one but never past 100, the top of the 0–1 strength range.
            if (binding.seekbar.progress + 1 <= 100) {
                binding.seekbar.progress = binding.seekbar.progress + 1
                binding.tvStrength.text = (1.0 * binding.seekbar.progress / 100).toString()
            }
        }
    }

    /**
     * Builds the horizontal style list; its selected row supplies type and imageRes on confirm.
     */
    private fun setupStyleAdapter() {
        styleAdapter = object : BaseQuickAdapter<StyleBean, BaseViewHolder>(
            R.layout.ai_item_style_2,
            styleList
        ) {
            override fun convert(holder: BaseViewHolder, item: StyleBean) {
                holder.setText(R.id.tv_style, item.desc)
                // A nonzero imageRes from config wins; otherwise the type picks a drawable, and an
                // unmatched type falls back to the wash-painting icon.
                val image = if (item.imageRes != 0) {
                    item.imageRes
                } else {
                    when (item.type) {
                        StringDecoder.decode("") -> R.drawable.icon_ai_style_oil_painting
                        StringDecoder.decode("") -> R.drawable.icon_ai_style_illustration
                        StringDecoder.decode("") -> R.drawable.icon_ai_style_watercolour_2
                        StringDecoder.decode("") -> R.drawable.icon_ai_style_25d_2
                        StringDecoder.decode("") -> R.drawable.icon_ai_ancient
                        StringDecoder.decode("") -> R.drawable.icon_ai_style_wash_painting
                        StringDecoder.decode("") -> R.drawable.icon_ai_style_impressionism
                        StringDecoder.decode("") -> R.drawable.icon_ai_style_paper_cut_style
                        StringDecoder.decode("") -> R.drawable.icon_ai_style_concept_art
                        StringDecoder.decode("") -> R.drawable.icon_ai_style_game_cartoon_drawing
                        StringDecoder.decode("") -> R.drawable.icon_ai_style_sci_fi_style
                        StringDecoder.decode("") -> R.drawable.icon_ai_style_portraiture
                        StringDecoder.decode("") -> R.drawable.icon_ai_style_realistic_style
                        StringDecoder.decode("") -> R.drawable.icon_ai_style_japanese_anime_2
                        StringDecoder.decode("") -> R.drawable.icon_ai_style_dark_style
                        StringDecoder.decode("") -> R.drawable.icon_ai_style_monster_style
                        StringDecoder.decode("") -> R.drawable.icon_ai_style_cyberpunk
                        StringDecoder.decode("") -> R.drawable.icon_ai_style_black_white_sketch
                        StringDecoder.decode("") -> R.drawable.icon_ai_style_americaa
                        StringDecoder.decode("") -> R.drawable.icon_ai_style_thick_paint_style
                        else -> R.drawable.icon_ai_style_wash_painting
                    }
                }
                // Storing the resolved icon back on the item makes later binds skip the type
                // lookup and lets confirm send a real resource id for rows that have been bound.
                item.imageRes = image
                holder.setImageResource(R.id.iv_style, image)
                // The selected row gets the first text color and the visible selection overlay,
                // and every other row hides it.
                if (holder.adapterPosition == selectedStyleIndex) {
                    holder.setTextColor(R.id.tv_style, Color.parseColor(StringDecoder.decode("")))
                    holder.setVisible(R.id.view_selected, true)
                } else {
                    holder.setTextColor(R.id.tv_style, Color.parseColor(StringDecoder.decode("")))
                    holder.setVisible(R.id.view_selected, false)
                }
            }
        }
        // Refreshes every row so only the newly chosen one shows the overlay.
        styleAdapter.setOnItemClickListener { adapter, view, position ->
            selectedStyleIndex = position
            styleAdapter.notifyDataSetChanged()
        }
        binding.rvStyle.apply {
            adapter = styleAdapter
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        }
    }

    /**
     * 跳转到相册选择图片
     */
    private fun bindResetClicks() {
        // Tapping the import area goes through the permission check rather than opening the album
        // directly.
        binding.llImport.setOnClickListener {
            checkPermissionAndPick()
        }
    }

    /**
     * With permission granted, the album opens at once; with a recorded denial, the settings
     * dialog is shown; on a first request, an explanation dialog comes first.
     */
    private fun checkPermissionAndPick() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                StringDecoder.decode("")
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            navigateToAlbum()
        } else {
            // A deny count above zero means asking again in-app is skipped in favor of sending the
            // user to system settings.
            if (Logger5.getDenyCount(StringDecoder.decode("")) > 0L) {
                showPermissionSettingsDialog()
            } else {
                val dialog = NormalDialog(requireActivity(), StringDecoder.decode(""))
                // Hides the confirm button, so this dialog offers only its cancel control plus
                // whatever raises onFailure.
                dialog.setConfirmVisible(false)

                dialog.setTitle(StringDecoder.decode(""))
                dialog.setCancelText(StringDecoder.decode(""))
                dialog.setOnDialogListener(object : OnDialogListener {
                    // The permission request is started from this callback, not from onSuccess,
                    // which does nothing here.
                    override fun onFailure() {
                        // 允许权限
                        EventTracker.trackActivityState(
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                        )
                        WallpaperPermissions.requestStoragePermission(object :
                            PermissionUtils.SimpleCallback {
                            override fun onGranted() {
                                // 授予权限，进行相应操作
                                navigateToAlbum()
                            }

                            // A denial right after the request leads straight to the settings
                            // dialog.
                            override fun onDenied() {

                                showPermissionSettingsDialog()
                            }
                        })
                    }

                    override fun onSuccess() {
                    }

                    override fun onCancel() {
                    }
                })
                dialog.show()
            }
        }
    }

    /**
     * Opens the album route with fixed extras; the long is 5 * 1024 * 1024 = 5,242,880. The chosen
     * path returns through the EventBus2 subscription into showPreview, not through this call.
     */
    fun navigateToAlbum() {
        ARouter.getInstance().build(StringDecoder.decode(""))
            .withInt(StringDecoder.decode(""), 2)
            .withBoolean(StringDecoder.decode(""), true)
            .withLong(StringDecoder.decode(""), 5 * 1024 * 1024L)
            .navigation()
    }

    /**
     * Offers a jump to this app's system settings page; returning from it re-runs the permission
     * check.
     */
    fun showPermissionSettingsDialog() {
        val dialog = NormalDialog(requireActivity(), StringDecoder.decode(""))
        // The top background image is set only when this build check is false.
        if (!BuildCodeChecks.isModeBuild110716()) {
            dialog.setTopBgImage(R.drawable.bg_dialog_no_permission)
        }
        dialog.setCancelText(StringDecoder.decode(""))
        dialog.setTitle(
            Html.fromHtml(
                StringDecoder.decode("")
            )
        )
        dialog.setConfirmText(StringDecoder.decode(""))

        dialog.setOnDialogListener(object : OnDialogListener {
            // Launched for a result so that onActivityResult can re-check the permission when the
            // user comes back.
            override fun onFailure() {
                startActivityForResult(
                    IntentUtils.getLaunchAppDetailsSettingsIntent(requireActivity().packageName),
                    SETTINGS_REQUEST_CODE
                )
            }

            override fun onSuccess() {
            }

            override fun onCancel() {
            }
        })
        dialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs checkPermissionAndPick again whatever the result code; if permission is still
        // missing and a denial was recorded, the settings dialog reappears.
        if (requestCode == SETTINGS_REQUEST_CODE) {
            // 用户从系统设置返回，再次检查权限
            checkPermissionAndPick()
        }
    }

    /**
     * Stores the path that confirm will send and swaps the import area for the preview and delete
     * button, the reverse of resetImage.
     */
    private fun showPreview(path: String) {
        imagePath = path
        ImageLoader.with(requireActivity()).load(imagePath).into(binding.ivPreview)
        binding.ivDelete.visibility = View.VISIBLE
        binding.llImport.visibility = View.GONE
    }

    /**
     * 接收重置事件：刷新会员状态，值为 1 时恢复界面默认状态
     */
    private fun onResetResult(it: Int?) {
        // Runs before the value check, so the confirm button is refreshed even for null or values
        // other than 1.
        updateVipState()
        if (it == 1) {
            // 1. 清空关键词输入框
            binding.etKeyword.setText("")
            // 2. 重置选中的风格索引
            selectedStyleIndex = 0
            // 3. 重置选中的分辨率索引
            selectedResolutionIndex = 0
            // 4. 刷新风格适配器（恢复默认选中态）
            styleAdapter.notifyDataSetChanged()
            // 5. 刷新分辨率适配器（恢复默认选中态）
            resolutionAdapter.notifyDataSetChanged()
            // 6. 显示“导入图片”区域
            binding.llImport.visibility = View.VISIBLE
            // 7. 清空预览图
            binding.ivPreview.setImageResource(0)
            // 8. 隐藏删除按钮
            binding.ivDelete.visibility = View.GONE
            // 9. 清空已导入的图片路径
            imagePath = null
            // 10. 重置滑块进度（恢复默认 75%）
            binding.seekbar.progress = 75
        }
    }

    /**
     * The path is ignored; this event only refreshes the VIP-dependent confirm button.
     */
    private fun onImageChanged(path: String?) {
        updateVipState()
    }
}
