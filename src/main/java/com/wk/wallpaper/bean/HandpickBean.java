/*
 * Holds a category id, a page type and a type. The fields are public, so callers may bypass the
 * accessors, and @Keep keeps the names intact under code shrinking.
 */
package com.wk.wallpaper.bean;

import androidx.annotation.Keep;

@Keep
public class HandpickBean {

    public String categoryId;
    public int pageType;
    public int type;

    public String getCategoryId() {
        return categoryId;
    }

    public int getPageType() {
        return pageType;
    }

    public int getType() {
        return type;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public void setType(int type) {
        this.type = type;
    }
}
