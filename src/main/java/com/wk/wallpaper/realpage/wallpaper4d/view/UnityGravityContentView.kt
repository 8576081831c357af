package com.wk.wallpaper.realpage.wallpaper4d.view

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AlphaAnimation
import com.blankj.utilcode.util.FileUtils
import com.google.gson.Gson
import com.telravik.tool.base.ext.gone
import com.telravik.tool.base.ext.invisible
import com.telravik.tool.base.ext.visible
import com.wk.wallpaper.R
import com.wk.wallpaper.databinding.LayoutUnityControlItemGravityBinding
import java.io.File
import unnamed.CacheDirs
import unnamed.StringDecoder
import unnamed.ThreadUtils2

/**
 * The gravity-scene page of the Unity preview list (adapter_unity_preview_list_item_gravity): as
 * [UnityRelaxContentView] with a background picture only (no sound switch, no second emoji).
 */
class UnityGravityContentView(
    context: Context,
    attributeSet: AttributeSet?,
    defStyleAttr: Int
) : BaseUnityContentView(context, attributeSet, defStyleAttr) {

    constructor(context: Context, attributeSet: AttributeSet) : this(context, attributeSet, 0)

    constructor(context: Context) : this(context, null, 0)

    var binding: LayoutUnityControlItemGravityBinding = LayoutUnityControlItemGravityBinding.bind(
        inflate(context, R.layout.layout_unity_control_item_gravity, this)
    )

    override fun fadeInContent() {
        binding.playerParent.visible()
        binding.playerParent.startAnimation(AlphaAnimation(0f, 1f).apply { duration = 400 })
    }

    override fun pausePlayer() {
        binding.loadingView.visible()
        binding.loadingView.playAnimation()
    }

    override fun resumePlayer() {
        binding.loadingView.invisible()
        if (isPlayerReady()) {
            unityPlayerView?.startScene(unityConfig, sceneName)
        }
    }

    override fun bindData(data: com.xm.interaction.model.Wp3DItemData) {
        super.bindData(data.clone())
        binding.guideImage.visible()
        binding.previewLayout.setOnClickListener { togglePreview() }
    }

    private fun togglePreview() {
        setPreviewState(!isPreviewing())
        onPreviewCallback?.invoke(isPreviewing())
        if (isPreviewing()) {
            binding.previewImage.setImageResource(R.drawable.icon_unity_wp_preview)
            binding.previewText.text = StringDecoder.decode("")
            binding.hideLayout.invisible()
            binding.guideImage.gone()
            binding.titleText.visible()
        } else {
            binding.previewImage.setImageResource(R.drawable.icon_unity_wp_preview_normal)
            binding.previewText.text = StringDecoder.decode("")
            binding.hideLayout.visible()
            binding.guideImage.gone()
            binding.titleText.invisible()
        }
    }

    override fun setBackgroundFile(it: File) {
        itemData?.let { data ->
            ThreadUtils2.runOnBackground {
                val destFile = File(
                    CacheDirs.getDirPath(FileUtils.getFileNameNoExtension(data.asset.url)) +
                        File.separator + System.currentTimeMillis() + StringDecoder.decode("")
                )
                FileUtils.move(it, destFile)
                data.composite_data.config.backgroundPath = FileUtils.getFileName(destFile)
                unityConfig = Gson().toJson(data.composite_data)
                unityPlayerView?.startScene(unityConfig, sceneName)
            }
        }
    }

    override fun setPlayerView(unityPlayerView: UnityPlayerView) {
        super.setPlayerView(unityPlayerView)
        binding.playerParent.invisible()
        binding.playerParent.removeAllViews()
        binding.playerParent.addView(unityPlayerView)
    }
}
