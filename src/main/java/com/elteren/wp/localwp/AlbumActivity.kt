/*
 * Shows local albums in a four-column grid and lets the user pick at most one item, then hands it
 * on. The view model's albums LiveData feeds onEntriesLoaded, which fills the grid for the current
 * tab and keeps every album for the title popup. The grid's select icons and the preview pane's
 * select button share one selection, held in selectedItem and mirrored in each bean's isSelected
 * flag. A preview pane replaces the list, and a video player is built for it unless albumType is
 * 2. The confirm action either posts the file path on the "filePath" event bus and finishes, when
 * selectFile is set, or routes to the set screen.
 */
package com.elteren.wp.localwp

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.base.BaseActivity
import com.google.base.GridSpaceDecoration
import com.google.base.VideoPlayView
import com.google.base.data.WallPaperSourceBean
import com.jeremyliao.liveeventbus.LiveEventBus
import com.elteren.wp.R
import com.elteren.wp.databinding.ActivityAlbumFakeBinding
import java.io.File
import kotlin.jvm.JvmField

@Route(path = "/iglobalroutepathconsts/fakealbum")
class AlbumActivity : BaseActivity<ActivityAlbumFakeBinding>() {

    /**
     * Filled from the "albumType" extra; the value 2 hides duration badges, skips creating the
     * video player and shows the full-size source as a static image.
     */
    @Autowired
    @JvmField
    var albumType: Int = 1

    @Autowired
    @JvmField
    var selectFile: Boolean = false

    /**
     * Compared in bytes against File.length; the default means no file is ever rejected for size.
     */
    @Autowired
    @JvmField
    var maxFileSize: Long = Long.MAX_VALUE

    /**
     * Index of the album shown; onEntriesLoaded only applies it when the loaded list has that many
     * albums.
     */
    internal var tabIndex = 0
    /**
     * Last loaded albums: each key is the title shown in tvAlbum and each value is that album's
     * items. The popup receives this same list object.
     */
    internal var entries: MutableList<MutableMap.MutableEntry<String, ArrayList<WallPaperSourceBean.RecordsBean>>> =
        mutableListOf()
    /**
     * When non-null, this bean is expected to have isSelected set; both toggle paths clear the old
     * bean before choosing a new one, so at most one item is marked.
     */
    internal var selectedItem: WallPaperSourceBean.RecordsBean? = null
    private var videoView: VideoPlayView? = null
    /**
     * Kept so onResume can rebuild the preview after onPause has released the player.
     */
    private var previewItem: WallPaperSourceBean.RecordsBean? = null
    internal lateinit var adapter: BaseQuickAdapter<WallPaperSourceBean.RecordsBean, BaseViewHolder>
    private val viewModel: AlbumViewModel by viewModels()
    private var popupView: AlbumPopupView? = null

    /**
     * Attached to both tvSelect and tvUpload, so onUploadClick checks which view fired.
     */
    private val clickListener = View.OnClickListener { view ->
        onUploadClick(view)
    }

    override fun observeData() {

        viewModel.albums.observe(this) { data: List<MutableMap.MutableEntry<String, ArrayList<WallPaperSourceBean.RecordsBean>>> ->
            onEntriesLoaded(data)
        }
        viewModel.loadData(albumType)
    }

    override fun initView() {
        BarUtils.setStatusBarLightMode(this, false)
        binding.ivBack.setOnClickListener { view ->
            onBackClick(
                view
            )
        }
        setupRecyclerView()
        bindTitleClick()
        binding.tvSelect.setOnClickListener(clickListener);
        binding.tvPreview.setOnClickListener { view ->
            onNextClick(
                view
            )
        }
        updateNextButton(false)
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onNextClick(view: View) {
        val item = selectedItem
        if (item == null) {
            ToastUtils.showShort("请选择素材")
        } else {
            showPreview(item)
        }
    }

    private fun onItemClick(
        adapter: BaseQuickAdapter<*, *>, view: View, position: Int
    ) {
        // Reads the activity's adapter field rather than the parameter; both refer to the same
        // grid adapter.
        val item = this.adapter.data[position]
        showPreview(item)
    }

    internal fun updateNextButton(isSelected: Boolean) {
        if (isSelected) {
            binding.tvSelect.text = "下一步"
        } else {
            binding.tvSelect.text = "请选择素材"
        }
    }

    /**
     * With tabIndex 0 and two albums, the first album's key becomes the title and its items fill
     * the grid. Empty data leaves the grid as it was but still empties entries.
     */
    private fun onEntriesLoaded(data: List<MutableMap.MutableEntry<String, ArrayList<WallPaperSourceBean.RecordsBean>>>) {
        if (data.size > tabIndex) {
            binding.tvAlbum.text = data[tabIndex].key
            adapter.setList(data[tabIndex].value)
        }

        entries.clear()
        entries.addAll(data)
    }

    private fun bindTitleClick() {
        binding.tvAlbum.setOnClickListener(Shared(this))
    }

    private fun onTitleClick(view: View) {
        // Without loaded albums there is nothing to list, and a popup that is already open is not
        // opened a second time.
        if (entries.isEmpty()) return

        if (popupView?.isShowing == true) return

        popupView = AlbumPopupView(this, entries, AlbumActivityInitPopupClosure1x1(this))
        popupView?.showAsDropDown(binding.rlToolbar)
    }

    private fun setupRecyclerView() {
        adapter = object :
            BaseQuickAdapter<WallPaperSourceBean.RecordsBean, BaseViewHolder>(R.layout.adapter_lazy_location) {
            override fun convert(holder: BaseViewHolder, item: WallPaperSourceBean.RecordsBean) {
                if (albumType == 2) {
                    holder.setGone(R.id.ll_video_duration, true);
                }else{
                    holder.setText(R.id.tv_duration, formatDuration(item.duration))
                }


                holder.setImageResource(
                    R.id.iv_select,
                    if (item.isSelected) R.drawable.fake_selfmade_pic_sel else R.drawable.selfmade_pic_unsel
                )
                // The select icon has its own listener, so tapping it toggles selection, while a
                // tap elsewhere on the cell opens the preview through the item click listener.
                val groupCall: View = holder.getView(R.id.iv_select)
                groupCall.setOnClickListener { v -> onItemSelect(holder, v) }

                val view = holder.getView<ImageView>(R.id.iv_item_img)
                Glide.with(this@AlbumActivity).load(item.sourceUrlSmall)
                    .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(16f))))
                    .into(view)
            }

            // Toggles the tapped bean. If A is selected and B is tapped, A is cleared and B
            // becomes selectedItem. If A is tapped again, it ends up unselected and selectedItem
            // becomes null.
            private fun onItemSelect(holder: BaseViewHolder, v: View) {
                val currentBean = this@AlbumActivity.adapter.data[holder.adapterPosition]
                val wasSelected = !currentBean.isSelected
                selectedItem?.apply { isSelected = false }
                currentBean.isSelected = wasSelected
                val newSelectedItem = if (wasSelected) currentBean else null

                selectedItem = newSelectedItem
                // A full refresh is needed because the previously selected row's icon changes too,
                // not only the tapped row.
                this@AlbumActivity.adapter.notifyDataSetChanged()
                updateNextButton(newSelectedItem?.isSelected == true)
            }

            // Converts milliseconds to zero-padded text. 3,725,000 ms gives 3725 s, which is 1 h,
            // 2 min and 5 s, so "01:02:05". 65,000 ms has no hours and gives "01:05".
            private fun formatDuration(timeMs: Long): String {
                var totalSeconds = timeMs.toInt() / 1000

                val hours = totalSeconds / 3600
                totalSeconds %= 3600
                val minutes = totalSeconds / 60
                val seconds = totalSeconds % 60

                return if (hours > 0) {
                    (if (hours < 10) "0$hours" else "$hours") + ":" +
                            (if (minutes < 10) "0$minutes" else "$minutes") + ":" +
                            (if (seconds < 10) "0$seconds" else "$seconds")
                } else {
                    (if (minutes < 10) "0$minutes" else "$minutes") + ":" +
                            (if (seconds < 10) "0$seconds" else "$seconds")
                }

            }
        }

        binding.recyclerView.apply {
            // The span count of 4 matches the first argument of the spacing decoration below.
            layoutManager = GridLayoutManager(this@AlbumActivity, 4)
            addItemDecoration(
                GridSpaceDecoration(
                    4,
                    SizeUtils.dp2px(4f),
                    SizeUtils.dp2px(6f),
                    SizeUtils.dp2px(12f)
                )
            )
            adapter = this@AlbumActivity.adapter
        }

        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(
                adapter, view, position
            )
        }
    }

    /**
     * Swaps the list for the preview pane. Its click listeners are set again on each call, so they
     * act on the bean passed in most recently.
     */
    private fun showPreview(bean: WallPaperSourceBean.RecordsBean) {
        // A player already present is reused. Album type 2 never gets one, so loadPreview skips
        // the video path for it.
        if (videoView == null && albumType != 2)
            videoView = VideoPlayView(this@AlbumActivity)
        previewItem = bean
        binding.clPreview.visibility = View.VISIBLE
        binding.clList.visibility = View.INVISIBLE
        binding.tvTitlePreview.text = bean.title
        updateSelectState(bean.isSelected)
        binding.ivBackPreview.setOnClickListener {
            binding.clPreview.visibility = View.GONE
            binding.clList.visibility = View.VISIBLE
            videoView?.release()
            videoView = null
        }
        // Uses the same toggle rule as the grid's select icon, so selecting here also clears any
        // item selected in the grid.
        binding.ivSelectPreview.setOnClickListener {
            val wasSelected = !bean.isSelected
            selectedItem?.apply { isSelected = false }
            bean.isSelected = wasSelected
            val newSelectedItem = if (wasSelected) bean else null

            selectedItem = newSelectedItem
            updateSelectState(bean.isSelected)
            updateNextButton(newSelectedItem?.isSelected == true)
            // Keeps the grid icons in step for when the user returns to the list.
            adapter.notifyDataSetChanged()

        }

        binding.tvUpload.setOnClickListener(clickListener)

        loadPreview(bean)
    }


    /**
     * Shared handler for the grid's confirm label and the preview's upload label. It stops when
     * nothing is selected, when the upload label still shows the unselected text, or when the bean
     * is no longer marked.
     */
    private fun onUploadClick(view: View) {
        val bean = selectedItem
        if (bean == null) {
            ToastUtils.showShort("请选择素材")
        }
        if (view == binding.tvUpload && binding.tvUpload.text.contains("请选择素材")) {
            ToastUtils.showShort("请选择素材");
            return
        }
        if (bean == null) return
        if (!bean.isSelected) {
            ToastUtils.showShort("请选择素材");
            return
        }

        // In file-pick mode the source URL is treated as a local path. If the file is missing,
        // nothing is posted and the activity stays open.
        if (selectFile) {
            val file = File(bean.sourceUrl)
            if (file.exists()) {
                if (file.length() > maxFileSize) {
                    // The limit is shown in whole megabytes: a maxFileSize of 10,485,760 shows 10.
                    ToastUtils.showShort("图片超过${maxFileSize / 1024 / 1024}M无法上传")
                } else {
                    LiveEventBus.get<String>("filePath").post(bean.sourceUrl)
                    finish()
                }
            }
            return
        }
        // Without selectFile, the chosen bean and the album type go on to the set screen, and this
        // screen stays in the back stack.
        ARouter.getInstance().build("/iglobalroutepathconsts/fake_local_set")
            .withInt("albumType", albumType)
            .withSerializable(
                "entity",
                bean
            )
            .navigation()
    }

    /**
     * A nested class, so it can call the private onTitleClick of the activity it holds.
     */
    private class Shared(private val activity: AlbumActivity) : View.OnClickListener {
        override fun onClick(view: View) {
            activity.onTitleClick(view)
        }
    }


    /**
     * Drives both the preview's select icon and the upload label, whose text onUploadClick
     * inspects.
     */
    private fun updateSelectState(isSelect: Boolean) {
        if (isSelect) {
            binding.ivSelectPreview.setImageResource(R.drawable.fake_selfmade_preview_sel)
            var color = Color.parseColor("#000000")
            binding.tvUpload.text = "下一步"
        } else {
            binding.ivSelectPreview.setImageResource(R.drawable.fake_selfmade_preview_unsel)
            binding.tvUpload.text = "请选择素材"
        }
    }

    /**
     * While the preview is visible, back closes it and releases the player instead of leaving the
     * activity.
     */
    override fun onBackPressed() {
        if (binding.clPreview.visibility == View.VISIBLE) {
            binding.clPreview.visibility = View.GONE
            binding.clList.visibility = View.VISIBLE
            videoView?.release()
            videoView = null
        } else
            super.onBackPressed()
    }

    /**
     * The player is released whenever the activity pauses, even if the preview stays visible.
     */
    override fun onPause() {
        super.onPause()
        videoView?.release()
        videoView = null
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the player and reloads the item that was on screen before the pause.
        if (previewItem != null && binding.clPreview.visibility == View.VISIBLE)
            showPreview(previewItem!!)
    }


    override fun inflateBinding(inflater: LayoutInflater): ActivityAlbumFakeBinding {
        return ActivityAlbumFakeBinding.inflate(inflater)
    }

    /**
     * 加载预览资源（图片静态、视频动态）
     */
    fun loadPreview(entity: WallPaperSourceBean.RecordsBean) {
        // Static albums show the full source image. Other albums show the small image as a cover
        // until the video's first frame or the end of buffering hides it.
        if (albumType == 2) {
            binding.ivStatic.visibility = View.VISIBLE
            binding.clDynamic.visibility = View.GONE

            Glide.with(this)
                .load(entity.getSourceUrl())
                .placeholder(R.drawable.bg_detail_loading)
                .error(R.drawable.bg_detail_loading)
                .into(binding.ivStatic)
        } else {
            binding.clDynamic.visibility = View.VISIBLE
            binding.ivStatic.visibility = View.GONE
            binding.ivCoverImage.visibility = View.VISIBLE
            Glide.with(this).load(entity.getSourceUrlSmall())
                .placeholder(R.drawable.bg_detail_loading)
                .error(R.drawable.bg_detail_loading)
                .into(binding.ivCoverImage)
        }

        // Runs only when showPreview created a player, which never happens for album type 2.
        videoView?.let { video ->
            video.setOnVideoStateListener(object : VideoPlayView.VideoStateListener {
                override fun onBufferingStart(videoIndex: Int) {
                    binding.loadingView.visibility = View.VISIBLE
                }

                override fun onBufferingEnd(videoIndex: Int) {
                    binding.ivCoverImage.visibility = View.GONE
                    binding.loadingView.visibility = View.GONE
                }

                override fun onFirstFrame(videoIndex: Int) {
                    LogUtils.e("AlbumVideo", "onRenderingStart")
                    binding.ivCoverImage.visibility = View.GONE
                }

                override fun onAudioRenderingStart(videoIndex: Int) {
                    LogUtils.e("AlbumVideo", "onOpenInput")
                    binding.loadingView.visibility = View.VISIBLE
                }

                override fun onVideoRenderingStart(videoIndex: Int) {
                    LogUtils.e("AlbumVideo", "onVideoDecodeStart")
                    binding.loadingView.visibility = View.GONE
                }

                override fun onLocked() {
                    LogUtils.e("AlbumVideo", "onUserPause")
                }

                override fun onUnlocked() {
                    LogUtils.e("AlbumVideo", "onUserResume")
                }

                override fun onError(videoIndex: Int, errMsg: String) {
                    LogUtils.e("AlbumVideo", "onError : code = $videoIndex")
                    ToastUtils.showShort("$errMsg:$videoIndex")
                    binding.loadingView.visibility = View.GONE
                }
            })

            // The container is emptied first so only the current player is attached.
            binding.videoItemParent.removeAllViews()
            binding.videoItemParent.addView(video)

            // Playback is unlocked only after loading completes; play starts the entry at index 0.
            video.setLoadCompleteListener {
                startPlayback(video)
            }
            video.play(entity, 0)
        }
    }

    /**
     * Playback proceeds only once the player is unlocked, and this is called only from the
     * load-complete listener.
     */
    private fun startPlayback(video: VideoPlayView) {
        video.unlockPlayback()
    }
}
