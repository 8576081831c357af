/*
 * Serializable tab descriptor, filled from JSON and read by the main tab bar. It holds the title,
 * the selected and unselected icons (either as URLs or as resource ids), a text color string,
 * red-dot and validity flags, and background and style settings. Nearly every member is a plain
 * accessor. The only logic is in the red-dot flag, which is an int where 1 means shown, and in
 * getTextColor, which turns the stored string into a color int with a fallback.
 */
package com.wp.host.module.main.bean;

import android.graphics.Color;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;
import com.blankj.utilcode.util.Utils;
import com.wp.host.R;

import java.io.Serializable;

import unnamed.BuildCodeChecks;
import unnamed.StringDecoder;

/**
 * Keep tells the shrinker not to strip or rename this class, so its field names still match the
 * JSON keys.
 */
@Keep
public class MainTabBean implements Serializable {
    /**
     * With fastjson the id is filled from either the "id" key or the "markId" key.
     */
    @JSONField(name = "id", alternateNames = { "id", "markId" })
    private int id;
    private String title;
    private String iconSelected;
    private String iconUnSelect;
    /**
     * A nonzero resource id takes precedence over the icon URL when the tab bar loads the icon.
     */
    private int iconIdSelected;
    private int iconIdUnSelect;
    private String textColor;  //颜色

    private int aroundStyle; //中心按钮样式
    private String bgImage; //tab背景图片
    private int type;
    /**
     * Stored as an int; only the value 1 counts as shown, and any other value, including 2 or -1,
     * reads as hidden.
     */
    private int isShowRedPoint; //是否展示小红点
    private boolean center;
    private int showType;
    private int index;

    private boolean isShowDefault;//是否是默认按钮
    /**
     * Starts true, so a tab stays valid unless setValid(false) is called.
     */
    private boolean isValid = true; //按钮是否有效
    private boolean isResId;
    /**
     * 样式
     */
    private String style;

    private String url;

    public int getIsShowRedPoint() {
        return isShowRedPoint;
    }

    public void setIsShowRedPoint(int isShowRedPoint) {
        this.isShowRedPoint = isShowRedPoint;
    }

    public boolean isShowRedPoint() {
        return isShowRedPoint == 1;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public int getAroundStyle() {
        return aroundStyle;
    }

    public void setAroundStyle(int aroundStyle) {
        this.aroundStyle = aroundStyle;
    }


    public String getBgImage() {
        return bgImage;
    }

    public void setBgImage(String bgImage) {
        this.bgImage = bgImage;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public boolean isCenter() {
        return center;
    }

    public void setCenter(boolean center) {
        this.center = center;
    }

    /**
     * Only resets the stored flag to 0. No view is touched here.
     */
    public void clearRedPoint() {
        setIsShowRedPoint(0);
    }

    public boolean isValid() {
        return isValid;
    }

    public void setValid(boolean valid) {
        isValid = valid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIconSelected() {
        return iconSelected;
    }

    public void setIconSelected(String iconSelected) {
        this.iconSelected = iconSelected;
    }

    public String getIconUnSelect() {
        return iconUnSelect;
    }

    public void setIconUnSelect(String iconUnSelect) {
        this.iconUnSelect = iconUnSelect;
    }

    public void setIconIdSelected(int iconIdSelected) {
        this.iconIdSelected = iconIdSelected;
    }

    public void setIconIdUnSelect(int iconIdUnSelect) {
        this.iconIdUnSelect = iconIdUnSelect;
    }

    public boolean isResId() {
        return isResId;
    }

    public void setResId(boolean resId) {
        isResId = resId;
    }

    public int getIconIdSelected() {
        return iconIdSelected;
    }

    public int getIconIdUnSelect() {
        return iconIdUnSelect;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Parses the stored string, for example "#FF3366", with Color.parseColor. A null, empty or
     * malformed value throws inside the try. The catch then returns the alternate skin's fixed
     * color when that skin is active, and otherwise the main_tab_color_selected resource, so
     * callers always get a usable color int.
     */
    public int getTextColor() {
        try {
            return Color.parseColor(textColor);
        } catch (Exception e) {
            if (BuildCodeChecks.isAlternateSkin()) {
                return Color.parseColor(StringDecoder.decode(""));
            }
            return Utils.getApp().getResources().getColor(R.color.main_tab_color_selected);
        }
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setShowDefault(boolean showDefault) {
        isShowDefault = showDefault;
    }

    public boolean isShowDefault() {
        return isShowDefault;
    }
}
