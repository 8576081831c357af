package com.wk.wallpaper.realpage.local

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telravik.tool.base.activity.AbstractActivity
import com.telravik.tool.base.ext.hide
import com.wk.wallpaper.R
import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wk.wallpaper.databinding.ActivityAlbumBinding
import com.wk.wallpaper.realpage.details.view.VideoPlayView
import java.io.File
import unnamed.EventBus2
import unnamed.ImageLoader
import unnamed.StringDecoder

/**
 * The album picker of route /wallpaper/album: the device's image or video albums (albumType 2 = images),
 * a grid of the chosen album, a preview, and "next": in file mode (selectFile) the chosen file's path is
 * posted to the caller (refused above maxFileSize), else the file goes on to the local-wallpaper page.
 */
@Route(path = "/wallpaper/album")
class AlbumActivity : AbstractActivity<ActivityAlbumBinding>() {

    @Autowired(name = "albumType")
    @JvmField
    var requestType: Int = 1

    @Autowired(name = "selectFile")
    @JvmField
    var requestFlag: Boolean = false

    @Autowired(name = "maxFileSize")
    @JvmField
    var requestValue: Long = Long.MAX_VALUE

    private val viewModel: AlbumViewModel by viewModels()
    internal val albumList = mutableListOf<Map.Entry<String, ArrayList<WallPaperSourceBean.RecordsBean>>>()
    internal lateinit var albumAdapter: BaseQuickAdapter<WallPaperSourceBean.RecordsBean, BaseViewHolder>
    private var selectedRecord: WallPaperSourceBean.RecordsBean? = null
    private var albumIndex = 0
    private var popupView: AlbumPopupView? = null
    private var videoPlayView: VideoPlayView? = null

    override fun inflateBinding(inflater: LayoutInflater) = ActivityAlbumBinding.inflate(inflater)

    override fun initViews() {
        ARouter.getInstance().inject(this)
        binding.ivBack.setOnClickListener { onBackPressed() }
        albumAdapter = object : BaseQuickAdapter<WallPaperSourceBean.RecordsBean, BaseViewHolder>(R.layout.adapter_lazy_location) {
            override fun convert(holder: BaseViewHolder, item: WallPaperSourceBean.RecordsBean) {
                holder.setGone(R.id.ll_video_duration, requestType == 2)
                holder.setImageResource(R.id.iv_select, if (item.isSelected) R.drawable.selfmade_pic_sel else R.drawable.selfmade_pic_unsel)
                holder.getView<View>(R.id.iv_select).setOnClickListener { select(item) }
                ImageLoader.with(this@AlbumActivity).load(item.sourceUrlSmall).into(holder.getView<ImageView>(R.id.iv_item_img))
            }
        }
        binding.recyclerView.layoutManager = GridLayoutManager(this, 4)
        binding.recyclerView.adapter = albumAdapter
        albumAdapter.setOnItemClickListener { _, _, position -> showPreview(albumAdapter.data[position]) }
        binding.tvAlbum.setOnClickListener {
            if (albumList.isEmpty() || popupView?.isShowing == true) return@setOnClickListener
            popupView = AlbumPopupView(this, albumList, AlbumItemSelected(this))
            popupView?.showAsDropDown(binding.rlToolbar)
        }
        binding.tvSelect.setOnClickListener { onNext() }
        binding.tvUpload.setOnClickListener { onNext() }
        binding.tvPreview.setOnClickListener { selectedRecord?.let { showPreview(it) } }
        binding.ivBackPreview.setOnClickListener { closePreview() }
    }

    override fun initData() {
        viewModel.albumList.observe(this) { list ->
            albumList.clear()
            albumList.addAll(list)
            if (list.size > albumIndex) {
                binding.tvAlbum.text = list[albumIndex].key
                albumAdapter.setList(list[albumIndex].value)
            }
            binding.loadingView.hide()
        }
        viewModel.loadData(requestType)
    }

    /** The popup chose the album at [position]. */
    fun selectAlbum(position: Int) {
        albumIndex = position
    }

    private fun select(record: WallPaperSourceBean.RecordsBean) {
        val selected = !record.isSelected
        selectedRecord?.isSelected = false
        record.isSelected = selected
        selectedRecord = if (selected) record else null
        albumAdapter.notifyDataSetChanged()
        binding.ivSelectPreview.setImageResource(if (selected) R.drawable.selfmade_pic_sel else R.drawable.selfmade_pic_unsel)
    }

    private fun onNext() {
        val record = selectedRecord
        if (record == null || !record.isSelected) {
            ToastUtils.showShort(StringDecoder.decode(""))
            return
        }
        if (requestFlag) {
            val file = File(record.sourceUrl)
            if (file.exists()) {
                if (file.length() > requestValue) {
                    ToastUtils.showShort(StringDecoder.decode(""))
                } else {
                    EventBus2.post(StringDecoder.decode(""), record.sourceUrl)
                    finish()
                }
            }
        } else {
            ARouter.getInstance().build(StringDecoder.decode(""))
                .withInt(StringDecoder.decode(""), requestType)
                .withSerializable(StringDecoder.decode(""), record)
                .navigation()
        }
    }

    private fun showPreview(record: WallPaperSourceBean.RecordsBean) {
        binding.clPreview.visibility = View.VISIBLE
        binding.clAlbum.visibility = View.INVISIBLE
        binding.tvTitlePreview.text = record.title
        binding.ivSelectPreview.setImageResource(if (record.isSelected) R.drawable.selfmade_pic_sel else R.drawable.selfmade_pic_unsel)
        binding.ivSelectPreview.setOnClickListener { select(record) }
        if (requestType == 2) {
            binding.ivStatic.visibility = View.VISIBLE
            binding.clDynamic.visibility = View.GONE
            ImageLoader.with(this).load(record.sourceUrl).into(binding.ivStatic)
        } else {
            binding.clDynamic.visibility = View.VISIBLE
            binding.ivStatic.visibility = View.GONE
            binding.ivCoverImage.visibility = View.VISIBLE
            ImageLoader.with(this).load(record.sourceUrlSmall).into(binding.ivCoverImage)
            val player = VideoPlayView(this)
            videoPlayView = player
            binding.viewVideoItemVideoParent.removeAllViews()
            binding.viewVideoItemVideoParent.addView(player)
            player.setLoadCompleteListener { player.show() }
            player.bindRecord(record, 0)
        }
    }

    private fun closePreview() {
        binding.clPreview.visibility = View.GONE
        binding.clAlbum.visibility = View.VISIBLE
        videoPlayView?.releasePlayer()
        videoPlayView = null
    }

    override fun onPause() {
        super.onPause()
        videoPlayView?.releasePlayer()
        videoPlayView = null
    }

    override fun onBackPressed() {
        if (binding.clPreview.visibility == View.VISIBLE) {
            closePreview()
            return
        }
        super.onBackPressed()
    }
}
