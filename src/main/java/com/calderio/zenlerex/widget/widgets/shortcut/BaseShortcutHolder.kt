/*
 * Renders a shortcut widget in two ways: as a RemoteViews for the home screen and as an inflated
 * view for in-app preview, where items can be selected. On the remote path, onWidgetBound parses
 * the JSON config and creates the RemoteViews once. It then hands the loaders from
 * createImageLoaders to the batch loader, and ImageLoadCallback fills the background, frame, item
 * backgrounds, icons and click intents before passing the views and the next refresh delay to the
 * caller. On the preview path, onViewLoaded collects the border and item views and wires clicks
 * through the companion to onItemSelected. Sizes and radii come from provider objects held per
 * holder, and subclasses change them by overriding the open getters.
 */
package com.calderio.zenlerex.widget.widgets.shortcut

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.RemoteViews
import com.blankj.utilcode.util.Utils
import com.calderio.zenlerex.widget.widgets.data.WidgetImageLoader
import com.calderio.zenlerex.widget.provider.WidgetType
import com.calderio.zenlerex.widget.utils.DensityUtil
import com.calderio.zenlerex.widget.widgets.WidgetViewHolder
import com.zenlerex.widget.widgets.shortcut.config.Shortcut1Config
import com.zenlerex.widget.widgets.shortcut.config.ShortcutGroupConfig
import com.wk.theme.R
import unnamed.DensityUtils
import unnamed.DisplayUtils
import unnamed.JsonParser
import unnamed.Logger
import unnamed.TriConsumer
import unnamed.ValueCallback2
import unnamed.ValueProvider
import unnamed.WidgetImageBatchLoader

abstract class BaseShortcutHolder(context: Context, pkgName: String?) :
    WidgetViewHolder(context, pkgName) {
    /**
     * -1 means nothing has been selected yet, so getLayoutId falls back to defaultSelectedIndex,
     * which each bind overwrites with the config's defaultSelect.
     */
    private var selectedIndex = -1
    private var defaultSelectedIndex = 1
    /**
     * Refresh delays in milliseconds, filled in ascending order by init and consumed in turn by
     * nextUpdateInterval.
     */
    private val updateIntervals: MutableList<Long> = ArrayList()
    private var updateIntervalIndex = 0
    /**
     * Time of the last accepted bind, used for the one-second throttle that applies only to remote
     * binds.
     */
    private var lastUpdateTime: Long = 0
    /**
     * Created on the first bind whose config has items, then reused, so later binds overwrite the
     * same RemoteViews.
     */
    private var remoteViews: RemoteViews? = null
    /**
     * Position 0 is the whole-widget border and later positions are per-item borders, in the same
     * order as getItemViews, so a click index is also a border index.
     */
    private var selectBorderViews: MutableList<View?>? = null


    fun getRemoteViews(): RemoteViews? {
        return remoteViews
    }

    /**
     * Config item i maps to position i here, so item 0 gets shortcut1_item; the item count must
     * not exceed this array's length.
     */
    open fun getItemViewIds(): Array<Int> {
        return arrayOf(
            R.id.shortcut1_item,
            R.id.shortcut2_item,
            R.id.shortcut3_item,
            R.id.shortcut4_item
        )
    }

    open fun getIconViewIds(): Array<Int> {
        return arrayOf(
            R.id.shortcut1_app_icon,
            R.id.shortcut2_app_icon,
            R.id.shortcut3_app_icon,
            R.id.shortcut4_app_icon
        )
    }

    open fun getBgViewIds(): Array<Int> {
        return arrayOf(
            R.id.shortcut1_bg,
            R.id.shortcut2_bg,
            R.id.shortcut3_bg,
            R.id.shortcut4_bg
        )
    }

    abstract fun getRemoteLayoutId(): Int

    override fun usesCustomLayout(): Boolean {
        return true
    }


    /**
     * Returns a selection index rather than a layout resource: the user's choice, or the config
     * default while nothing is chosen.
     */
    override fun getLayoutId(): Int {
        return if (selectedIndex == -1) defaultSelectedIndex else selectedIndex
    }

    open fun getCornerRadius(): Int {
        return getCornerRadiusProvider().invoke()
    }

    open fun getDefaultIconSize(): Int {
        return getIconSizeProvider().invoke()
    }

    open fun getShortAppIconWidth(): Int {
        return getShortAppIconWidthProvider().invoke()
    }

    private fun getNoAdapterIconWidth(): Int {
        return getNoAdapterIconWidthProvider().invoke()
    }

    open fun getWidgetWidth(): Int {
        return context.resources.getDimensionPixelOffset(R.dimen.cf_wallpaper_common_middle_widget_height)
    }

    open fun getWidgetHeight(): Int {
        return context.resources.getDimensionPixelOffset(R.dimen.cf_wallpaper_common_middle_widget_height)
    }

    fun getWidgetRadius(): Int {
        return getWidgetRadiusProvider().invoke()
    }

    override fun onWidgetBound(
        config: String,
        isWidgetRemote: Boolean,
        widgetId: Int?,
        widgetType: WidgetType,
        updateCallback: TriConsumer<Int, Long, RemoteViews?>
    ) {
        // 节流机制：检查是否在限制的时间间隔内
        if (isWidgetRemote && (System.currentTimeMillis() - lastUpdateTime < 1000)) {
            // 如果是远程调用并且距离上次调用不到1秒，则放弃这次调用
            return
        }
        // 更新最后调用时间
        lastUpdateTime = System.currentTimeMillis()


        // Returns without drawing when the trimmed JSON cannot be parsed into ShortcutGroupConfig.
        val widgetConfig = JsonParser.INSTANCE.fromJsonTrimmedAs(config, ShortcutGroupConfig::class.java) ?: return
        val items = widgetConfig.items
        // A config with no items draws nothing, and the RemoteViews is not created either.
        if (items.isNullOrEmpty()) {
            return
        }

        if (remoteViews == null) {
            remoteViews = RemoteViews(context.packageName, getRemoteLayoutId())
        }
        // Set before the images load, so getLayoutId reflects the new default right away.
        defaultSelectedIndex = widgetConfig.defaultSelect

        // Loading is asynchronous; the callback reads remoteViews later, which is why it is
        // created before this call.
        WidgetImageBatchLoader.load(
            context,
            createImageLoaders(widgetConfig),
            ImageLoadCallback(widgetConfig, updateCallback, isWidgetRemote, widgetId)
        )
    }

    /**
     * An inner class so it can reach the holder's remoteViews and size getters, and it carries the
     * bind arguments across the asynchronous load.
     */
    inner class ImageLoadCallback(
        val widgetConfig: ShortcutGroupConfig,
        val updateCallback: TriConsumer<Int, Long, RemoteViews?>,
        val isWidgetRemote: Boolean,
        val widgetId: Int?
    ) : ValueCallback2<Map<String, Bitmap>> {
        override fun invoke(bitmaps: Map<String, Bitmap>) {
            // 处理加载好的图片逻辑
            handleBitmaps(bitmaps)
        }

        /**
         * Bitmaps are looked up by the same URL strings the loaders were built from; a key that
         * did not load yields null.
         */
        fun handleBitmaps(bitmaps: Map<String, Bitmap>) {
            // 设置背景和边框图片
            setRemoteBitmapOrPlaceholder(
                remoteViews!!,
                R.id.iv_bg,
                bitmaps[widgetConfig.backgroundImage],
                widgetConfig.backgroundColorValue,
                getWidgetWidth(),
                getWidgetHeight(),
                getWidgetRadius().toFloat()
            )
            // The frame gets no fallback color; a missing border bitmap is passed on as null.
            remoteViews!!.setImageViewBitmap(R.id.iv_frame, bitmaps[widgetConfig.borderImage])
            // 配置每个快捷方式
            widgetConfig.items.forEachIndexed { index, config ->
                setShortcutBackground(index, config, widgetConfig, bitmaps)
                setShortcutIcon(index, config, bitmaps)
                // The log runs once per item, before that item's click intent is attached.
                Logger.d(
                    "XMWidgetLog",
                    "ShortcutHolder isWidgetRemote =$isWidgetRemote widgetId=$widgetId pkgName=${config.pkgName}"
                )
                // The click target id comes from getItemViewIds at the same index as the config
                // item.
                setRemoteClickIntent(context,remoteViews!!,getItemViewIds()[index],index,config.pkgName,widgetId)
            }
            // 触发更新回调
            updateCallback.invoke(R.id.widget_root, nextUpdateInterval(), remoteViews!!)
        }
    }

    // 依次取出逐渐变长的刷新间隔，取到最后一个后一直使用最后一个
    fun nextUpdateInterval(): Long {
        // For example, four calls return 5000, 10000, 60000 and 600000; the index is then 4, which
        // is clamped back to 3, so every later call returns 600000.
        if (updateIntervalIndex >= updateIntervals.size) {
            updateIntervalIndex = updateIntervals.size - 1
        }
        val interval = updateIntervals[updateIntervalIndex]
        updateIntervalIndex++
        return interval
    }

    /**
     * The background is sized from the item's own width and height, with fallbacks, and white is
     * passed as the fallback color.
     */
    open fun setShortcutBackground(
        index: Int,
        config: Shortcut1Config,
        widgetConfig: ShortcutGroupConfig,
        bitmaps: Map<String, Bitmap?>
    ) {
        // 根据index选择对应的背景图片并设置圆角
        setRemoteBitmapOrPlaceholder(
            remoteViews!!,
            getBgViewIds()[index],
            bitmaps[config.appIconBg], // appIconBg字段作为背景图片
            Color.WHITE,
            getIconWidth(widgetConfig.items[index]),
            getItemHeight(widgetConfig.items[index]),
            getCornerRadius().toFloat()
        )
    }

    /**
     * A hidden icon gets a null bitmap, so a reused RemoteViews does not keep an icon set by an
     * earlier bind.
     */
    open fun setShortcutIcon(index: Int, config: Shortcut1Config, bitmaps: Map<String, Bitmap?>) {
        // 根据index选择对应的图标图片
        remoteViews!!.setImageViewBitmap(
            getIconViewIds()[index],
            if (config.isShowAppIcon) {     // 如果显示图标，则从bitmaps中取出对应的图片;否则，设置图标为null
                bitmaps[config.appIcon]
            } else {
                null
            }
        )
    }

    /**
     * Order matters here: the borders must be collected before onItemSelected, which returns early
     * while selectBorderViews is null.
     */
    override fun onViewLoaded(view: View?) {
        if (view == null) {
            return
        }
        adjustWidgetScale(view)
        selectBorderViews = getSelectBorderViews(view)
        // Position 0 is the root, so a click outside the items selects the whole-widget border.
        getItemViews(view).forEachIndexed { index, itemView ->
            itemView?.setOnClickListener { v: View? ->
                dispatchShortcutClick(this@BaseShortcutHolder, index, v)
            }
        }
        // Restores the earlier or default selection without notifying the progress listener.
        onItemSelected(getLayoutId(), false)
    }

    /**
     * 组件高度与大号组件高度相同时，将根布局设为大号组件尺寸并缩放为0.8
     * @param view 需要调整为0.8比例的View
     */
    private fun adjustWidgetScale(view: View?) {
        view?.let {
            val widgetHeight = getWidgetHeight()
            val bigWidgetHeight = context.resources.getDimensionPixelOffset(
                R.dimen.cf_wallpaper_common_big_widget_height
            )
            // This also holds when a subclass returns the big height from getWidgetHeight; the
            // root is then laid out at the big size and shrunk to 0.8 around its pivot.
            if (widgetHeight == bigWidgetHeight) {
                it.findViewById<ViewGroup?>(R.id.widget_root)?.let { rootView ->
                    val bigWidgetWidth = rootView.context.resources.getDimensionPixelOffset(
                        R.dimen.cf_wallpaper_common_big_widget_width
                    )
                    rootView.layoutParams.height = bigWidgetHeight
                    rootView.layoutParams.width = bigWidgetWidth
                    rootView.scaleX = 0.8f
                    rootView.scaleY = 0.8f
                }

            }
        }
    }

    /**
     * The order must match getItemViews so that a click index selects the border at the same
     * position.
     */
    open fun getSelectBorderViews(it: View) = mutableListOf<View?>().apply {
        add(it.findViewById(R.id.widget_select_border))
        add(it.findViewById(R.id.shortcut1_select_border))
        add(it.findViewById(R.id.shortcut2_select_border))
        add(it.findViewById(R.id.shortcut3_select_border))
        add(it.findViewById(R.id.shortcut4_select_border))
    }

    open fun getItemViews(view: View) = mutableListOf<View?>().apply {
        add(view.findViewById(R.id.widget_root))
        add(view.findViewById(R.id.shortcut1_item))
        add(view.findViewById(R.id.shortcut2_item))
        add(view.findViewById(R.id.shortcut3_item))
        add(view.findViewById(R.id.shortcut4_item))
    }

    /**
     * Hides every border and then shows the one at index. The progress listener is notified only
     * when shouldNotify is true, which the click path passes and onViewLoaded does not.
     */
    override fun onItemSelected(index: Int, shouldNotify: Boolean?) {
        if (selectBorderViews == null) {
            return
        }
        selectedIndex = index
        selectBorderViews!!.forEach {
            it?.visibility = View.GONE
        }
        selectBorderViews!![index]?.visibility = View.VISIBLE
        if (shouldNotify!!) {
            notifyProgressListener(index)
        }
    }

    open fun getIconWidth(config: Shortcut1Config): Int {
        // For example, a widthDP of 0 gives 0 px, so the default icon size is used instead (72 dp
        // in this class).
        var width = DensityUtil.dpToPx(config.widthDP)
        if (width == 0) {
            width = getDefaultIconSize()
        }
        return width
    }

    open fun getItemHeight(config: Shortcut1Config): Int {
        // A heightDP of 0 gives 0 px, so the item takes the full widget height.
        var height = DensityUtil.dpToPx(config.heightDP)
        if (height == 0) {
            height = getWidgetHeight()
        }
        return height
    }

    /**
     * The batch returns bitmaps keyed by URL, so this order does not decide which view gets which
     * image. The background loader takes the widget radius, while each item background takes the
     * item corner radius.
     */
    open fun createImageLoaders(widgetConfig: ShortcutGroupConfig): MutableList<WidgetImageLoader> {
        val loaders = mutableListOf<WidgetImageLoader>()
        loaders.add(
            WidgetImageLoader(
                widgetConfig.backgroundImage,
                getWidgetWidth(),
                getWidgetHeight(),
                getWidgetRadius()
            )
        )
        loaders.add(
            WidgetImageLoader(
                widgetConfig.borderImage,
                getWidgetWidth(),
                getWidgetHeight()
            )
        )
        widgetConfig.items.forEach {
            loaders.add(
                WidgetImageLoader(
                    it.appIconBg,
                    getIconWidth(it),
                    getItemHeight(it),
                    getCornerRadius(),
                    true
                )
            )
            // 根据是否显示应用图标，添加图标相关的 WidgetImageLoader
            if (it.isShowAppIcon) {
                // Icons with a local file URI get the short app icon width; all other icons get
                // the no-adapter width.
                val iconSize = pickIconSize(isFileUri(it.appIcon))
                loaders.add(
                    WidgetImageLoader(
                        it.appIcon,
                        iconSize,
                        iconSize,
                    )
                )
            }

        }
        return loaders
    }

    /**
     * The check is a plain, case-sensitive prefix test.
     */
    open fun isFileUri(uri: String): Boolean {
        return uri.startsWith("file://")
    }

    private fun pickIconSize(isFile: Boolean): Int {
        return if (isFile) {
            getShortAppIconWidth()
        } else {
            getNoAdapterIconWidth()
        }
    }


    /**
     * Gives the click listener a static route to onItemSelected, always with notification on.
     */
    companion object {
        fun dispatchShortcutClick(holder: BaseShortcutHolder,index: Int,view: View?) {
            selectShortcut(holder,index,view)
        }

        fun selectShortcut(holder: BaseShortcutHolder,index: Int,view: View?) {
            holder.onItemSelected(index, true)
        }
    }

    private object IconSizeProvider : ValueProvider<Int> {
        override fun invoke(): Int {
            // Recomputed on every call from the application context: 72 dp in pixels.
            return DisplayUtils.dp2px(Utils.getApp(), 72f)
        }
    }

    private object DefaultRadiusProvider : ValueProvider<Int> {
        override fun invoke(): Int {
            // Default corner radius for item backgrounds: 14 dp in pixels.
            return DensityUtils.dp2px(14f)
        }
    }

    /**
     * Widget corner radius, used for the background image and its loader.
     */
    private class WidgetRadiusProvider(private val context: Context) : ValueProvider<Int> {
        override fun invoke(): Int {
            val resources = context.resources
            return resources.getDimensionPixelSize(R.dimen.cf_wallpaper_widget_radius)
        }
    }

    private class ShortAppIconWidthProvider(private val context: Context) : ValueProvider<Int> {
        override fun invoke(): Int {
            val resources = context.resources
            return resources.getDimensionPixelSize(R.dimen.short_app_icon_width)
        }
    }

    private class NoAdapterIconWidthProvider(private val context: Context) : ValueProvider<Int> {
        override fun invoke(): Int {
            val resources = context.resources
            return resources.getDimensionPixelSize(R.dimen.no_adapter_short_app_icon_width)
        }
    }

    /**
     * The provider getters are private, so a subclass changes a size by overriding the matching
     * open getter instead.
     */
    private val widgetRadiusProvider: ValueProvider<Int> = WidgetRadiusProvider(context)
    private fun getWidgetRadiusProvider(): ValueProvider<Int> {
        return widgetRadiusProvider
    }

    private val iconSizeProvider: ValueProvider<Int> = IconSizeProvider
    private fun getIconSizeProvider(): ValueProvider<Int> {
        return iconSizeProvider
    }

    private val shortAppIconWidthProvider: ValueProvider<Int> = ShortAppIconWidthProvider(context)
    private fun getShortAppIconWidthProvider(): ValueProvider<Int> {
        return shortAppIconWidthProvider
    }

    private val noAdapterIconWidthProvider: ValueProvider<Int> = NoAdapterIconWidthProvider(context)
    private fun getNoAdapterIconWidthProvider(): ValueProvider<Int> {
        return noAdapterIconWidthProvider
    }



    private val cornerRadiusProvider: ValueProvider<Int> = DefaultRadiusProvider
    private fun getCornerRadiusProvider(): ValueProvider<Int> {
        return cornerRadiusProvider
    }

    init {

        // The refresh delays grow from 5 seconds to 10 minutes, and the last one repeats.
        updateIntervals.add(5000L)
        updateIntervals.add(10000L)
        updateIntervals.add(60000L)
        updateIntervals.add(600000L)
    }

}
