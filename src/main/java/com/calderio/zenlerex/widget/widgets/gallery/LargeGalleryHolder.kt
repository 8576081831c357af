/*
 * Renders the large gallery widget off screen and hands it back as a bitmap inside RemoteViews.
 * loadRemoteViews inflates the layout, parses the JSON into a GalleryConfig and calls the private
 * bindConfig. That method sets the font state, picks the image to show and queues three bitmap
 * loads. When the batch finishes, BindCallback fills the background, frame, image and text views
 * and then fires RemoteUpdateCallback, which captures the view for the caller's callback. The
 * image shown rotates over time through frameCounters, which every instance shares and which is
 * keyed by the widget id stored in the public bindConfig.
 */
package com.calderio.zenlerex.widget.widgets.gallery

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.PaintDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews
import android.widget.TextView
import com.calderio.zenlerex.widget.widgets.data.WidgetImageLoader
import com.calderio.zenlerex.widget.provider.WidgetConfig
import com.calderio.zenlerex.widget.widgets.WidgetViewHolder
import com.calderio.zenlerex.widget.widgets.gallery.data.GalleryConfig
import com.wk.theme.R
import unnamed.BitmapUtils
import unnamed.DisplayUtils
import unnamed.FontLoader
import unnamed.JsonParser
import unnamed.TriConsumer
import unnamed.ValueCallback2
import unnamed.ValueProvider
import unnamed.ViewInflater
import unnamed.ViewParams
import unnamed.WidgetImageBatchLoader
import java.util.concurrent.TimeUnit

open class LargeGalleryHolder(
    context: Context,
    str: String
) : WidgetViewHolder(context, str) {

    val cornerRadius: Int = context.resources.getDimensionPixelSize(R.dimen.cf_wallpaper_widget_radius)
    private val widthDp: Float = 338f
    private val heightDp: Float = 354f
    private val defaultPaddingDp: Float = 20f
    private val textScaleBase: Float = 30f
    var fontScale: Float = 0f
    var currentImageKey: String = ""
    private var imageKeys: Array<String> = emptyArray()
    var typeface: Typeface = Typeface.DEFAULT
    // White with zero alpha
    var fontColor: Int = 0xFFFFFF
    /**
     * Set by the public bindConfig. Until then it is null, and every holder with a null id shares
     * a single rotation entry in frameCounters.
     */
    private var widgetId: Int? = null

    companion object {
        // Image rotation state per widget id
        private val frameCounters = mutableMapOf<Int?, RefreshInfo>()
    }

    init {
        val desc = "${javaClass.simpleName},str=$str"
    }

    private fun bindConfig(
        config: GalleryConfig?,
        view: View,
        callback: ValueProvider<Any?>?
    ) {
        // A null config stops here, so no images load and the callback passed in is never invoked.
        val currentConfig = config ?: return
        fontColor = currentConfig.getFontColor()
        typeface = FontLoader.loadTypeface(context, currentConfig.getFontFamilyPath()) ?: Typeface.DEFAULT
        fontScale = currentConfig.getTextSize().toFloat()
        // Must run before the loaders are built, because the third loader uses currentImageKey.
        // With no images the key keeps its previous value, which is "" on a fresh holder.
        selectImageKey(currentConfig)
        val imageLoaders = mutableListOf<WidgetImageLoader>()
        // The background and the gallery image load at the large widget size with rounded corners;
        // the frame image loads without them. The bind methods later look up bitmaps by these same
        // strings.
        imageLoaders.add(WidgetImageLoader(currentConfig.getBackgroundImage(), getBigWidgetWidth(), getBigWidgetHeight(), cornerRadius, true))
        imageLoaders.add(WidgetImageLoader(currentConfig.getBorderImage(), getBigWidgetWidth(), getBigWidgetHeight()))
        imageLoaders.add(WidgetImageLoader(currentImageKey, getBigWidgetWidth(), getBigWidgetHeight(), cornerRadius, true))
        WidgetImageBatchLoader.loadAll(context, imageLoaders, BindCallback(view, currentConfig, callback))
    }

    // Moves to the next image only once the configured interval has elapsed
    private fun nextFrameIndex(config: GalleryConfig): Int {
        // The first call for an id starts its entry at the current time with index 0.
        var frameInfo = frameCounters[widgetId]
        if (frameInfo == null) {
            frameInfo = RefreshInfo(System.currentTimeMillis(), 0)
            frameCounters[widgetId] = frameInfo
        }
        // The interval is in seconds; e.g. 5 becomes 5000 ms. Only after that much time has passed
        // since the last refresh does the index advance and the clock reset.
        if (frameInfo.isExpired(TimeUnit.SECONDS.toMillis(config.getInterval().toLong()))) {
            frameInfo.setFreshTime(System.currentTimeMillis())
            frameInfo.nextIndex(config.getImages().size)
            return frameInfo.getIndex()
        }
        return frameInfo.getIndex()
    }

    override fun getLayoutId(): Int = R.layout.cf_wallpaper_gallery_large

    open fun getBigWidgetHeight(): Int {
        return context.resources.getDimensionPixelOffset(R.dimen.cf_wallpaper_common_big_widget_height)
    }

    open fun getBigWidgetWidth(): Int {
        return context.resources.getDimensionPixelOffset(R.dimen.cf_wallpaper_common_big_widget_width)
    }

    open fun getTextScaleBase(): Float = textScaleBase

    open fun getHeightDp(): Float = heightDp

    open fun getWidthDp(): Float = widthDp

    /**
     * A non-empty background path wins: its bitmap is shown (null if the map lacks it) and any
     * drawable is cleared. Otherwise the view gets a rounded drawable in bgColor and no bitmap.
     */
    open fun bindBackground(view: View, config: GalleryConfig, bitmaps: Map<String, Bitmap>) {
        val imageView = view.findViewById<ImageView>(R.id.iv_bg) ?: return
        if (!TextUtils.isEmpty(config.getBackgroundImage())) {
            imageView.setImageBitmap(bitmaps[config.getBackgroundImage()])
            imageView.background = null
            return
        }
        val background = PaintDrawable(config.getBgColor())
        background.setCornerRadius(cornerRadius.toFloat())
        imageView.background = background
        imageView.setImageBitmap(null)
    }

    fun bindImage(view: View, bitmaps: Map<String, Bitmap>) {
        val imageView = view.findViewById<ImageView>(R.id.imageView) ?: return
        imageView.setImageBitmap(bitmaps[currentImageKey])
    }

    override fun bindConfig(config: WidgetConfig, callback: TriConsumer<Int, Long, RemoteViews?>) {
        // Stored before delegating, so anything the base call leads to reads this widget's
        // rotation entry.
        widgetId = config.appWidgetId
        super.bindConfig(config, callback)
    }

    fun bindFrame(view: View, bitmaps: Map<String, Bitmap>, config: GalleryConfig) {
        val imageView = view.findViewById<ImageView>(R.id.iv_frame) ?: return
        imageView.setImageBitmap(bitmaps[config.getBorderImage()])
    }

    open fun bindText(view: View, config: GalleryConfig) {
        val textView = view.findViewById<TextView>(R.id.textView) ?: return
        textView.text = config.getText()
        textView.typeface = typeface
        textView.setTextColor(fontColor)
        // The size is textScaleBase times (fontScale + 1), clamped to 1..50 sp. A text size of 0
        // gives 30 sp, 1 gives 60 clamped to 50, and -1 gives 0 raised to 1.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, clampScale(getTextScaleBase() * (fontScale + 1f)))
        // Offsets are fractions of the design size in dp; e.g. a horizontal offset of 0.5 gives
        // 0.5 * 338 = 169 dp, which is converted to pixels and then halved below.
        val translationX = DisplayUtils.dp2px(textView.context, (config.getTextPositionHOffset() * getWidthDp()).toFloat())
        val translationY = DisplayUtils.dp2px(textView.context, (config.getTextPositionVOffset() * getHeightDp()).toFloat())
        textView.translationX = translationX / 2f
        textView.translationY = translationY / 2f
    }

    open fun selectImageKey(config: GalleryConfig) {
        if (config.getImages().isNotEmpty()) {
            imageKeys = config.getImages().toTypedArray<String>()
            val nextIndex = nextFrameIndex(config)
            // The modulo keeps the stored index in range: index 7 with 3 images selects
            // imageKeys[1].
            currentImageKey = imageKeys[nextIndex % imageKeys.size]
        }
    }

    override fun loadRemoteViews(str: String, callback: TriConsumer<Int, Long, RemoteViews?>) {
        val view = ViewInflater.inflate(context, ViewParams(getLayoutId()))
        bindConfig(JsonParser.INSTANCE.fromJsonTrimmedAs(str, GalleryConfig::class.java), view, RemoteUpdateCallback(view, callback))
    }

    fun clampScale(value: Float): Float {
        if (value < 1.0f) return 1.0f
        if (value > 50.0f) return 50.0f
        return value
    }

    /**
     * Binds every view in a fixed order and only then calls the callback, so the capture that
     * follows sees the finished layout.
     */
    inner class BindCallback(
        private val view: View,
        private val config: GalleryConfig,
        private val callback: ValueProvider<Any?>?
    ) : ValueCallback2<Map<String, Bitmap>> {
        override fun invoke(bitmaps: Map<String, Bitmap>) {
            bindBackground(view, config, bitmaps)
            bindFrame(view, bitmaps, config)
            bindImage(view, bitmaps)
            bindText(view, config)
            callback?.invoke()
        }
    }

    inner class RemoteUpdateCallback(
        private val view: View,
        private val callback: TriConsumer<Int, Long, RemoteViews?>
    ) : ValueProvider<Any?> {
        override fun invoke() {
            updateWidget()
        }

        private fun updateWidget() {
            val remoteViews = RemoteViews(context.packageName, R.layout.cf_wallpaper_common_widget_bitmap_container)
            // Captures the bound view at the large widget size with rounded corners. If the
            // capture returns null, the RemoteViews is sent without a bitmap.
            BitmapUtils.INSTANCE.captureView(getBigWidgetWidth(), getBigWidgetHeight(), view, cornerRadius)?.let {
                remoteViews.setImageViewBitmap(R.id.iv_widget, it)
            }
            callback.invoke(R.id.widget_root, 60000L, remoteViews)
        }
    }
}
