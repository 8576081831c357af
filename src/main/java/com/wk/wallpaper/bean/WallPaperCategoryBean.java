package com.wk.wallpaper.bean;

import androidx.annotation.Keep;

/** A wallpaper category (label) of the feeds: id, name, its icons and whether it is the selected label. */
@Keep
public class WallPaperCategoryBean {

    public int id;
    public String name;
    public String beforeIcon;
    public String afterIcon;
    public boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBeforeIcon() {
        return beforeIcon;
    }

    public void setBeforeIcon(String beforeIcon) {
        this.beforeIcon = beforeIcon;
    }

    public String getAfterIcon() {
        return afterIcon;
    }

    public void setAfterIcon(String afterIcon) {
        this.afterIcon = afterIcon;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
