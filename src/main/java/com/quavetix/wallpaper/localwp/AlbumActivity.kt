/*
 * Lets the user pick one item from grouped local media shown in a four-column grid, with a
 * full-screen preview that plays video through VideoPlayView, or shows a still image when
 * albumType is 2. AlbumViewModel emits the groups as name-to-records entries, and initData either
 * swaps the grid to the current group or appends newly arrived items to it. One selection is kept
 * in selectedRecord, and both the grid checkbox and the preview toggle clear the old record's flag
 * before setting the new one, then refresh the button states. The shared next listener then either
 * posts the file path over EventBus2 and finishes (fileUploadMode) or routes to /fake/localSet
 * with the record.
 */
package com.quavetix.wallpaper.localwp

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.syteza.server.ctseligib.a.R
import com.syteza.server.ctseligib.a.databinding.ActivityAlbumFakeBinding
import com.blankj.utilcode.util.ToastUtils
import com.telravik.tool.base.activity.AbstractActivity
import com.telravik.tool.base.ext.hide
import com.telravik.tool.base.ext.setShapeBackground
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.base.GridSpaceDecoration
import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wk.wallpaper.realpage.details.view.VideoPlayView
import java.io.File
import kotlin.jvm.JvmField
import unnamed.AccountUtil
import unnamed.ActionTracker
import unnamed.BuildCodeChecks
import unnamed.CenterCrop
import unnamed.DensityUtils2
import unnamed.EventBus2
import unnamed.ImageLoader
import unnamed.ImageOptions
import unnamed.Logger
import unnamed.RoundedCorners
import unnamed.StatusBarHelper

@Route(path = "/fake/album")
class AlbumActivity : AbstractActivity<ActivityAlbumFakeBinding>() {

    private val viewModel: AlbumViewModel by viewModels()
    /**
     * Group name to records, replaced wholesale on every emission and handed to AlbumPopupView as
     * its choices.
     */
    internal var albumGroups = mutableListOf<MutableMap.MutableEntry<String, ArrayList<WallPaperSourceBean.RecordsBean>>>()
    internal lateinit var adapter: BaseQuickAdapter<WallPaperSourceBean.RecordsBean, BaseViewHolder>
    /**
     * At most one record has isSelected true, and it is the one held here; null means nothing is
     * chosen.
     */
    internal var selectedRecord: WallPaperSourceBean.RecordsBean? = null
    private var popupView: AlbumPopupView? = null
    private var videoPlayView: VideoPlayView? = null
    /**
     * Kept so onResume can rebuild the preview after onPause has released the player.
     */
    private var previewRecord: WallPaperSourceBean.RecordsBean? = null
    
    /**
     * When currentGroupIndex differs from this, the next emission replaces the grid; when they
     * match, it only appends. currentGroupIndex is internal, so code outside this class can switch
     * groups.
     */
    private var lastGroupIndex = 0
    internal var currentGroupIndex = 0
    
    /**
     * A value of 2 means still images: no duration badge, a static preview and no VideoPlayView.
     */
    @Autowired
    @JvmField
    var albumType = 1

    @Autowired
    @JvmField
    var fileUploadMode: Boolean = false

    /**
     * Byte limit, checked only in fileUploadMode; the default lets any file length pass.
     */
    @Autowired
    @JvmField
    var maxFileSize: Long = Long.MAX_VALUE

    override fun inflateBinding(inflater: LayoutInflater) = ActivityAlbumFakeBinding.inflate(inflater)

    override fun initViews() {
        // Must run first so the Autowired fields hold the route extras before initRecyclerView and
        // initData read albumType.
        ARouter.getInstance().inject(this)
        StatusBarHelper.setStatusBarLight(this, false)
        if (!BuildCodeChecks.isBuild110712() && AccountUtil.isNatureStyle()) {
            binding.ivBack.setImageResource(R.drawable.ic_sys_back_nature)
            binding.ivBackPreview.setImageResource(R.drawable.ic_sys_back_nature)
        }
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        initRecyclerView()
        initTitleClick()
        
        binding.tvSelect.setOnClickListener(nextClickListener)
        binding.tvPreview.setOnClickListener {
            val record = selectedRecord
            if (record == null) {
                ToastUtils.showShort("请选择素材")
                return@setOnClickListener
            }
            showPreview(record)
        }

        // Nothing is selected yet, so the list buttons start in their unselected look.
        updateNextButton(false)
    }

    private fun initRecyclerView() {
        adapter = object : BaseQuickAdapter<WallPaperSourceBean.RecordsBean, BaseViewHolder>(R.layout.adapter_lazy_location) {
            override fun convert(holder: BaseViewHolder, item: WallPaperSourceBean.RecordsBean) {
                if (albumType == 2) {
                    holder.setGone(R.id.ll_video_duration, true)
                } else {
                    holder.setText(R.id.tv_duration, formatDuration(item.duration))
                }

                holder.setImageResource(R.id.iv_select, if (item.isSelected) R.drawable.fake_selfmade_pic_sel else R.drawable.selfmade_pic_unsel)

                holder.getView<View>(R.id.iv_select).setOnClickListener {
                    // Rejects stale holders, such as a position of -1 while a layout is pending.
                    if (holder.getAdapterPosition() < 0 || holder.getAdapterPosition() >= this.data.size) return@setOnClickListener

                    val record = this.data.get(holder.getAdapterPosition())
                    val isSelected = !record.isSelected
                    
                    // Clearing the previous record first keeps the single selection. Tapping the
                    // selected item again: isSelected is computed as false, the record is cleared
                    // and set false, and selectedRecord becomes null.
                    selectedRecord?.isSelected = false

                    record.isSelected = isSelected
                    selectedRecord = if (isSelected) {
                        record
                    } else {
                        null
                    }

                    // A full refresh is needed because the previously selected row can be anywhere
                    // in the grid.
                    notifyDataSetChanged()
                    updateNextButton(selectedRecord?.isSelected == true)
                }
                ImageLoader
                    .with(this@AlbumActivity)
                    .load(item.sourceUrlSmall)
                    .error(R.mipmap.ic_launcher)
                    .applyOptions(ImageOptions().transform(CenterCrop(), RoundedCorners(DensityUtils2.dp2px(16f))))
                    .into(holder.getView<ImageView>(R.id.iv_item_img))
            }
        }

        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(this@AlbumActivity, 4)
            val space = context.resources.getDimension(R.dimen.base_dp_4).toInt()
            val edge = context.resources.getDimension(R.dimen.base_dp_6).toInt()
            val space2 = context.resources.getDimension(R.dimen.base_dp_12).toInt()
            addItemDecoration(GridSpaceDecoration(4, space, edge, space2))
            adapter = this@AlbumActivity.adapter
        }

        // A tap on the cell only opens the preview; selection changes only through the checkbox.
        adapter.setOnItemClickListener { _, _, position ->
            showPreview(adapter.data[position])
        }
    }

    private fun initTitleClick() {
        binding.tvAlbum.setOnClickListener {
            // The popup needs groups to list, and the isShowing check stops a second popup from
            // stacking on the first.
            if (albumGroups.isEmpty()) return@setOnClickListener
            if (popupView?.isShowing == true) return@setOnClickListener

            popupView = AlbumPopupView(this, albumGroups, AlbumActivityInitPopupClosure1x1(this))
            popupView?.showAsDropDown(binding.rlToolbar)
        }
    }

    override fun initData() {
        viewModel.data.observe(this) { list ->
            list ?: return@observe
            // Example: with currentGroupIndex 1 and lastGroupIndex 0, the title becomes group 1's
            // key, the grid is replaced by its records and lastGroupIndex becomes 1, so later
            // emissions take the append branch.
            if (currentGroupIndex != lastGroupIndex) {
                if (list.size > currentGroupIndex) {
                    binding.tvAlbum.text = list[currentGroupIndex].key
                    adapter.setList(list[currentGroupIndex].value)
                }
                albumGroups.clear()
                albumGroups.addAll(list)
                lastGroupIndex = currentGroupIndex
            } else {
                // same group: append only the items the adapter does not hold yet
                if (list.size > currentGroupIndex) {
                    val newList = list[currentGroupIndex].value
                    // With 20 items shown and 32 in the group, indices 20 to 31 are added; equal
                    // sizes add nothing.
                    val subList = newList.subList(adapter.data.size, newList.size)
                    adapter.addData(subList)
                }
                albumGroups.clear()
                albumGroups.addAll(list)
            }
            binding.ivLoading.hide()
            binding.ivLoading.hide()
        }

        // The observer is registered before loading starts, so the first emission is received.
        viewModel.loadData(albumType)
    }

    /**
     * Shared by tvSelect and tvUpload; it is the view that was clicked.
     */
    private var nextClickListener: View.OnClickListener = View.OnClickListener {

        if (selectedRecord == null) {
            ToastUtils.showShort("请选择素材")
        }
        if (it == binding.tvUpload) {
            val text = binding.tvUpload.getText()
            // The label is written by updateUploadButton, so its unselected text stops the action
            // here.
            if (text.contains("请选择照片")) {
                ToastUtils.showShort("请选择素材")
                return@OnClickListener
            }
        }
        selectedRecord?.let { record ->
            if (!record.isSelected) {
                ToastUtils.showShort("请选择素材")
            } else {
                // In this mode sourceUrl is read as a local path; if no file exists there, the
                // click does nothing.
                if (fileUploadMode) {
                    val file = File(record.sourceUrl)
                    if (file.exists()) {
                        if (file.length() > maxFileSize) {
                            // Integer division, so a limit of 5242880 bytes shows as 5.
                            ToastUtils.showShort("图片超过${maxFileSize/1024/1024}M无法上传")
                        } else {
                            // Posted under the key "filePath", then the screen closes.
                            EventBus2.post("filePath", record.sourceUrl)
                            finish()
                        }
                    }
                } else {
                    ARouter.getInstance()
                        .build("/fake/localSet")
                        .withInt("albumType", albumType)
                        .withSerializable("entity", record)
                        .navigation()
                }
            }
        }
    }

    private fun showPreview(entity: WallPaperSourceBean.RecordsBean) {
        // The player is created lazily and only for video types, and it is reused across previews
        // until it is released.
        if (videoPlayView == null && albumType != 2) videoPlayView = VideoPlayView(this)
        previewRecord = entity
        binding.clPreview.setVisibility(View.VISIBLE)
        binding.clList.setVisibility(View.INVISIBLE)
        binding.tvTitlePreview.text = entity?.title
        updateUploadButton(entity.isSelected)
        // Listeners are rebound on each call so they act on the entity now being previewed.
        binding.ivBackPreview.setOnClickListener {
            binding.clPreview.setVisibility(View.GONE)
            binding.clList.setVisibility(View.VISIBLE)
            videoPlayView?.releasePlayer()
            videoPlayView = null
        }
        binding.ivSelectPreview.setOnClickListener {
            val isSelected = entity.isSelected
            // Same toggle as the grid: selecting this entity unselects any other, and toggling it
            // again clears selectedRecord.
            selectedRecord?.isSelected = false
            entity.isSelected = !isSelected
            selectedRecord = if (entity.isSelected) {
                entity
            } else {
                null
            }
            updateUploadButton(entity.isSelected)
            updateNextButton(selectedRecord?.isSelected == true)
            // Keeps the grid checkboxes in step with a change made in the preview.
            adapter.notifyDataSetChanged()
        }

        binding.tvUpload.setOnClickListener(nextClickListener)

        loadMedia(entity)
    }

    fun loadMedia(entity: WallPaperSourceBean.RecordsBean) {
        // albumType 2 previews a still image, other types a video with its cover
        if (albumType == 2) {
            binding.ivStatic.setVisibility(View.VISIBLE)
            binding.clDynamic.setVisibility(View.GONE)
            ImageLoader
                .with(this@AlbumActivity)
                .load(entity.sourceUrl)
                .placeholder(R.drawable.bg_detail_loading)
                .error(R.drawable.bg_detail_loading)
                .into(binding.ivStatic)
        } else {
            binding.clDynamic.setVisibility(View.VISIBLE)
            binding.ivStatic.setVisibility(View.GONE)
            binding.ivCoverImage.setVisibility(View.VISIBLE)
            ImageLoader
                .with(this@AlbumActivity)
                .load(entity.sourceUrlSmall)
                .placeholder(R.drawable.bg_detail_loading)
                .error(R.drawable.bg_detail_loading)
                .into(binding.ivCoverImage)
        }
        // Listener wiring: the cover hides once rendering starts or buffering ends; the loading
        // view shows on buffering or audio start and hides on video start, error or buffering end.
        videoPlayView?.let {
            it.setOnVideoStateListener(object : VideoPlayView.VideoStateListener {
                override fun onRenderingStart(consumeTime: Int) {
                    Logger.log("zxm", "onRenderingStart")
                    binding.ivCoverImage.setVisibility(View.GONE)
                }

                override fun onBufferingStart(consumeTime: Int) {
                    binding.loadingView.setVisibility(View.VISIBLE)
                }

                override fun onHidden() {
                    Logger.log("zxm", "onUserPause")
                }

                override fun onVideoStart(consumeTime: Int) {
                    Logger.log("zxm", "onVideoDecodeStart")
                    binding.loadingView.setVisibility(View.GONE)
                }

                override fun onShown() {
                    Logger.log("zxm", "onUserResume")
                }

                override fun onError(errCode: Int, errMsg: String) {
                    Logger.log("zxm", "onError : code = $errCode")
                    // Sends the error message and code joined by a colon.
                    ActionTracker.report(errMsg + ":" + errCode)
                    binding.loadingView.setVisibility(View.GONE)
                }

                override fun onBufferingEnd(consumeTime: Int) {
                    binding.ivCoverImage.setVisibility(View.GONE)
                    binding.loadingView.setVisibility(View.GONE)
                }

                override fun onAudioStart(consumeTime: Int) {
                    Logger.log("zxm", "onOpenInput")
                    binding.loadingView.setVisibility(View.VISIBLE)
                }
            })
            val parent = binding.viewVideoItemVideoParent
            // Clearing the container makes the player its only child, even when the same view is
            // added again.
            parent.removeAllViews()
            parent.addView(it)
            // The player shows only once loading completes.
            it.setLoadCompleteListener {
                it.show()
            }
            it.bindRecord(entity, 0)
        }
    }

    /**
     * Drives the preview's upload button and check icon; its label is what nextClickListener
     * tests.
     */
    private fun updateUploadButton(isSelected: Boolean) {
        if (isSelected) {
            binding.tvUpload.setShapeBackground("#BF4444", "16", "16", "16", "16")
            binding.tvUpload.setTextColor(Color.parseColor("#ffffff"))
            binding.ivSelectPreview.setImageResource(R.drawable.fake_selfmade_pic_sel)
            binding.tvUpload.setText("下一步")
        } else {
            binding.tvUpload.setTextColor(Color.parseColor("#000000"))
            binding.tvUpload.setShapeBackground("#DBE0EA", "16", "16", "16", "16")
            binding.ivSelectPreview.setImageResource(R.drawable.fake_selfmade_preview_unsel)
            binding.tvUpload.setText("请选择照片")
        }
    }

    /**
     * Same two looks for the list screen's preview and select buttons; internal so code outside
     * this class can call it.
     */
    internal fun updateNextButton(enabled: Boolean) {
        if (enabled) {
            binding.tvPreview.setTextColor(Color.parseColor("#000000"))
            binding.tvSelect.setTextColor(Color.parseColor("#ffffff"))
            binding.tvSelect.text = "下一步"
            binding.tvSelect.setShapeBackground("#BF4444", "16", "16", "16", "16")
        } else {
            binding.tvPreview.setTextColor(Color.parseColor("#4d000000"))
            binding.tvSelect.setTextColor(Color.parseColor("#000000"))
            binding.tvSelect.setShapeBackground("#DBE0EA", "16", "16", "16", "16")
            binding.tvSelect.text = "请选择照片"
        }
    }

    /**
     * Turns milliseconds into mm:ss, or hh:mm:ss from one hour up, padding single digits. Example:
     * 3725000 ms gives 3725 s, that is 1 h 2 m 5 s, so "01:02:05"; 65000 ms gives "01:05".
     */
    private fun formatDuration(duration: Long): String {
        val totalSeconds = duration.toInt() / 1000
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60

        return if (hours > 0) {
            "${if (hours < 10) "0$hours" else hours}:${if (minutes < 10) "0$minutes" else minutes}:${if (seconds < 10) "0$seconds" else seconds}"
        } else {
            "${if (minutes < 10) "0$minutes" else minutes}:${if (seconds < 10) "0$seconds" else seconds}"
        }
    }

    override fun onPause() {
        super.onPause()
        // The player is freed whenever the screen leaves the foreground; onResume creates it again
        // if the preview is still open.
        videoPlayView?.releasePlayer()
        videoPlayView = null
    }

    override fun onResume() {
        super.onResume()
        // Rebuilding through showPreview makes a new player and rebinds the listeners to the same
        // record.
        previewRecord?.let {
            if (binding.clPreview.getVisibility() == View.VISIBLE) {
                showPreview(it)
            }
        }
    }

    override fun onBackPressed() {
        // Back closes an open preview first, releasing the player, and leaves the screen only from
        // the list.
        if (binding.clPreview.getVisibility() == View.VISIBLE) {
            binding.clPreview.setVisibility(View.GONE)
            binding.clList.setVisibility(View.VISIBLE)
            videoPlayView?.releasePlayer()
            videoPlayView = null
            return
        }
        super.onBackPressed()
    }
}
