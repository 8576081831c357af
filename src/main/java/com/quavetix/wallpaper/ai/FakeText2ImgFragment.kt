/*
 * Builds a text-to-image input screen: a prompt field, tappable keyword chips, a three-column
 * style grid and a three-column size grid, with a generate button that opens the
 * "/fake/aiResultActivity" route. initView wires adapters over the fragment's own lists, and
 * initData fills those lists from AIViewModel's tags and config LiveData, so the adapters must
 * exist before those observers deliver. The chosen style and size are plain indexes that each
 * adapter compares with its bound position to draw the highlight. On generate, the prompt is
 * checked and the screen either navigates at once or first shows a dialog and an ad, and both ad
 * close and ad failure still navigate. Event bus messages for VIP state and creation success
 * refresh the button label and may reset the form.
 */
package com.quavetix.wallpaper.ai

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.syteza.server.ctseligib.a.R
import com.syteza.server.ctseligib.a.databinding.FakeFragmentText2ImgBinding
import com.blankj.utilcode.util.ToastUtils
import com.telravik.tool.base.ext.setCornerBackground
import com.telravik.tool.base.fragment.AbstractFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.google.base.GridSpaceDecoration
import com.wk.ai.model.AIViewModel
import com.wk.ai.model.bean.AiConfigBean
import com.wk.ai.model.bean.ResolutionBean
import com.wk.ai.model.bean.StyleBean
import com.wk.wallpaper.realpage.dialog.NormalDialog
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.core.XYAdHandler
import unnamed.AdConfig
import unnamed.AdEnabledChecker
import unnamed.AdLoadListener2
import unnamed.Callback2
import unnamed.EventBus2
import unnamed.EventTracker
import unnamed.MmkvStorage

@Route(path = "/fake/text2Img")
class FakeText2ImgFragment : AbstractFragment<FakeFragmentText2ImgBinding>() {
    private val viewModel: AIViewModel by viewModels()
    /**
     * Backing list shared by reference with keywordAdapter, so it is refilled in place (clear then
     * addAll) rather than replaced, or the adapter would keep showing the old list.
     */
    private val keywords: MutableList<String> = ArrayList<String>()
    private var keywordAdapter: BaseQuickAdapter<String, BaseViewHolder>? = null
    /**
     * Shared by reference with sizeAdapter and refilled in place by onConfigLoaded; goToResult
     * reads the entry at sizeIndex.
     */
    private val resolutions: MutableList<ResolutionBean> = ArrayList<ResolutionBean>()
    /**
     * Shared by reference with styleAdapter and refilled in place by onConfigLoaded; goToResult
     * reads type and image resource at styleIndex.
     */
    private val styles: MutableList<StyleBean> = ArrayList<StyleBean>()
    /**
     * Position of the selected size; starts at the first entry and is reset to 0 after a creation
     * event with value 1.
     */
    private var sizeIndex = 0
    /**
     * Position of the selected style; same rules as sizeIndex.
     */
    private var styleIndex = 0
    private var styleAdapter: BaseQuickAdapter<StyleBean, BaseViewHolder>? = null
    private var sizeAdapter: BaseQuickAdapter<ResolutionBean, BaseViewHolder>? = null
    /**
     * Holds the current ad so loadAd can destroy the previous one before starting another, and
     * onDestroyView can destroy it with the view.
     */
    private var adHandler: XYAdHandler? = null


    /**
     * Builds adapters and listeners; onConfigLoaded and onKeywordsLoaded use these adapters with
     * !!, so this must have run before the LiveData values arrive.
     */
    public override fun initView() {
        initKeyword()
        initStyleList()
        initSizeList()
        initTextWatcher()
        // Sets the button label from the ad flag and stored count, and attaches the click handler.
        updateGenerateButton()
    }


    public override fun initData() {
        // Observed with the fragment as lifecycle owner; each new tag list replaces the chips.
        viewModel.tags.observe(this) { keywords: List<String>? ->
            this.onKeywordsLoaded(
                keywords
            )
        }
        viewModel.loadTags()

        viewModel.config.observe(this) { config: AiConfigBean? ->
            this.onConfigLoaded(
                config
            )
        }
        viewModel.loadConfig()

        // Any VIP state change, whatever the payload, only relabels the generate button.
        EventBus2.observeString(
            "KEY_VIP_STATE_CHANGED",
            this
        ) { t: String? -> this.onVipStateChanged(t) }

        // A creation-success event relabels the button and, when its value is 1, clears the form.
        EventBus2.observeInt(
            "EVENT_AI_CREATE_SUCCESS",
            this
        ) { t: Int? -> this.onAiCreateSuccess(t) }
    }

    private fun initKeyword() {
        // 关键词列表
        keywordAdapter =
            object : BaseQuickAdapter<String, BaseViewHolder>(
                R.layout.fake_ai_item_keyword,
                keywords
            ) {
                public override fun convert(helper: BaseViewHolder, item: String) {
                    helper.setText(R.id.tv_keyword, item)
                }
            }
        // 设置关键词点击事件
        keywordAdapter!!.setOnItemClickListener(OnItemClickListener { adapter, view, index ->
            this.onKeywordClick(
                adapter, view, index
            )
        })

        val keywordRecyclerView = binding!!.rvKeyword
        keywordRecyclerView.adapter = keywordAdapter
        // Flexbox with row direction and wrapping lays chips left to right and moves to a new line
        // when one no longer fits, so chips of different widths share rows.
        val layoutManager = FlexboxLayoutManager(requireContext())
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.flexWrap = FlexWrap.WRAP
        keywordRecyclerView.layoutManager = layoutManager
    }


    public override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FakeFragmentText2ImgBinding {
        return FakeFragmentText2ImgBinding.inflate(inflater, container, false)
    }

    private fun initStyleList() {
        styleAdapter =
            object : BaseQuickAdapter<StyleBean, BaseViewHolder>(
                R.layout.fake_ai_item_style,
                styles
            ) {
                public override fun convert(helper: BaseViewHolder, item: StyleBean) {
                    // Keeps a non-zero image resource already on the bean; otherwise maps the type
                    // string to a bundled icon, and any unknown type gets the wash-painting icon.
                    val imageRes = when {
                        item.getImageRes() != 0 -> item.getImageRes()
                        item.getType() == "CONCEPT_ART" -> R.drawable.icon_ai_style_concept_art
                        item.getType() == "WATERCOLOUR" -> R.drawable.icon_ai_style_watercolour
                        item.getType() == "PAPER_CUT_STYLE" -> R.drawable.icon_ai_style_paper_cut_style
                        item.getType() == "ILLUSTRATION" -> R.drawable.icon_ai_style_illustration
                        item.getType() == "OIL_PAINTING" -> R.drawable.icon_ai_style_oil_painting
                        item.getType() == "THICK_PAINT_STYLE" -> R.drawable.icon_ai_style_thick_paint_style
                        item.getType() == "PORTRAITURE" -> R.drawable.icon_ai_style_portraiture
                        item.getType() == "MONSTER_STYLE" -> R.drawable.icon_ai_style_monster_style
                        item.getType() == "REALISTIC_STYLE" -> R.drawable.icon_ai_style_realistic_style
                        item.getType() == "DARK_STYLE" -> R.drawable.icon_ai_style_dark_style
                        item.getType() == "CYBERPUNK" -> R.drawable.icon_ai_style_cyberpunk
                        item.getType() == "JAPANESE_ANIME" -> R.drawable.icon_ai_style_japanese_anime
                        item.getType() == "STYLE_25D" -> R.drawable.icon_ai_style_style_25d
                        item.getType() == "BLACK_WHITE_SKETCH" -> R.drawable.icon_ai_style_black_white_sketch
                        item.getType() == "SCI_FI_STYLE" -> R.drawable.icon_ai_style_sci_fi_style
                        item.getType() == "IMPRESSIONISM" -> R.drawable.icon_ai_style_impressionism
                        item.getType() == "WASH_PAINTING" -> R.drawable.icon_ai_style_wash_painting
                        item.getType() == "GAME_CARTOON_DRAWING" -> R.drawable.icon_ai_style_game_cartoon_drawing
                        else -> R.drawable.icon_ai_style_wash_painting
                    }
                    // The chosen icon is written back to the bean, so goToResult can pass it as
                    // imageRes; a style never bound has whatever value it came with.
                    item.setImageRes(imageRes)
                    helper.setText(R.id.tv_style, item.getDesc())
                    // The item whose position equals styleIndex gets white text on an orange
                    // rounded background and the rest black on grey; a click calls
                    // notifyDataSetChanged so every row redraws with the new index.
                    if (helper.getAdapterPosition() == styleIndex) {
                        helper.setTextColor(
                            R.id.tv_style,
                            Color.parseColor("#ffffff")
                        )
                        setCornerBackground(
                            helper.itemView,
                            "#FE3C03",
                            "36",
                            "36",
                            "36",
                            "36"
                        )
                    } else {
                        helper.setTextColor(
                            R.id.tv_style,
                            Color.parseColor("#000000")
                        )
                        setCornerBackground(
                            helper.itemView,
                            "#F3F3F3",
                            "36",
                            "36",
                            "36",
                            "36"
                        )
                    }
                }
            }
        styleAdapter!!.setOnItemClickListener(OnItemClickListener { adapter, view, index ->
            this.onStyleClick(
                adapter, view, index
            )
        })

        val styleRecyclerView = binding!!.rvStyle
        styleRecyclerView.adapter = styleAdapter
        styleRecyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        // Spacing is given in pixels from dimension resources, matching the grid's span count of
        // 3.
        styleRecyclerView.addItemDecoration(
            GridSpaceDecoration(
                3,
                styleRecyclerView.context.resources.getDimension(R.dimen.base_dp_9).toInt(),
                styleRecyclerView.context.resources.getDimension(R.dimen.base_dp_9).toInt(),
                styleRecyclerView.context.resources.getDimension(R.dimen.base_dp_12).toInt()
            )
        )
    }

    private fun initSizeList() {
        sizeAdapter =
            object : BaseQuickAdapter<ResolutionBean, BaseViewHolder>(
                R.layout.ai_item_size,
                resolutions
            ) {
                public override fun convert(helper: BaseViewHolder, item: ResolutionBean) {
                    // Ratios are tied to position, not to the bean's content: position 0 gets 1.0,
                    // 1 gets 0.75, 2 gets 1.34, and any later position keeps the ratio it already
                    // had. The value is set only when the row is bound.
                    if (helper.getAdapterPosition() == 0) {
                        item.setRatio(1.0f)
                    } else if (helper.getAdapterPosition() == 1) {
                        item.setRatio(0.75f)
                    } else if (helper.getAdapterPosition() == 2) {
                        item.setRatio(1.34f)
                    }
                    helper.setText(R.id.tv_size, item.getDesc())
                    // Same highlight rule as the style grid, but the background goes on the text
                    // view instead of the whole item.
                    if (helper.getAdapterPosition() == sizeIndex) {
                        helper.setTextColor(
                            R.id.tv_size,
                            Color.parseColor("#ffffff")
                        )
                        setCornerBackground(
                            helper.getView<View>(R.id.tv_size),
                            "#FE3C03",
                            "36",
                            "36",
                            "36",
                            "36"
                        )
                    } else {
                        helper.setTextColor(
                            R.id.tv_size,
                            Color.parseColor("#000000")
                        )
                        setCornerBackground(
                            helper.getView<View>(R.id.tv_size),
                            "#F3F3F3",
                            "36",
                            "36",
                            "36",
                            "36"
                        )
                    }
                }
            }
        sizeAdapter!!.setOnItemClickListener(OnItemClickListener { adapter, view, index ->
            this.onSizeClick(
                adapter, view, index
            )
        })

        val sizeRecyclerView = binding!!.rvSize
        sizeRecyclerView.adapter = sizeAdapter
        sizeRecyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        sizeRecyclerView.addItemDecoration(
            GridSpaceDecoration(
                3,
                sizeRecyclerView.context.resources.getDimension(R.dimen.base_dp_8).toInt(),
                sizeRecyclerView.context.resources.getDimension(R.dimen.base_dp_8).toInt(),
                sizeRecyclerView.context.resources.getDimension(R.dimen.base_dp_12).toInt()
            )
        )
    }

    private fun initTextWatcher() {
        // Only afterTextChanged does work; it fires on typing and also on setText from keyword
        // clicks or the reset, keeping the counter in step.
        binding!!.etKeyword.addTextChangedListener(object : TextWatcher {
            public override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            public override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            public override fun afterTextChanged(editable: Editable?) {
                // Shows the raw character count, spaces included, not the trimmed length that
                // generation checks.
                binding!!.tvTextLength.text = binding!!.etKeyword.text.length.toString()
            }
        })
    }

    private fun updateGenerateButton() {
        // With the ad flag on, the label is plain. With it off, a stored count of 0 or less shows
        // the free-trial label and a positive count the plain one, matching onGenerateClick, which
        // asks for an ad only when that count is positive.
        if (AdEnabledChecker.isEnabled()) {
            binding!!.tvConfirm.text = "一键生成"
        } else {
            val first = MmkvStorage.getInt("COUNT_OF_AI_CREATE") > 0
            if (first) {
                binding!!.tvConfirm.text = "一键生成"
            } else {
                binding!!.tvConfirm.text = "一键生成(免费试用1次)"
            }
        }
        // Called again on every VIP or creation event; each call replaces the previous listener,
        // so clicks never double up.
        binding!!.flConfirm.setOnClickListener { view: View? ->
            this.onGenerateClick(
                view
            )
        }
    }


    /**
     * config is dereferenced with !!, so a null value from the LiveData throws. Each list is
     * replaced only when its field is non-null, so a missing list keeps the earlier entries.
     */
    private fun onConfigLoaded(config: AiConfigBean?) {
        if (config!!.getResolutionList() != null) {
            this.resolutions.clear()
            this.resolutions.addAll(config.getResolutionList())
            sizeAdapter!!.notifyDataSetChanged()
        }
        if (config.getStyleList() != null) {
            this.styles.clear()
            this.styles.addAll(config.getStyleList())
            styleAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * A null list throws at the !!; an empty one clears all chips.
     */
    private fun onKeywordsLoaded(keywords: List<String>?) {
        this.keywords.clear()
        this.keywords.addAll(keywords!!)
        keywordAdapter!!.notifyDataSetChanged()
    }

    private fun onVipStateChanged(str: String?) {
        updateGenerateButton()
    }

    @SensorsDataInstrumented
    private fun onGenerateClick(view: View?) {
        EventTracker.trackPageClick("AI创作", "一键生成")
        EventTracker.trackActivityState("AI创作", "文生图_点击生成")
        // Both lists must be non-empty because goToResult indexes them; until config arrives the
        // click shows an error toast instead.
        if (!this.resolutions.isEmpty() && !this.styles.isEmpty()) {
            // Only whitespace counts as empty, so "   " is rejected, while the text sent on is the
            // trimmed form.
            val text = binding!!.etKeyword.text.toString().trim()
            if (text.isEmpty()) {
                ToastUtils.showShort("绘画描述内容不能为空")
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return
            }

            // With ads enabled, generation goes straight to the result; otherwise a positive
            // stored count turns the click into a dialog.
            if (!AdEnabledChecker.isEnabled()) {
                val freeCount = MmkvStorage.getInt("COUNT_OF_AI_CREATE")
                if (freeCount > 0) {
                    // 弹出看广告
                    val dialog =
                        NormalDialog(requireContext(), "")
                    dialog.setCancelText("残忍拒绝")
                    dialog.setTitle("你正在使用高级功能\n需要看广告才能继续生成哦")
                    dialog.setConfirmText("看广告生成")
                    dialog.setOnDialogListener(object : Callback2 {
                        // Only the confirm action starts the ad; cancel and failure leave the
                        // screen as it is.
                        override fun onSuccess() {
                            loadAd(text)
                        }

                        override fun onFailure() {}
                        override fun onCancel() {}
                    })
                    dialog.show()
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    return
                }
            }
            goToResult(text)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        } else {
            ToastUtils.showShort("配置出错，请稍后再试")
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    /**
     * The text is captured by the listener, so the prompt sent after the ad is the one checked at
     * click time, even if the field changes meanwhile.
     */
    private fun loadAd(text: String) {
        // The previous handler is destroyed before being replaced so repeated clicks don't leave
        // several ads loaded.
        if (adHandler != null) {
            adHandler!!.destroy()
        }
        adHandler = XYAdHandler(requireContext(), XYAdRequest("30029"), AdConfig())
        adHandler!!.setAdListener(object : AdLoadListener2() {
            override fun onAdLoaded() {
                // Shown only once loaded; uses the safe call because the handler field may have
                // changed by the time the callback runs.
                adHandler?.show(requireActivity())
            }

            override fun onAdClosed() {
                goToResult(text)
            }

            // A failed ad still navigates, so generation is not blocked when no ad is available.
            override fun onAdFailed(errorInfo: String?) {
                goToResult(text)
            }
        })
        adHandler!!.load()
    }

    /**
     * Reads styleIndex and sizeIndex at call time; ratio is the value set while the size row was
     * bound.
     */
    private fun goToResult(text: String) {
        val styleType = styles[styleIndex].getType()
        val sizeType = this.resolutions[sizeIndex].getType()
        val imageRes = styles[styleIndex].getImageRes()
        ARouter.getInstance().build("/fake/aiResultActivity")
            .withString("text", text)
            .withString("styleType", styleType)
            .withString("sizeType", sizeType)
            .withInt("imageRes", imageRes)
            .withFloat("ratio", this.resolutions[sizeIndex].getRatio())
            .navigation()
    }

    /**
     * Appends the tapped keyword to the trimmed prompt, joined by a full-width comma unless the
     * prompt is empty, then cuts to 90 characters. For example "cat" plus "sea" gives "cat，sea",
     * and an empty field gives just "sea".
     */
    private fun onKeywordClick(adapter: BaseQuickAdapter<*, *>, view: View, index: Int) {
        var text = binding!!.etKeyword.text.toString()
        text = text.trim() + (if (text.trim()
                .isEmpty()) "" else "，") + keywords[index]
        if (text.length > 90) {
            text = text.substring(0, 90)
        }
        binding!!.etKeyword.setText(text)
        // Puts the cursor at the end so further typing continues after the added keyword.
        binding!!.etKeyword.setSelection(text.length)
    }

    private fun onStyleClick(adapter: BaseQuickAdapter<*, *>, view: View, index: Int) {
        styleIndex = index
        styleAdapter!!.notifyDataSetChanged()
    }


    private fun onSizeClick(adapter: BaseQuickAdapter<*, *>, view: View, index: Int) {
        sizeIndex = index
        // The adapter passed in is sizeAdapter, so this redraws the size grid with the new
        // highlight.
        adapter.notifyDataSetChanged()
    }

    private fun onAiCreateSuccess(num: Int?) {
        updateGenerateButton()

        if (num != null) {
            // Only the value 1 clears the prompt and resets both selections to the first entry;
            // other values only relabel the button.
            if (num == 1) {
                // 清空输入框、选项
                binding!!.etKeyword.setText("")
                styleIndex = 0
                sizeIndex = 0
                styleAdapter!!.notifyDataSetChanged()
                sizeAdapter!!.notifyDataSetChanged()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // 页面展示
        EventTracker.trackActivityState("AI创作", "文生图_展示")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The handler is destroyed with the view so a pending ad does not outlive it.
        if (adHandler != null) {
            adHandler!!.destroy()
        }
    }
}
