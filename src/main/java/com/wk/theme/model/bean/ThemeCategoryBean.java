package com.wk.theme.model.bean;

import java.io.Serializable;

/** One theme category (a chip of the theme tab): its id, name and whether it is the chosen one. */
public class ThemeCategoryBean implements Serializable {

    private Integer id;
    private String name;
    public boolean check;

    public Integer getCategoryId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
