package com.wk.theme.model.bean;

import java.io.Serializable;
import java.util.List;

/** A page of themes of one category. */
public class RespThemeList implements Serializable {

    private List<ThemeBean> themeList;

    public List<ThemeBean> getThemeList() {
        return themeList;
    }

    public void setThemeList(List<ThemeBean> themeList) {
        this.themeList = themeList;
    }
}
