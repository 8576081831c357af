package com.wk.wallpaper.bean;

import androidx.annotation.Keep;

/**
 * The membership banner the server sends for the feeds; the lists only carry it as a banner item
 * (view type 5) and read no field of it.
 */
@Keep
public class WallPaperVipBannerBean {
}
