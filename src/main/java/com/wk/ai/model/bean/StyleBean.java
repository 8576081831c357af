/*
 * Serializable description of one style choice: a display text, a type key and an int image
 * resource, with plain getters and setters.
 */
package com.wk.ai.model.bean;

import java.io.Serializable;

public class StyleBean implements Serializable {

    private String desc;

    private String type;

    /**
     * Primitive int, so it reads 0 until setImageRes is called.
     */
    private int imageRes;

    public String getDesc() {
        return desc;
    }

    public int getImageRes() {
        return imageRes;
    }

    public String getType() {
        return type;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public void setType(String type) {
        this.type = type;
    }
}
