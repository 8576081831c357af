/*
 * Holds three strings, a background, text and title, each set and read through a plain accessor
 * pair; @Keep stops code shrinking from removing or renaming the class.
 */
package com.wk.wallpaper.bean;

import androidx.annotation.Keep;

@Keep
public class ChosenSummaryBean {

    private String backGround;
    private String text;
    private String title;

    public String getBackGround() {
        return backGround;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public void setBackGround(String backGround) {
        this.backGround = backGround;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
