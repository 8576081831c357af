/*
 * Wraps a single ThemeBean in a Serializable holder through one getter and setter pair.
 */
package com.wk.theme.model.bean;

import java.io.Serializable;

public class RespThemeDetail implements Serializable {

    private ThemeBean composite;

    public ThemeBean getComposite() {
        return composite;
    }

    public void setComposite(ThemeBean composite) {
        this.composite = composite;
    }
}
