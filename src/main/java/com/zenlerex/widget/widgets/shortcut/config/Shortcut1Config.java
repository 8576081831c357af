/*
 * Holds one shortcut entry: icon and icon-background paths with their prefixes, an item style, a
 * package name, whether to show the app icon, and a size in dp. Fields are final and set once in
 * the constructor. Getters exist for the size, the show flag, the package name, the icon and the
 * icon background.
 */
package com.zenlerex.widget.widgets.shortcut.config;

import java.io.Serializable;

public final class Shortcut1Config implements Serializable {
    private final String itemStyle;
    private final String appIconBgPrefix;
    private final String appIconBg;
    private final String appIconPrefix;
    private final String appIcon;
    private final String pkgName;
    /**
     * A boxed Boolean, so the full constructor may leave it null, and callers of getIsShowAppIcon
     * must check for null before unboxing.
     */
    private final Boolean isShowAppIcon;
    private final float widthDP;
    private final float heightDP;

    public final float getHeightDP() {
        return this.heightDP;
    }

    public final float getWidthDP() {
        return this.widthDP;
    }

    public final Boolean getIsShowAppIcon() {
        return this.isShowAppIcon;
    }

    public final String getPkgName() {
        return this.pkgName;
    }

    public final String getAppIcon() {
        return this.appIcon;
    }

    public final String getAppIconBg() {
        return this.appIconBg;
    }

    @Override
    public String toString() {
        // The label printed is ShortCutItem, not the class name.
        return "ShortCutItem(itemStyle=" + this.itemStyle + ", appIconBgPrefix=" + this.appIconBgPrefix + ", appIconBg=" + this.appIconBg + ", appIconPrefix=" + this.appIconPrefix + ", appIcon=" + this.appIcon + ", pkgName=" + this.pkgName + ", isShowAppIcon=" + this.isShowAppIcon + ", widthDP=" + this.widthDP + ", heightDP=" + this.heightDP + ')';
    }

    public Shortcut1Config(String itemStyle, String appIconBgPrefix, String appIconBg, String appIconPrefix, String appIcon, String pkgName, Boolean isShowAppIcon, float widthDP, float heightDP) {
        this.itemStyle = itemStyle;
        this.appIconBgPrefix = appIconBgPrefix;
        this.appIconBg = appIconBg;
        this.appIconPrefix = appIconPrefix;
        this.appIcon = appIcon;
        this.pkgName = pkgName;
        this.isShowAppIcon = isShowAppIcon;
        this.widthDP = widthDP;
        this.heightDP = heightDP;
    }

    public Shortcut1Config() {
        // Shows the app icon by default, with every string empty and the size zero.
        this("", "", "", "", "", "", Boolean.TRUE, 0.0F, 0.0F);
    }
}
