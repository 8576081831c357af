/*
 * Wraps one flag, isFreeSetting, which is false until set because it is a primitive boolean.
 */
package com.wk.wallpaper.bean;

import androidx.annotation.Keep;

@Keep
public class WallPaperCountBean {
    private boolean isFreeSetting;

    public boolean isFreeSetting() {
        return isFreeSetting;
    }

    public void setFreeSetting(boolean freeSetting) {
        isFreeSetting = freeSetting;
    }
}
