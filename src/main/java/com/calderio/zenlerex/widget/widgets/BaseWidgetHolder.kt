/*
 * Turns a widget config into one bitmap shown through a RemoteViews container. loadRemoteViews
 * loads or reuses the config, inflates the subclass layout and calls bindConfig, which either
 * binds at once with cached bitmaps or goes through preloadConfig. From there ImageLoadAction
 * copies the font settings and batch-loads images, BitmapsCallback stores them in bitmaps,
 * ViewBinder fills the background, frame and subclass views, and RemoteViewUpdater draws the view
 * to a bitmap for the caller. Each stage starts the next through a ValueProvider callback, while
 * bitmaps, fontColor, font and config are state shared on the holder.
 */
package com.calderio.zenlerex.widget.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews
import com.calderio.zenlerex.widget.widgets.data.WidgetImageLoader
import com.wk.theme.R
import java.util.concurrent.TimeUnit
import unnamed.BitmapCacheKey
import unnamed.TriConsumer
import unnamed.ValueCallback2
import unnamed.ValueProvider
import unnamed.WidgetImageBatchLoader
import unnamed.ViewInflater
import unnamed.ViewParams

/**
 * <p>
 *     通用渲染器
 * </p>
 */
abstract class BaseWidgetHolder<T : BaseWidgetConfig>(
    context: Context,
    packageName: String
) : WidgetViewHolder(context, packageName) {

    // 加载的动态资源
    var bitmaps: Map<String, Bitmap>? = null
    /**
     * Set from the config's font color just before images load; stays null until then, or when the
     * config gives none.
     */
    open var fontColor: Int? = null
    /**
     * Starts as Typeface.DEFAULT and is replaced by config.getFont() on each image load.
     */
    open var font: Typeface? = Typeface.DEFAULT
    /**
     * Kept between calls to loadRemoteViews and reused only when it is non-null and auto render is
     * on; otherwise loadConfig replaces it.
     */
    var config: T? = null
    private val radiusProvider: ValueProvider<Int> = RadiusProvider(context)

    /**
     * A null result makes bindConfig return early, so the update callback is never called for that
     * pass.
     */
    abstract fun loadConfig(packageName: String): T?

    open fun preloadConfig(config: T, callback: ValueProvider<*>) {}

    /**
     * Inflated fresh on every loadRemoteViews; ViewBinder looks up R.id.iv_bg and R.id.iv_frame in
     * it.
     */
    abstract fun getLayoutId2(): Int

    /** Animated holders (AnimatedWidgetProvider) load every frame of the background animation. */
    open fun supportsAnimation(): Boolean = false

    open fun isAnimatable(): Boolean = false

    /**
     * Runs before each inflation, after the config has been loaded or reused.
     */
    open fun prepareView() {

    }

    /**
     * Read from resources through RadiusProvider on each access; used for the background and
     * animation-frame loaders and for the background placeholder.
     */
    val radius: Int
        get() = radiusProvider()

    /**
     * Passed as the second argument to the update callback: 60,000 ms by default.
     */
    open fun getUpdateInterval(): Long = TimeUnit.MINUTES.toMillis(1)

    // 尺寸始终为 small
    private fun getSizeName(): String {
        if (getPackageName2().isEmpty()) {
        }
        return "small"
    }

    // 已有图片时直接绑定，否则先加载图片再绑定
    private fun bindConfig(config: T?, view: View, callback: ValueProvider<*>) {
        // No config means no binding and no callback, so loadRemoteViews ends without delivering
        // views.
        if (config == null) {
            return
        }
        val viewBinder = ViewBinder(this, view, config, callback)
        // Cached bitmaps are reused only with auto render on; otherwise images are fetched again
        // even if some were loaded before.
        if (bitmaps != null && getAutoRender()) {
            viewBinder()
        } else {
            // The default preloadConfig has an empty body, so images load and the view renders
            // only when a subclass override invokes the passed ImageLoadAction.
            preloadConfig(config, ImageLoadAction(this, config, viewBinder))
        }
    }

    /**
     * Loaders are ordered background, border, then animation frames; the border gets radius 0, the
     * background and frames the widget radius, and all share one width and height.
     */
    open fun buildImageLoaders(config: T): List<WidgetImageLoader> {
        val list: MutableList<WidgetImageLoader> = ArrayList()
        val width = getWidth()
        val height = getHeight()
        val radius = this.radius
        list.add(
            WidgetImageLoader(
                config.getBackgroundImage(), width,
                height, radius, false, 16
            )
        )
        list.add(
            WidgetImageLoader(
                config.getBorderImage(), width, height,
                0, false, 24
            )
        )
        // With supportsAnimation and three frame names, five loaders result; without it only the
        // first frame is added, giving three.
        if (supportsAnimation()) {
            val bgGifImages = config.getBgGifImages()
            if (bgGifImages != null) {
                for (name in bgGifImages) {
                    list.add(
                        WidgetImageLoader(
                            name, width, height,
                            radius, false, 16
                        )
                    )
                }
            }
        } else {
            // 只加载第一张
            if (config.getBgGifImages() != null && !config.getBgGifImages()?.isEmpty()!!) {
                list.add(
                    WidgetImageLoader(
                        config.getBgGifImages()?.get(0)!!,
                        width, height, radius, false, 16
                    )
                )
            }
        }
        return list
    }

    override fun loadRemoteViews(
        packageName: String,
        uiThreadCallback: TriConsumer<Int, Long, RemoteViews?>
    ) {
        if (config == null || !getAutoRender()) {
            config = loadConfig(packageName)
        }
        prepareView()
        val view = ViewInflater.inflate(context, ViewParams(getLayoutId2()))
        // RemoteViewUpdater is the last stage and is reached only after binding finishes.
        bindConfig(config, view, RemoteViewUpdater(this, view, uiThreadCallback))
    }

    open fun getHeight(): Int {
        val sizeName = getSizeName()
        // Since getSizeName returns small, this and getWidth read the little widget dimensions
        // unless a subclass overrides them.
        return if ("medium" == sizeName) {
            context.resources.getDimensionPixelOffset(R.dimen.cf_wallpaper_common_middle_widget_height)
        } else if ("large" == sizeName) {
            context.resources.getDimensionPixelOffset(R.dimen.cf_wallpaper_common_big_widget_height)
        } else {
            context.resources.getDimensionPixelOffset(R.dimen.cf_wallpaper_common_little_widget_height)
        }
    }

    open fun getWidth(): Int {
        val sizeName = getSizeName()
        return if ("medium" == sizeName) {
            context.resources.getDimensionPixelOffset(R.dimen.cf_wallpaper_common_middle_widget_width)
        } else if ("large" == sizeName) {
            context.resources.getDimensionPixelOffset(R.dimen.cf_wallpaper_common_big_widget_width)
        } else {
            context.resources.getDimensionPixelOffset(R.dimen.cf_wallpaper_common_little_widget_width)
        }
    }

    /**
     * Called after the background and frame images are set and before the view is drawn; bitmaps
     * can be null if the batch loader delivered none.
     */
    abstract fun bindViews(config : T, view: View, bitmaps: Map<String, Bitmap>?)

    /**
     * getDimensionPixelSize rounds the dimension to whole pixels and is queried again on every
     * call.
     */
    private class RadiusProvider(private val context: Context) :
        ValueProvider<Int> {
        val radiusPx: Int
            get() =
                context.resources.getDimensionPixelSize(R.dimen.cf_wallpaper_widget_radius)

        override fun invoke(): Int {
            return radiusPx
        }
    }

    /**
     * Runs when preloadConfig invokes it; callback is the ViewBinder for the view being rendered.
     */
    private class ImageLoadAction<T : BaseWidgetConfig>(
        private val holder: BaseWidgetHolder<T>,
        private val config: T,
        private val callback: ValueProvider<*>
    ) : ValueProvider<Any?> {
        override fun invoke(): Any? {
            loadBitmaps()
            return null
        }

        fun loadBitmaps() {
            // Font settings are copied before loading starts, so subclass bindViews can see them
            // once the images arrive.
            holder.fontColor = config.getFontColorOrNull()
            holder.font = config.getFont()
            val imageLoaders = holder.buildImageLoaders(config)
            WidgetImageBatchLoader.load(
                holder.context, imageLoaders,
                BitmapsCallback(
                    holder,
                    callback
                )
            )
        }

        private class BitmapsCallback(
            private val holder: BaseWidgetHolder<*>,
            private val callback: ValueProvider<*>
        ) :
            ValueCallback2<MutableMap<String, Bitmap>?> {
            override fun invoke(t: MutableMap<String, Bitmap>?) {
                onBitmapsLoaded(t)
            }

            fun onBitmapsLoaded(map: MutableMap<String, Bitmap>?) {
                // The whole map is replaced, null included, and later renders reuse it when auto
                // render is on.
                holder.bitmaps = map
                // Invokes the ViewBinder, so binding always follows image loading.
                callback()
            }
        }
    }

    /**
     * Binds one inflated view to one config, then hands on to the RemoteViewUpdater held in
     * callback.
     */
    private class ViewBinder<T : BaseWidgetConfig>(
        private val holder: BaseWidgetHolder<T>, view: View, config: T,
        private val callback: ValueProvider<*>
    ) : ValueProvider<Any?> {
        private val view: View
        private val config: T

        init {
            this.view = view
            this.config = config
        }

        fun bindViews() {
            // The background bitmap is looked up by the config's background image name; the bg
            // color and radius go along for when it is missing.
            var imageView = view.findViewById<ImageView>(R.id.iv_bg)
            holder.setImageBitmapOrPlaceholder(
                imageView,
                holder.bitmaps?.get(config.getBackgroundImage()),
                config.getBgColor(),
                holder.radius.toFloat()
            )

            imageView = view.findViewById(R.id.iv_frame)
            // The border is set without a radius, matching its loader, which was built with radius
            // 0.
            holder.setImageBitmap(imageView, holder.bitmaps?.get(config.getBorderImage()))

            // Subclass binding runs after the shared background and frame, and the callback then
            // starts drawing.
            holder.bindViews(config, view, holder.bitmaps)
            callback()
        }

        override fun invoke(): Any? {
            this.bindViews()
            return null
        }
    }

    /**
     * Draws the bound view into a bitmap sized from getWidth and getHeight and delivers it wrapped
     * in RemoteViews.
     */
    private class RemoteViewUpdater<T : BaseWidgetConfig>(
        private val holder: BaseWidgetHolder<T>, view: View,
        private val callback: TriConsumer<Int, Long, RemoteViews?>
    ) : ValueProvider<Any?> {
        private val view: View

        init {
            this.view = view
        }

        fun pushWidget() {
            val width = holder.getWidth()
            val height = holder.getHeight()

            // The container layout carries only the rendered image; the inflated view itself is
            // never sent.
            val views = RemoteViews(
                holder.context.packageName, R.layout.cf_wallpaper_common_widget_bitmap_container
            )
            views.setImageViewBitmap(
                R.id.iv_widget,
                getBitmap(width, height, view, holder.getPackageName2())
            )
            // Arguments are the root view id, the refresh interval in milliseconds and the
            // finished views.
            callback(R.id.widget_root, holder.getUpdateInterval(), views)
        }

        override fun invoke(): Any? {
            this.pushWidget()
            return null
        }

        private fun getBitmap(width: Int, height: Int, view: View, cacheKey: Any): Bitmap {
            var width = width
            var height = height
            var widthMode = View.MeasureSpec.EXACTLY
            var heightMode = View.MeasureSpec.EXACTLY
            // A negative size is measured as UNSPECIFIED with size 0; for example, width -1 lets
            // the view choose its own measured width.
            if (width < 0) {
                width = 0
                widthMode = View.MeasureSpec.UNSPECIFIED
            }
            if (height < 0) {
                height = 0
                heightMode = View.MeasureSpec.UNSPECIFIED
            }

            // 布局解析
            val spec = View.MeasureSpec.makeMeasureSpec(width, widthMode)
            val spec1 = View.MeasureSpec.makeMeasureSpec(height, heightMode)
            view.measure(spec, spec1)
            // Layout has to follow measure before draw, or the child views keep zero bounds.
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)

            BitmapCacheKey(view.measuredWidth, view.measuredHeight, null, cacheKey)

            // Bitmap.createBitmap throws IllegalArgumentException if the measured width or height
            // is 0.
            val bitmap = Bitmap.createBitmap(
                view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            // Clears the new bitmap to fully transparent before the view draws onto it.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            // render
            view.draw(canvas)
            // Detaches the bitmap from the canvas once drawing is done.
            canvas.setBitmap(null)
            return bitmap
        }
    }
}
