/*
 * Carries one collection's display data, its category id, a numeric type and its list of wallpaper
 * records, with plain accessors and a toString that prints every field. It implements
 * Serializable, so a whole instance, list included, can be written with Java serialization. That
 * succeeds only if the list and its records are serializable too.
 */
package com.wk.wallpaper.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

import unnamed.StringDecoder;

public class CollectionBean implements Serializable {

    private String backGround;
    private int categoryId;
    private String text;
    private String title;
    private int type;
    /**
     * fastjson maps the JSON key "wallpaperList" to this field, so renaming the field does not
     * change the key it reads or writes.
     */
    @JSONField(name = "wallpaperList")
    private List<WallPaperSourceBean.RecordsBean> wallpaperInfoDtos;

    public String getBackGround() {
        return backGround;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public List<WallPaperSourceBean.RecordsBean> getWallpaperInfoDtos() {
        return wallpaperInfoDtos;
    }

    public void setBackGround(String backGround) {
        this.backGround = backGround;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWallpaperInfoDtos(List<WallPaperSourceBean.RecordsBean> wallpaperInfoDtos) {
        this.wallpaperInfoDtos = wallpaperInfoDtos;
    }

    @Override
    public String toString() {
        // Each field follows a label taken from StringDecoder, string fields get a closing
        // apostrophe, and the text ends with '}'.
        return StringDecoder.decode("") + backGround + '\'' +
                StringDecoder.decode("") + text + '\'' +
                StringDecoder.decode("") + categoryId +
                StringDecoder.decode("") + type +
                StringDecoder.decode("") + title + '\'' +
                StringDecoder.decode("") + wallpaperInfoDtos +
                '}';
    }
}
