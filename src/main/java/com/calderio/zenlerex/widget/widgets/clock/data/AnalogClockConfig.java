/*
 * Holds the settings of an analog clock widget: dial and hand image paths, colors kept as strings,
 * a font path, background and border images, and a list of photos. All fields are final and set
 * only through the constructors. The color getters parse their strings through ColorParser on each
 * call, and each getter picks its own fallback. The class is Serializable, so a whole config can
 * be stored or passed as one object.
 */
package com.calderio.zenlerex.widget.widgets.clock.data;

import android.graphics.Color;

import com.calderio.zenlerex.widget.widgets.data.PhotoItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.ColorParser;

public final class AnalogClockConfig implements Serializable {
    /**
     * Empty holder with no members, so the static instance carries no state.
     */
    public static final Companion Companion = new Companion();
    private final String dialStyleImg;              //0
    private final String hourStyleImg;             //1
    private final String minuteStyleImg;           //2
    private final String secondStyleImg;           //3
    private final String imageColor;           //4
    private final String textColor;             //5
    private final String fontFamilyPath;        //6
    private final String backgroundColor;           //7
    private final String backgroundImage;           //8
    private final String borderImage;               //9
    private final List<PhotoItem> photoItemList;    //10

    /**
     * Returns a boxed Integer from parseColorOrNull rather than an int with a fallback, so callers
     * must handle a null result before unboxing.
     */
    public final Integer getTextColorValue() {
        return ColorParser.INSTANCE.parseColorOrNull(textColor);
    }

    public final int getImageColorValue() {
        // A null imageColor is swapped for "#FFFFFF" before parsing, and Color.WHITE is also the
        // fallback. An empty string, as set by the no-argument constructor, is not swapped and
        // goes to the parser unchanged.
        return ColorParser.INSTANCE.parseColor(this.imageColor != null ? this.imageColor : "#FFFFFF", Color.WHITE);
    }

    public final int getBackgroundColorValue() {
        return ColorParser.INSTANCE.parseColor(this.backgroundColor, Color.WHITE);
    }

    public final List<PhotoItem> getPhotoItemList() {
        // Returns the very list given to the constructor, not a copy, so changes made through it
        // show up for every holder of this config.
        return this.photoItemList;
    }

    public final String getBorderImage() {
        return borderImage;
    }

    public final String getBackgroundImage() {
        return backgroundImage;
    }

    public final String getBackgroundColor() {
        return this.backgroundColor;
    }

    public final String getFontFamilyPath() {
        return fontFamilyPath;
    }

    public final String getImageColor() {
        return imageColor;
    }

    public final String getSecondStyleImg() {
        return secondStyleImg;
    }

    public final String getMinuteStyleImg() {
        return minuteStyleImg;
    }

    public final String getHourStyleImg() {
        return hourStyleImg;
    }

    public final String getDialStyleImg() {
        return dialStyleImg;
    }

    @Override
    public String toString() {
        return "AnalogClockConfig(dialStyleImg=" + this.dialStyleImg + ", hourStyleImg=" + this.hourStyleImg + ", minuteStyleImg=" + this.minuteStyleImg + ", secondStyleImg=" + this.secondStyleImg + ", imageColor=" + this.imageColor + ", textColor=" + this.textColor + ", fontFamilyPath=" + this.fontFamilyPath + ", backgroundColor=" + this.backgroundColor + ", backgroundImage=" + this.backgroundImage + ", borderImage=" + this.borderImage + ", photoItemList=" + this.photoItemList + ')';
    }

    public AnalogClockConfig(String dialStyleImg, String hourStyleImg, String minuteStyleImg, String secondStyleImg, String imageColor, String textColor, String fontFamilyPath, String backgroundColor, String backgroundImage, String borderImage, List<PhotoItem> photoItemList) {
        this.dialStyleImg = dialStyleImg;
        this.hourStyleImg = hourStyleImg;
        this.minuteStyleImg = minuteStyleImg;
        this.secondStyleImg = secondStyleImg;
        this.imageColor = imageColor;
        this.textColor = textColor;
        this.fontFamilyPath = fontFamilyPath;
        this.backgroundColor = backgroundColor;
        this.backgroundImage = backgroundImage;
        this.borderImage = borderImage;
        this.photoItemList = photoItemList;
    }

    public AnalogClockConfig() {
        // The dial, hour and minute images default to files under clock/, while the second hand,
        // image color, font and images stay empty, and the photo list starts new and empty.
        this("clock/clock_dail2.png", "clock/clock_hour2.png", "clock/clock_minute2.png", "", "", "#FF000000", "", "#FFFFFF", "", "", new ArrayList());
    }

    public static final class Companion {
    }
}
