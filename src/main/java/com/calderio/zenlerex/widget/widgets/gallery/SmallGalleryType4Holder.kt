/*
 * Renders the type-4 small gallery widget, two photos side by side, off screen and returns it as a
 * bitmap inside RemoteViews. loadRemoteViews inflates the layout and parses the JSON into a
 * GalleryConfig. The private bindConfig stores the config's photo items in items and queues loads
 * for two backgrounds, the frame and every photo. BindCallback then binds the background, the
 * frame and the first two photos before firing RemoteUpdateCallback, which captures the view and
 * passes it to the caller's callback.
 */
package com.calderio.zenlerex.widget.widgets.gallery

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.PaintDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews
import com.calderio.zenlerex.widget.widgets.data.WidgetImageLoader
import com.calderio.zenlerex.widget.widgets.WidgetViewHolder
import com.calderio.zenlerex.widget.widgets.data.PhotoItem
import com.calderio.zenlerex.widget.widgets.gallery.data.GalleryConfig
import com.wk.theme.R
import unnamed.BitmapUtils
import unnamed.JsonParser
import unnamed.TriConsumer
import unnamed.ValueCallback2
import unnamed.ValueProvider
import unnamed.ViewInflater
import unnamed.ViewParams
import unnamed.WidgetImageBatchLoader

open class SmallGalleryType4Holder(
    context: Context,
    str: String
) : WidgetViewHolder(context, str) {

    val cornerRadius: Int = context.resources.getDimensionPixelSize(R.dimen.cf_wallpaper_widget_radius)
    /**
     * Replaced from the config on each bind with a non-null config, and read by bindItemImages
     * once the loads finish.
     */
    open var items: List<PhotoItem> = mutableListOf()

    private fun bindConfig(
        config: GalleryConfig?,
        view: View,
        callback: ValueProvider<Any?>
    ) {
        // A null config stops here: nothing loads and the callback never runs.
        val currentConfig = config ?: return
        items = currentConfig.getPhotoItemList()
        val imageLoaders = mutableListOf<WidgetImageLoader>()
        imageLoaders.add(WidgetImageLoader(currentConfig.getBackgroundImage(), getLittleWidgetHeight(), getLittleWidgetWidth(), cornerRadius, true))
        imageLoaders.add(WidgetImageLoader(currentConfig.getBackgroundImage2(), getLittleWidgetHeight(), getLittleWidgetWidth(), cornerRadius, true))
        imageLoaders.add(WidgetImageLoader(currentConfig.getBorderImage(), getLittleWidgetHeight(), getLittleWidgetWidth()))
        addItemImages(imageLoaders, items)
        WidgetImageBatchLoader.loadAll(context, imageLoaders, BindCallback(view, currentConfig, callback))
    }

    open fun getLittleWidgetWidth(): Int {
        return context.resources.getDimensionPixelOffset(R.dimen.cf_wallpaper_common_little_widget_width)
    }

    open fun getLittleWidgetHeight(): Int {
        return context.resources.getDimensionPixelOffset(R.dimen.cf_wallpaper_common_little_widget_height)
    }

    /**
     * A non-empty background path shows its bitmap and clears the drawable. An empty one falls
     * back to a rounded bgColor drawable with no bitmap.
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

    open fun addItemImages(
        imageLoaders: MutableList<WidgetImageLoader>,
        photoItems: List<PhotoItem>
    ) {
        // Every item is queued, though bindItemImages shows at most the first two. Each one loads
        // at half the little widget height with rounded corners.
        for (photoItem in photoItems) {
            imageLoaders.add(WidgetImageLoader(photoItem.getPhotoPath(), getLittleWidgetHeight() / 2, getLittleWidgetWidth(), cornerRadius, true))
        }
    }

    /**
     * Item 0 goes to the left view and item 1 to the right. With one item only the left view is
     * set, and with none both views keep what the layout gave them.
     */
    open fun bindItemImages(view: View, bitmaps: Map<String, Bitmap>) {
        if (items.isNotEmpty()) {
            val imageView = view.findViewById<ImageView>(R.id.imageViewLeft)
            if (imageView != null) {
                imageView.setImageBitmap(bitmaps[items[0].getPhotoPath()])
            }
        }
        if (items.size > 1) {
            val imageView2 = view.findViewById<ImageView>(R.id.imageViewRight)
            if (imageView2 != null) {
                imageView2.setImageBitmap(bitmaps[items[1].getPhotoPath()])
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.cf_wallpaper_gallery_small_type4

    fun bindFrame(view: View, bitmaps: Map<String, Bitmap>, config: GalleryConfig) {
        val imageView = view.findViewById<ImageView>(R.id.iv_frame) ?: return
        imageView.setImageBitmap(bitmaps[config.getBorderImage()])
    }

    override fun loadRemoteViews(str: String, callback: TriConsumer<Int, Long, RemoteViews?>) {
        val view = ViewInflater.inflate(context, ViewParams(getLayoutId()))
        bindConfig(JsonParser.INSTANCE.fromJsonTrimmedAs(str, GalleryConfig::class.java), view, RemoteUpdateCallback(view, callback))
    }

    inner class BindCallback(
        private val view: View,
        private val config: GalleryConfig,
        private val callback: ValueProvider<Any?>
    ) : ValueCallback2<Map<String, Bitmap>> {
        /**
         * The callback comes last, so the capture sees every bound view.
         */
        override fun invoke(bitmaps: Map<String, Bitmap>) {
            bindBackground(view, config, bitmaps)
            bindFrame(view, bitmaps, config)
            bindItemImages(view, bitmaps)
            callback.invoke()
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
            // The capture result is passed on even when it is null. The callback then receives the
            // root id, 86400000L and the views.
            remoteViews.setImageViewBitmap(R.id.iv_widget, BitmapUtils.INSTANCE.captureView(getLittleWidgetHeight(), getLittleWidgetWidth(), view, cornerRadius))
            callback.invoke(R.id.widget_root, 86400000L, remoteViews)
        }
    }
}
