/*
 * Large variant of the shortcut widget with fourteen slots, numbered 0 to 13, in place of the base
 * four. It supplies its own remote layout and id arrays, in which config item i maps to slot i. It
 * keeps widget_root and widget_select_border at position 0 of the click and border lists, so
 * selection indexes stay aligned with the base class. It replaces the item corner radius, the
 * default item width, the short icon width and the widget size with big-widget resources; because
 * the height then equals the big height, the base scaling step shrinks its preview root to 0.8.
 */
package com.calderio.zenlerex.widget.widgets.shortcut

import android.content.Context
import android.view.View
import com.calderio.zenlerex.widget.utils.DensityUtil
import com.wk.theme.R
import unnamed.ValueProvider

open class LargeShortcut8Holder(context: Context, pkgName: String?) :
    BaseShortcutHolder(context, pkgName) {

    /**
     * The inflated layout must hold every id listed in the arrays below.
     */
    override fun getRemoteLayoutId(): Int {
        return R.layout.cf_wallpaper_shortcut_large_8
    }

    /**
     * Config item i takes the icon view shortcut<i>, so at most fourteen items can be shown.
     */
    override fun getIconViewIds(): Array<Int> {
        return arrayOf(
            R.id.shortcut0_app_icon,
            R.id.shortcut1_app_icon,
            R.id.shortcut2_app_icon,
            R.id.shortcut3_app_icon,
            R.id.shortcut4_app_icon,
            R.id.shortcut5_app_icon,
            R.id.shortcut6_app_icon,
            R.id.shortcut7_app_icon,
            R.id.shortcut8_app_icon,
            R.id.shortcut9_app_icon,
            R.id.shortcut10_app_icon,
            R.id.shortcut11_app_icon,
            R.id.shortcut12_app_icon,
            R.id.shortcut13_app_icon
        )
    }

    override fun getBgViewIds(): Array<Int> {
        return arrayOf(
            R.id.shortcut0_bg,
            R.id.shortcut1_bg,
            R.id.shortcut2_bg,
            R.id.shortcut3_bg,
            R.id.shortcut4_bg,
            R.id.shortcut5_bg,
            R.id.shortcut6_bg,
            R.id.shortcut7_bg,
            R.id.shortcut8_bg,
            R.id.shortcut9_bg,
            R.id.shortcut10_bg,
            R.id.shortcut11_bg,
            R.id.shortcut12_bg,
            R.id.shortcut13_bg
        )
    }

    /**
     * Unlike the base class, config index 0 maps to shortcut0_item here.
     */
    override fun getItemViewIds(): Array<Int> {
        return arrayOf(
            R.id.shortcut0_item,
            R.id.shortcut1_item,
            R.id.shortcut2_item,
            R.id.shortcut3_item,
            R.id.shortcut4_item,
            R.id.shortcut5_item,
            R.id.shortcut6_item,
            R.id.shortcut7_item,
            R.id.shortcut8_item,
            R.id.shortcut9_item,
            R.id.shortcut10_item,
            R.id.shortcut11_item,
            R.id.shortcut12_item,
            R.id.shortcut13_item
        )
    }


    /**
     * Position 0 is the root and position i + 1 is shortcut i, so config item k is selection index
     * k + 1.
     */
    override fun getItemViews(view: View): MutableList<View?> {
        return mutableListOf<View?>().apply {
            add(view.findViewById(R.id.widget_root))
            add(view.findViewById((R.id.shortcut0_item)))
            add(view.findViewById((R.id.shortcut1_item)))
            add(view.findViewById((R.id.shortcut2_item)))
            add(view.findViewById((R.id.shortcut3_item)))
            add(view.findViewById((R.id.shortcut4_item)))
            add(view.findViewById((R.id.shortcut5_item)))
            add(view.findViewById((R.id.shortcut6_item)))
            add(view.findViewById((R.id.shortcut7_item)))
            add(view.findViewById((R.id.shortcut8_item)))
            add(view.findViewById((R.id.shortcut9_item)))
            add(view.findViewById((R.id.shortcut10_item)))
            add(view.findViewById((R.id.shortcut11_item)))
            add(view.findViewById((R.id.shortcut12_item)))
            add(view.findViewById((R.id.shortcut13_item)))
        }
    }

    /**
     * Must follow the order of getItemViews so the index from a click shows the matching border.
     */
    override fun getSelectBorderViews(view: View): MutableList<View?> {
        return mutableListOf<View?>().apply {
            add(view.findViewById<View?>(R.id.widget_select_border))
            add(view.findViewById<View?>(R.id.shortcut0_select_border))
            add(view.findViewById<View?>(R.id.shortcut1_select_border))
            add(view.findViewById<View?>(R.id.shortcut2_select_border))
            add(view.findViewById<View?>(R.id.shortcut3_select_border))
            add(view.findViewById<View?>(R.id.shortcut4_select_border))
            add(view.findViewById<View?>(R.id.shortcut5_select_border))
            add(view.findViewById<View?>(R.id.shortcut6_select_border))
            add(view.findViewById<View?>(R.id.shortcut7_select_border))
            add(view.findViewById<View?>(R.id.shortcut8_select_border))
            add(view.findViewById<View?>(R.id.shortcut9_select_border))
            add(view.findViewById<View?>(R.id.shortcut10_select_border))
            add(view.findViewById<View?>(R.id.shortcut11_select_border))
            add(view.findViewById<View?>(R.id.shortcut12_select_border))
            add(view.findViewById<View?>(R.id.shortcut13_select_border))
        }

    }



    /**
     * The base cornerRadiusProvider is private, so the override goes through getCornerRadius with
     * its own provider.
     */
    private val cornerRadiusProvider2: ValueProvider<Int> = CornerRadius20DpProvider

    /**
     * Applies to both the item background loaders and setShortcutBackground, so images are rounded
     * at 20 dp.
     */
    override fun getCornerRadius(): Int {
        return cornerRadiusProvider2.invoke()
    }

    private object CornerRadius20DpProvider : ValueProvider<Int> {
        override fun invoke(): Int {
            return DensityUtil.dpToPx((20).toFloat())
        }
    }

    private val bgWidthProvider: ValueProvider<Int> =
        HeartShortIconBgWidthProvider(context)

    /**
     * Used by getIconWidth as the fallback when an item's widthDP converts to 0.
     */
    override fun getDefaultIconSize(): Int {
        return bgWidthProvider.invoke()
    }

    private val shortIconWidthProvider: ValueProvider<Int> =
        HeartShortIconWidthProvider(context)

    override fun getShortAppIconWidth(): Int {
        return shortIconWidthProvider.invoke()
    }

    private class HeartShortIconWidthProvider(private val context: Context) : ValueProvider<Int> {
        override fun invoke(): Int {
            val resources = context.resources
            return resources.getDimensionPixelSize(R.dimen.heart_shaped_short_app_icon_width)
        }
    }

    /**
     * The background loader, setRemoteBitmapOrPlaceholder and getItemHeight's fallback all read
     * this size.
     */
    override fun getWidgetWidth(): Int = context.resources.getDimensionPixelOffset(R.dimen.cf_wallpaper_common_big_widget_width)

    override fun getWidgetHeight(): Int = context.resources.getDimensionPixelOffset(R.dimen.cf_wallpaper_common_big_widget_height)

    private class HeartShortIconBgWidthProvider(private val context: Context) :
        ValueProvider<Int> {
        override fun invoke(): Int {
            val resources = context.resources
            return resources.getDimensionPixelOffset(R.dimen.heart_shaped_short_app_icon_bg_width)
        }
    }


  }
