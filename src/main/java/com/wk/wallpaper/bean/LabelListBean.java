/*
 * Pairs a label title with a selection flag; the flag's accessors isSelect() and setSelect() give
 * bean tools a property named "select".
 */
package com.wk.wallpaper.bean;

import java.io.Serializable;

public class LabelListBean implements Serializable {

    private String title;
    private boolean isSelect;

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
