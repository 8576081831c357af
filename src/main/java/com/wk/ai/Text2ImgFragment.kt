/*
 * Hosts the text-to-image form: a prompt editor, tappable keyword chips, a three-column grid of
 * styles and a three-column grid of resolutions. initViews builds the adapters and the text
 * watcher and wires the confirm button. observeData then fills the shared backing lists from
 * AIViewModel live data. The selected style and resolution are kept as adapter positions in
 * styleIndex and resolutionIndex. Each selection redraws its whole list. On confirm, the prompt
 * and the selected items' type, image resource and ratio are passed as ARouter extras. Event-bus
 * messages refresh the VIP/quota look of the button and can reset the form.
 */
package com.wk.ai

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.telravik.tool.base.ext.hide
import com.telravik.tool.base.ext.setBackgroundShape
import com.telravik.tool.base.fragment.AbstractFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.base.GridSpaceDecoration
import com.wk.ai.databinding.FragmentText2ImgBinding
import com.wk.ai.model.AIViewModel
import com.wk.ai.model.bean.ResolutionBean
import com.wk.ai.model.bean.StyleBean
import unnamed.AdEnabledChecker
import unnamed.EventBus2
import unnamed.EventTracker
import unnamed.MmkvStorage
import unnamed.Navigator
import unnamed.StringDecoder
import unnamed.WallpaperConfig

class Text2ImgFragment : AbstractFragment<FragmentText2ImgBinding>() {
    private val viewModel by viewModels<AIViewModel>()
    /**
     * Backing lists are owned by the fragment and passed by reference to the adapters, so they are
     * cleared and refilled in place and then notified rather than replaced.
     */
    private val styles = mutableListOf<StyleBean>()
    private val resolutions = mutableListOf<ResolutionBean>()
    private val keywords = mutableListOf<String>()
    /**
     * Position of the highlighted style in styles. It is read by convert to draw the selection and
     * by the confirm click to pick styles[styleIndex], and reset to 0 on a clear event.
     */
    internal var styleIndex = 0
    internal var resolutionIndex = 0

    private lateinit var resolutionAdapter: BaseQuickAdapter<ResolutionBean, BaseViewHolder>
    private lateinit var styleAdapter: BaseQuickAdapter<StyleBean, BaseViewHolder>
    private lateinit var keywordAdapter: BaseQuickAdapter<String, BaseViewHolder>

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentText2ImgBinding {
        return FragmentText2ImgBinding.inflate(inflater, container, false)
    }

    /**
     * The adapters are lateinit, so these observers expect initViews to have created them before
     * any value is delivered.
     */
    override fun observeData() {
        viewModel.tags.observe(this) { tags ->
            keywords.clear()
            keywords.addAll(tags)
            keywordAdapter.notifyDataSetChanged()
        }
        viewModel.loadTags()

        viewModel.config.observe(this) {
            // Each list is replaced only when the config carries it; a null resolutionList or
            // styleList leaves the current items and selection untouched.
            it.resolutionList?.let { list ->
                resolutions.clear()
                resolutions.addAll(it.resolutionList)
                resolutionAdapter.notifyDataSetChanged()
            }
            it.styleList?.let { list ->
                styles.clear()
                styles.addAll(it.styleList)
                styleAdapter.notifyDataSetChanged()
            }
        }
        viewModel.loadConfig()
        // Both subscriptions route to updateVipState, so the confirm button's state is recomputed
        // whenever either event fires while this fragment is observing.
        EventBus2.observe(StringDecoder.decode(""), this, ::onStateChanged)
        EventBus2.observeEvent(StringDecoder.decode(""), this, ::onClearEvent)
    }

    override fun onResume() {
        super.onResume()
        EventTracker.trackActivityState(
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
    }

    private fun initKeyword() {
        keywordAdapter = Text2ImgFragmentInitKeywordClosure(R.layout.ai_item_keyword, keywords)
        // Tapping a chip appends its text to the trimmed prompt, with a separator only when the
        // prompt is non-empty. The result is cut to its first 90 characters, so with an
        // 85-character prompt only the first few characters of separator plus chip survive. The
        // cursor is then moved to the end.
        keywordAdapter.setOnItemClickListener { adapter, view, position ->
            val input = binding.etKeyword.text.toString().trim()
            val inputLength = input.length
            var keyword = input + (if (inputLength == 0) "" else StringDecoder.decode("")) + keywords[position]
            if (keyword.length > 90) keyword = keyword.substring(0, 90)
            binding.etKeyword.setText(keyword)
            binding.etKeyword.setSelection(keyword.length)
        }
        binding.rvKeyword.adapter = keywordAdapter

        val flexboxLayoutManager = FlexboxLayoutManager(requireContext())
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        // Row direction with wrapping lets chips of different widths flow onto as many lines as
        // needed.
        binding.rvKeyword.layoutManager = flexboxLayoutManager
    }

    private fun initStyleList() {
        styleAdapter = object : BaseQuickAdapter<StyleBean, BaseViewHolder>(R.layout.ai_item_style, styles) {
            // When the item has no image yet (imageRes == 0), an icon is chosen by matching
            // item.type, with the wash-painting icon as fallback. The chosen resource is stored
            // back on the item, so the confirm click can send it as an extra.
            override fun convert(holder: BaseViewHolder, item: StyleBean) {
                holder.setText(R.id.tv_style, item.desc)
                val imageRes = if (item.imageRes != 0) item.imageRes else {
                    when (item.type) {
                        StringDecoder.decode("") -> R.drawable.icon_ai_style_concept_art
                        StringDecoder.decode("") -> R.drawable.icon_ai_style_watercolour
                        StringDecoder.decode("") -> R.drawable.icon_ai_style_paper_cut_style
                        StringDecoder.decode("") -> R.drawable.icon_ai_style_illustration
                        StringDecoder.decode("") -> R.drawable.icon_ai_style_oil_painting
                        StringDecoder.decode("") -> R.drawable.icon_ai_style_thick_paint_style
                        StringDecoder.decode("") -> R.drawable.icon_ai_style_portraiture
                        StringDecoder.decode("") -> R.drawable.icon_ai_style_monster_style
                        StringDecoder.decode("") -> R.drawable.icon_ai_style_realistic_style
                        StringDecoder.decode("") -> R.drawable.icon_ai_style_dark_style
                        StringDecoder.decode("") -> R.drawable.icon_ai_style_cyberpunk
                        StringDecoder.decode("") -> R.drawable.icon_ai_style_japanese_anime
                        StringDecoder.decode("") -> R.drawable.icon_ai_style_style_25d
                        StringDecoder.decode("") -> R.drawable.icon_ai_style_black_white_sketch
                        StringDecoder.decode("") -> R.drawable.icon_ai_style_sci_fi_style
                        StringDecoder.decode("") -> R.drawable.icon_ai_style_impressionism
                        StringDecoder.decode("") -> R.drawable.icon_ai_style_wash_painting
                        StringDecoder.decode("") -> R.drawable.icon_ai_style_game_cartoon_drawing
                        else -> R.drawable.icon_ai_style_wash_painting
                    }
                }
                item.imageRes = imageRes
                holder.setImageResource(R.id.iv_style, imageRes)
                // Selection is drawn by comparing the bound position with styleIndex, so changing
                // the index needs a full notifyDataSetChanged to clear the old highlight.
                if (holder.adapterPosition == styleIndex) {
                    holder.setTextColor(R.id.tv_style, Color.parseColor(StringDecoder.decode("")))
                    holder.setVisible(R.id.view_selected, true)
                } else {
                    holder.setTextColor(R.id.tv_style, Color.parseColor(StringDecoder.decode("")))
                    holder.setVisible(R.id.view_selected, false)
                }
            }
        }.apply {
            // Only the index changes here; the full refresh redraws both the previously selected
            // and newly selected cells.
            setOnItemClickListener { adapter, view, position ->
                styleIndex = position
                styleAdapter.notifyDataSetChanged()
            }
        }
        binding.rvStyle.adapter = styleAdapter
        binding.rvStyle.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvStyle.addItemDecoration(
            GridSpaceDecoration(
                3,
                binding.rvStyle.context.resources.getDimension(R.dimen.base_dp_8).toInt(),
                binding.rvStyle.context.resources.getDimension(R.dimen.base_dp_8).toInt(),
                binding.rvStyle.context.resources.getDimension(R.dimen.base_dp_12).toInt()
            )
        )
    }

    private fun initResolutionList() {
        resolutionAdapter =
            object : BaseQuickAdapter<ResolutionBean, BaseViewHolder>(R.layout.ai_item_size, resolutions) {
                // The aspect ratio is set from the bound position: position 0 gets 1, 1 gets 0.75,
                // 2 gets 1.34. Items at other positions keep whatever ratio they already carry,
                // and an item gets its ratio only once it has been bound.
                override fun convert(holder: BaseViewHolder, item: ResolutionBean) {
                    when {
                        holder.adapterPosition == 0 -> item.ratio = 1f
                        holder.adapterPosition == 1 -> item.ratio = 0.75f
                        holder.adapterPosition == 2 -> item.ratio = 1.34f
                    }

                    holder.setText(R.id.tv_size, item.desc)
                    // The highlighted cell gets a different text colour and background shape, both
                    // built from the decoded parameters; other cells get the normal pair.
                    if (holder.adapterPosition == resolutionIndex) {
                        holder.setTextColor(R.id.tv_size, Color.parseColor(StringDecoder.decode("")))
                        holder.getView<View>(R.id.tv_size).setBackgroundShape(
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                        )
                    } else {
                        holder.setTextColor(R.id.tv_size, Color.parseColor(StringDecoder.decode("")))
                        holder.getView<View>(R.id.tv_size).setBackgroundShape(
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                        )
                    }
                }
            }.apply {
                setOnItemClickListener { adapter, view, position ->
                    resolutionIndex = position
                    resolutionAdapter.notifyDataSetChanged()
                }
            }
        binding.rvSize.adapter = resolutionAdapter
        binding.rvSize.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvSize.addItemDecoration(
            GridSpaceDecoration(
                3,
                binding.rvSize.context.resources.getDimension(R.dimen.base_dp_8).toInt(),
                binding.rvSize.context.resources.getDimension(R.dimen.base_dp_8).toInt(),
                binding.rvSize.context.resources.getDimension(R.dimen.base_dp_12).toInt()
            )
        )
    }

    /**
     * Only afterTextChanged does work, showing the editor's current character count in
     * tvTextLength after each edit, including edits made by chip taps and the clear event.
     */
    private fun bindTextWatcher() {
        binding.etKeyword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.tvTextLength.text = binding.etKeyword.text.length.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // do nothing
            }
        })
    }

    private fun onStateChanged(success: String?) {
        updateVipState()
    }

    /**
     * An action of 1 additionally empties the prompt and moves both selections back to the first
     * item, refreshing both grids so the highlight follows.
     */
    private fun onClearEvent(action: Int?) {
        updateVipState()
        if (action == 1) {
            binding.etKeyword.setText("")
            styleIndex = 0
            resolutionIndex = 0
            styleAdapter.notifyDataSetChanged()
            resolutionAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Three states are distinguished. A VIP hides the mark and shows the button without an icon. A
     * non-VIP with a stored remainder above 0 hides the mark and shows the VIP icon. Otherwise the
     * mark is shown and the icon removed. Each colour comes from its own decoded string.
     */
    private fun updateVipState() {
        if (AdEnabledChecker.isVip()) {
            binding.tvMark.hide()
            binding.tvConfirm.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            binding.tvConfirm.setTextColor(Color.parseColor(StringDecoder.decode("")))
        } else {
            val remainder = MmkvStorage.getInt(StringDecoder.decode(""))
            if (remainder > 0) {
                binding.tvMark.hide()
                binding.tvConfirm.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_ai_vip, 0, 0, 0)
                binding.tvConfirm.setTextColor(Color.parseColor(StringDecoder.decode("")))
            } else {
                binding.tvMark.isVisible = true
                binding.tvConfirm.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                binding.tvConfirm.setTextColor(Color.parseColor(StringDecoder.decode("")))
            }
        }
        // The listener is set again on every call, and each new listener replaces the previous one
        // on flConfirm.
        binding.flConfirm.setOnClickListener {
            EventTracker.trackPageClick(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            EventTracker.trackActivityState(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            // Both lists must be loaded before indexing into them; otherwise a toast is shown and
            // nothing is sent.
            if (resolutions.isEmpty() || styles.isEmpty()) {
                ToastUtils.showShort(StringDecoder.decode(""))
                return@setOnClickListener
            }
            val input = binding.etKeyword.text.toString().trim()
            if (input.isEmpty()) {
                ToastUtils.showShort(StringDecoder.decode(""))
                return@setOnClickListener
            }
            // For a non-VIP whose stored remainder is above 0, the click opens a navigation target
            // built from the brand share text and stops there. A non-VIP with no remainder, and
            // any VIP, goes on to the ARouter route below.
            if (!AdEnabledChecker.isVip()) {
                val remainder = MmkvStorage.getInt(StringDecoder.decode(""))
                if (remainder > 0) {
                    val shareText = WallpaperConfig.instance.buildBrandShareText(StringDecoder.decode(""), null)
                    Navigator.navigate(requireContext(), shareText, true)
                    return@setOnClickListener
                }
            }
            // The selected style and resolution are read through the current indices, so their
            // type, memoized imageRes and position-assigned ratio are the values sent with the
            // prompt.
            ARouter.getInstance().build(StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), input)
                .withString(StringDecoder.decode(""), styles[styleIndex].type)
                .withString(StringDecoder.decode(""), resolutions[resolutionIndex].type)
                .withInt(StringDecoder.decode(""), styles[styleIndex].imageRes)
                .withFloat(StringDecoder.decode(""), resolutions[resolutionIndex].ratio)
                .navigation()
        }
    }

    /**
     * Adapters are built before updateVipState, and the lateinit adapters must exist before the
     * data observers fire.
     */
    override fun initViews() {
        initKeyword()
        initStyleList()
        initResolutionList()
        bindTextWatcher()
        updateVipState()
    }

    @JvmField
    var viewCache: MutableMap<Int, View> = LinkedHashMap()
    /**
     * A view is looked up once per id and then served from the map. A null root view or an unknown
     * id returns null and caches nothing.
     */
    fun findCachedView(id: Int): View? {
        return viewCache[id] ?: view?.findViewById<View>(id)?.also { viewCache[id] = it }
    }
    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * The cache is emptied when the view is destroyed, so a recreated view hierarchy is not served
     * views from the old one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
