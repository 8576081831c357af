/*
 * Builds the whole face of one daily-wallpaper home-screen widget as a RemoteViews. On
 * construction it fills in today's day and month, draws two rounded-rectangle bitmaps for the card
 * and button backgrounds, and sends refresh and content taps as broadcasts back to
 * DailyWallpaperWidget. It then asks WidgetWallpaperManager for a wallpaper record, passing
 * isRefresh through. When a record arrives, it adds setting and image tap broadcasts that carry
 * the record's id and type, and starts an image load whose target pushes this same view to
 * AppWidgetManager once the bitmap is ready. The constructor only queues view actions; they show
 * up when updateAppWidget is called with this object.
 */
package com.wk.wallpaper.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.RemoteViews
import androidx.core.graphics.drawable.toBitmap
import com.blankj.utilcode.util.Utils
import com.wk.wallpaper.R
import com.wk.wallpaper.bean.WallPaperSourceBean
import unnamed.DensityUtil
import unnamed.ImageLoader
import unnamed.ImageOptions
import unnamed.RoundedCorners
import unnamed.CenterCrop
import unnamed.StringDecoder
import unnamed.WidgetWallpaperManager
import java.util.Calendar

/**
 * 描述: 每日壁纸桌面小组件RemoteView
 */
class DailyWallpaperRemoteView(
    appWidgetManager: AppWidgetManager,
    appWidgetId: Int,
    isRefresh: Boolean = false
) : RemoteViews(Utils.getApp().packageName, R.layout.layout_widget_daily_wallpaper) {
    init {
        val calendar = Calendar.getInstance()
        // Calendar.MONTH counts from 0, so the +1 turns January (0) into 1 and December (11) into
        // 12.
        val month = calendar[Calendar.MONTH] + 1
        val dayOfMonth = calendar[Calendar.DAY_OF_MONTH]
        // Days 10 to 31 are shown as the bare number; days 1 to 9 get the decoded prefix in front,
        // so the 5th becomes prefix + "5".
        setTextViewText(
            R.id.tv_day,
            if (dayOfMonth >= 10) "$dayOfMonth" else StringDecoder.decode("") + dayOfMonth
        )
        // The month always gets the decoded prefix, even for 10 to 12, unlike the day above.
        setTextViewText(R.id.tv_month, StringDecoder.decode("") + month)

        // 创建背景位图
        val backgroundBitmap = createBackgroundBitmap()
        val btnBackgroundBitmap = createButtonBackground()

        setImageViewBitmap(R.id.background, backgroundBitmap)
        setImageViewBitmap(R.id.btn_background, btnBackgroundBitmap)

        //刷新按钮
        val refreshIntent = Intent(Utils.getApp(), DailyWallpaperWidget::class.java)
        refreshIntent.action =
            StringDecoder.decode("")
        // The widget id travels as an extra so DailyWallpaperWidget.onReceive can tell which
        // instance was tapped; it reads the id back under its decoded key and falls back to 0.
        refreshIntent.putExtra(StringDecoder.decode(""), appWidgetId)
        // The widget id is the request code, so each widget instance gets its own PendingIntent.
        // Extras are not part of PendingIntent matching, so FLAG_UPDATE_CURRENT replaces the
        // extras of an earlier one with the same action and id. FLAG_IMMUTABLE fixes its content
        // once it is handed to the launcher.
        val refreshPendingIntent = PendingIntent.getBroadcast(
            Utils.getApp(),
            appWidgetId,
            refreshIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        setOnClickPendingIntent(R.id.ll_refresh, refreshPendingIntent)

        //内容区域
        val moreIntent = Intent(Utils.getApp(), DailyWallpaperWidget::class.java)
        moreIntent.action =
            StringDecoder.decode("")
        moreIntent.putExtra(StringDecoder.decode(""), appWidgetId)
        // Built like the refresh intent except for its own decoded action, with the same request
        // code, and bound to the content area.
        val morePendingIntent = PendingIntent.getBroadcast(
            Utils.getApp(),
            appWidgetId,
            moreIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        setOnClickPendingIntent(R.id.rl_content, morePendingIntent)

        // The callback gets a nullable record. On null nothing more is added, so the setting
        // button and the image get no click handler and no bitmap. The lambda captures this view,
        // so anything it sets only shows once updateAppWidget is called with the view again.
        WidgetWallpaperManager.loadWallpaper(isRefresh) { it: WallPaperSourceBean.RecordsBean? ->
            it?.let {
                // Setting
                val settingIntent =
                    Intent(Utils.getApp(), DailyWallpaperWidget::class.java)
                settingIntent.action =
                    StringDecoder.decode("")
                // The record's id and type are what openDetailFromIntent in DailyWallpaperWidget
                // reads back to choose the detail page.
                settingIntent.putExtra(
                    StringDecoder.decode(""),
                    it.id
                )
                settingIntent.putExtra(
                    StringDecoder.decode(""),
                    it.type
                )
                settingIntent.putExtra(
                    StringDecoder.decode(""),
                    appWidgetId
                )
                val settingPendingIntent = PendingIntent.getBroadcast(
                    Utils.getApp(),
                    appWidgetId,
                    settingIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                setOnClickPendingIntent(R.id.ll_setting, settingPendingIntent)
                //图片
                val imageIntent =
                    Intent(Utils.getApp(), DailyWallpaperWidget::class.java)
                // The image tap carries the same three extras as the setting tap, under its own
                // decoded action.
                imageIntent.action =
                    StringDecoder.decode("")
                imageIntent.putExtra(
                    StringDecoder.decode(""),
                    it.id
                )
                imageIntent.putExtra(
                    StringDecoder.decode(""),
                    it.type
                )
                imageIntent.putExtra(
                    StringDecoder.decode(""),
                    appWidgetId
                )
                val imagePendingIntent = PendingIntent.getBroadcast(
                    Utils.getApp(),
                    appWidgetId,
                    imageIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                // After the image tap is bound, the load below fetches the small source at 72 × 95
                // dp. It center-crops first and then rounds the corners by 10 dp, so the corners
                // sit on the final cropped size. The result goes to WallpaperImageTarget, which
                // repaints this same view.
                setOnClickPendingIntent(R.id.image, imagePendingIntent)

                // 加载图片
                ImageLoader.with(Utils.getApp()).asBitmap().load(it.sourceUrlSmall)
                    .size(
                        DensityUtil.dp2px(72f),
                        DensityUtil.dp2px(95f)
                    )
                    .imageOptions(
                        ImageOptions().transform(
                            CenterCrop(),
                            RoundedCorners(DensityUtil.dp2px(10f))
                        )
                    )
                    .into(WallpaperImageTarget(this, appWidgetManager, appWidgetId))

            }

        }

    }

    private fun createButtonBackground(): Bitmap {
        val drawable = GradientDrawable().apply {
            // cornerRadii takes four x/y pairs in the order top-left, top-right, bottom-right,
            // bottom-left, so the two zero pairs keep the top corners square and only the bottom
            // ones are rounded by 12 dp.
            val cornerRadius: Float = DensityUtil.dp2px(12f).toFloat()
            // 只设置底部左右两个圆角，顶部不设置圆角
            cornerRadii = floatArrayOf(
                0f, 0f, // 左上：不设置
                0f, 0f, // 右上：不设置
                cornerRadius, cornerRadius, // 右下
                cornerRadius, cornerRadius // 左下
            )
            // Color.parseColor throws IllegalArgumentException if the decoded string is not a
            // color it understands, which would abort building the whole view.
            setColor(Color.parseColor(StringDecoder.decode(""))) // 背景色
        }
        // 创建位图
        val defaultWidth = DensityUtil.dp2px((72 * 2).toFloat())
        val defaultHeight = DensityUtil.dp2px((19 * 2).toFloat())
        // toBitmap draws the drawable into a new bitmap of exactly this width and height.
        return drawable.toBitmap(defaultWidth, defaultHeight)
    }

    /**
     * 创建背景位图
     */
    private fun createBackgroundBitmap(): Bitmap {
        // Unlike the button background, all four corners get the same 12 dp radius, and the bitmap
        // is a 144 × 144 dp square of the same width as the button.
        val drawable = GradientDrawable().apply {
            cornerRadius = DensityUtil.dp2px(12f).toFloat()
            setColor(Color.parseColor(StringDecoder.decode(""))) // 背景色
        }
        // 创建位图
        val defaultWidth = DensityUtil.dp2px((72 * 2).toFloat())
        val defaultHeight = DensityUtil.dp2px((72 * 2).toFloat())

        return drawable.toBitmap(defaultWidth, defaultHeight)
    }
}
