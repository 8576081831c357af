/*
 * Wraps a list of ThemeCategoryBean in a Serializable holder whose getter returns the same list
 * reference the setter stored.
 */
package com.wk.theme.model.bean;

import java.io.Serializable;
import java.util.List;

public class RespThemeCategory implements Serializable {

    private List<ThemeCategoryBean> categoryList;

    public List<ThemeCategoryBean> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<ThemeCategoryBean> categoryList) {
        this.categoryList = categoryList;
    }
}
