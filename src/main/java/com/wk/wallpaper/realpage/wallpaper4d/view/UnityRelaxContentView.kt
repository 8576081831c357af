/*
 * Hosts an embedded player view and its controls for one wallpaper item, and keeps the item's
 * scene configuration in step with what the user picks. bindData hands a copy of the item to the
 * base class and wires the preview and audio buttons. The three file setters move a chosen image
 * into a cache folder on a background thread, record its file name in the item's config, and
 * serialize composite_data with Gson into unityConfig. Each change then restarts the scene with
 * startScene. Config edits and unityConfig writes are locked on the view itself, and startScene is
 * skipped while no player view has been set.
 */
package com.wk.wallpaper.realpage.wallpaper4d.view

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import com.blankj.utilcode.util.FileUtils
import com.telravik.tool.base.ext.gone
import com.telravik.tool.base.ext.invisible
import com.telravik.tool.base.ext.visible
import com.google.gson.Gson
import com.wk.wallpaper.R
import com.wk.wallpaper.databinding.LayoutUnityControlItemBinding
import com.xm.interaction.model.Wp3DItemData
import java.io.File
import unnamed.CacheDirs
import unnamed.Logger
import unnamed.StringDecoder
import unnamed.ThreadUtils2

class UnityRelaxContentView(
    context: Context,
    attributeSet: AttributeSet?,
    defStyleAttr: Int
) : BaseUnityContentView(context, attributeSet, defStyleAttr) {

    constructor(context: Context, attributeSet: AttributeSet) : this(context, attributeSet, 0)

    constructor(context: Context) : this(context, null, 0)

    /**
     * Inflates the layout with this view as its root and binds to it, so every control below lives
     * inside this view.
     */
    var binding: LayoutUnityControlItemBinding = LayoutUnityControlItemBinding.bind(
        inflate(context, R.layout.layout_unity_control_item, this)
    )

    companion object {
        // Flips openAudio, updates the speaker icon to match, and pushes the new config to the
        // player. Does nothing while no item is bound.
        private fun toggleAudio(view: UnityRelaxContentView) {
            view.itemData?.let {
                // Locks on the same monitor as the apply functions that run on background threads,
                // so a flag change and its serialization cannot interleave with an image update.
                synchronized(view) {
                    it.composite_data.config.openAudio = !it.composite_data.config.openAudio
                    view.binding.ivVoice.setImageResource(
                        if (it.composite_data.config.openAudio) {
                            R.drawable.selfmade_pic_sel
                        } else {
                            R.drawable.selfmade_pic_unsel
                        }
                    )
                    // 更新Unity配置
                    view.unityConfig = Gson().toJson(it.composite_data)
                }
                // Runs outside the lock and reads whatever unityConfig holds at that moment.
                view.unityPlayerView?.startScene(view.unityConfig, view.sceneName)
            }
        }

        // Builds the target path from a cache folder named after the asset URL's file name without
        // its extension, plus the current time in milliseconds and a decoded suffix. For example,
        // a URL ending in cat.zip gives the folder for "cat" and a file named <millis> followed by
        // the suffix.
        private fun applyIdleImage(data: Wp3DItemData, it: File, view: UnityRelaxContentView) {
            val destPath = CacheDirs.getDirPath(
                FileUtils.getFileNameNoExtension(data.asset.url)
            ) + File.separator + System.currentTimeMillis() + StringDecoder.decode("")
            val destFile = File(destPath)
            FileUtils.move(it, destFile)
            synchronized(view) {
                // Only the bare file name is stored in the config, not the full path.
                data.composite_data.config.idleImagePath = FileUtils.getFileName(destFile)
                view.unityConfig = Gson().toJson(data.composite_data)
            }
            view.unityPlayerView?.startScene(view.unityConfig, view.sceneName)
        }

        // Same steps as the idle image, but the name is written to dragImagePath.
        private fun applyDragImage(data: Wp3DItemData, it: File, view: UnityRelaxContentView) {
            val destPath = CacheDirs.getDirPath(
                FileUtils.getFileNameNoExtension(data.asset.url)
            ) + File.separator + System.currentTimeMillis() + StringDecoder.decode("")
            val destFile = File(destPath)
            FileUtils.move(it, destFile)
            synchronized(view) {
                data.composite_data.config.dragImagePath = FileUtils.getFileName(destFile)
                view.unityConfig = Gson().toJson(data.composite_data)
            }
            view.unityPlayerView?.startScene(view.unityConfig, view.sceneName)
        }

        // Same steps as the other images, but the name goes to backgroundPath, and the move result
        // and destination path are logged.
        private fun applyBackgroundImage(data: Wp3DItemData, it: File, view: UnityRelaxContentView) {
            val destPath = CacheDirs.getDirPath(
                FileUtils.getFileNameNoExtension(data.asset.url)
            ) + File.separator + System.currentTimeMillis() + StringDecoder.decode("")
            val destFile = File(destPath)
            val move = FileUtils.move(it, destFile)
            Logger.log(
                view.TAG,
                StringDecoder.decode("") + move +
                    StringDecoder.decode("") + destFile.absolutePath
            )
            synchronized(view) {
                data.composite_data.config.backgroundPath = FileUtils.getFileName(destFile)
                view.unityConfig = Gson().toJson(data.composite_data)
            }
            view.unityPlayerView?.startScene(view.unityConfig, view.sceneName)
        }

        // Flips the preview state first, then reports the new state to onPreviewCallback, then
        // restyles the controls.
        private fun togglePreview(view: UnityRelaxContentView) {
            view.setPreviewState(!view.isPreviewing())
            view.onPreviewCallback?.invoke(view.isPreviewing())

            // This is read after the flip, so the true branch means preview mode has just been
            // entered.
            if (view.isPreviewing()) {
                view.binding.ivPreview.setImageResource(R.drawable.icon_unity_wp_preview)
                view.binding.tvPreview.text = StringDecoder.decode("")
                view.binding.hideLayout.invisible() // 隐藏控制区域
                view.binding.ivGuide.gone() // 隐藏引导图标
                view.binding.tvTitlePreview.visible() // 显示预览标题
            } else {
                view.binding.ivPreview.setImageResource(R.drawable.icon_unity_wp_preview_normal)
                view.binding.tvPreview.text = StringDecoder.decode("")
                view.binding.hideLayout.visible() // 显示控制区域
                view.binding.ivGuide.gone()
                view.binding.tvTitlePreview.invisible()
            }
        }
    }


    /**
     * Makes the player container visible, then fades it from fully transparent to opaque over 400
     * ms.
     */
    override fun fadeInContent() {
        // 显示Unity播放器
        binding.playerParent.visible()

        // 创建从完全透明到完全不透明的动画
        val fadeIn = AlphaAnimation(0f, 1f).apply {
            duration = 400

            // 设置动画监听器
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationRepeat(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {}
            })
        }

        // 执行动画
        binding.playerParent.startAnimation(fadeIn)
    }

    /**
     * Only shows and starts the loading animation. The player itself is not touched here.
     */
    override fun pausePlayer() {
        binding.loadingView.visible()
        binding.loadingView.playAnimation()
    }

    /**
     * Hides the loading view, and restarts the scene only when isPlayerReady reports true.
     */
    override fun resumePlayer() {
        binding.loadingView.invisible()
        if (isPlayerReady()) {
            unityPlayerView?.startScene(unityConfig, sceneName)
        }
    }

    override fun bindData(data: Wp3DItemData) {
        // The base class receives a clone, so the caller's object is not passed to it. The audio
        // icon below is still read from the original data.
        super.bindData(data.clone())
        binding.ivGuide.visible()
        binding.llPreview.setOnClickListener { togglePreview(this) }
        binding.ivVoice.setImageResource(
            if (data.composite_data.config.openAudio) {
                R.drawable.selfmade_pic_sel
            } else {
                R.drawable.selfmade_pic_unsel
            }
        )
        binding.ivVoice.setOnClickListener { toggleAudio(this) }
    }

    override fun setBackgroundFile(it: File) {
        // The bound item is captured when this is called. If nothing is bound, the file is
        // ignored; otherwise the move and restart run off the calling thread.
        itemData?.let { data ->
            ThreadUtils2.runOnBackground {
                applyBackgroundImage(data, it, this)
            }
        }
    }

    override fun setEmojiFile1(it: File) {
        itemData?.let { data ->
            ThreadUtils2.runOnBackground {
                applyIdleImage(data, it, this)
            }
        }
    }

    override fun setEmojiFile2(it: File) {
        itemData?.let { data ->
            ThreadUtils2.runOnBackground {
                applyDragImage(data, it, this)
            }
        }
    }

    /**
     * Keeps the container invisible until fadeInContent runs, and replaces any previous child with
     * the given player view.
     */
    override fun setPlayerView(unityPlayerView: UnityPlayerView) {
        super.setPlayerView(unityPlayerView)
        binding.playerParent.invisible()
        Logger.log(TAG, StringDecoder.decode(""))
        binding.playerParent.removeAllViews()
        binding.playerParent.addView(unityPlayerView)
    }
}
