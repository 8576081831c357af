/*
 * Serializable description of one resolution choice: a display text, a type key and a float ratio,
 * with plain getters and setters.
 */
package com.wk.ai.model.bean;

import java.io.Serializable;

public class ResolutionBean implements Serializable {

    private String desc;

    private String type;

    /**
     * Primitive float, so it reads 0 until setRatio is called.
     */
    private float ratio;

    public String getDesc() {
        return desc;
    }

    public float getRatio() {
        return ratio;
    }

    public String getType() {
        return type;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public void setType(String type) {
        this.type = type;
    }
}
