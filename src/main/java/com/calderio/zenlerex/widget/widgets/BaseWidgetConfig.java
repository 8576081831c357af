/*
 * Holds a widget's appearance settings as strings (text and background colors, font path,
 * background and border image references, GIF frame list) and converts them to Android values only
 * when asked. Colors go through ColorParser with white passed as the fallback, and the font is
 * loaded through FontLoader with the application context. All fields are final and set once by the
 * six-argument constructor, which the other two constructors delegate to.
 */
package com.calderio.zenlerex.widget.widgets;

import android.graphics.Color;
import android.graphics.Typeface;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.ColorParser;
import unnamed.FontLoader;

@Keep
public class BaseWidgetConfig implements Serializable {
    public BaseWidgetConfig(String textColor, String fontFamilyPath, String backgroundColor,
                            String backgroundImage, String borderImage,
                            List<String> bgGifImages) {
        this.textColor = textColor;
        this.fontFamilyPath = fontFamilyPath;
        this.backgroundColor = backgroundColor;
        this.backgroundImage = backgroundImage;
        this.borderImage = borderImage;
        this.bgGifImages = bgGifImages;
    }

    // Bit 0 of defaults replaces textColor with "", bit 5 replaces bgGifImages with an empty list.
    public BaseWidgetConfig(String textColor, String fontFamilyPath, String backgroundColor,
                            String backgroundImage, String borderImage,
                            ArrayList<String> bgGifImages, int defaults) {
        // Only bits 0 and 5 are tested and every other bit is ignored. For example, defaults =
        // 0x21 (33) replaces both textColor and bgGifImages, while defaults = 2 leaves every
        // argument unchanged.
        this((defaults & 1) != 0 ? "" : textColor, fontFamilyPath, backgroundColor, backgroundImage, borderImage,
                (defaults & 0x20) != 0 ? new ArrayList<String>() : bgGifImages);
    }

    public BaseWidgetConfig() {
        // Every string starts empty and the GIF list starts as a new, empty ArrayList rather than
        // null.
        this("", "", "", "", "", new ArrayList<>());
    }

    public final String getBackgroundColor() {
        return backgroundColor;
    }

    public final String getBackgroundImage() {
        return backgroundImage;
    }

    public final int getBgColor() {
        // Passes Color.WHITE as the fallback when the background string is parsed.
        return ColorParser.INSTANCE.parseColor(this.backgroundColor, Color.WHITE);
    }

    public final List<String> getBgGifImages() {
        // Returns the stored list itself, so changes a caller makes to it are seen by this config.
        return bgGifImages;
    }

    public final String getBorderImage() {
        return borderImage;
    }

    public final Typeface getFont() {
        // Uses the application context from Utils.getApp(), so it can be called without a view or
        // activity context.
        return FontLoader.INSTANCE.getTypeface(Utils.getApp(), getFontFamilyPath());
    }

    public final int getFontColor() {
        // A null text color is replaced by "#FFFFFF" before parsing, and white is also the
        // fallback, so the white path is used both when the color is null and when the parser
        // falls back.
        return ColorParser.INSTANCE.parseColor(this.textColor == null ? "#FFFFFF" : this.textColor, Color.WHITE);
    }

    public final Integer getFontColorOrNull() {
        // Unlike getFontColor, no substitute is made for null here; the raw textColor goes
        // straight to parseColorOrNull.
        return ColorParser.INSTANCE.parseColorOrNull(this.textColor);
    }

    public final String getFontFamilyPath() {
        return fontFamilyPath;
    }

    public final String getTextColor() {
        return textColor;
    }

    private final String backgroundColor;


    private final String backgroundImage;


    private final String borderImage;


    private final List<String> bgGifImages;


    private final String fontFamilyPath;


    private final String textColor;

}
