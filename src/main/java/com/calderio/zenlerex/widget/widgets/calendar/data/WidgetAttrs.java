/*
 * Holds a calendar widget's appearance strings (text color, background color and image, border
 * image, font path) and parses its colors through ColorParser on each call. The no-argument
 * constructor supplies a white background and a bundled font path.
 */
package com.calderio.zenlerex.widget.widgets.calendar.data;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.io.Serializable;

import unnamed.ColorParser;

@Keep
public final class WidgetAttrs implements Serializable {
    public WidgetAttrs(String textColor, String backgroundColor, String backgroundImage,
                       String borderImage, String fontFamilyPath) {
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.backgroundImage = backgroundImage;
        this.borderImage = borderImage;
        this.fontFamilyPath = fontFamilyPath;
    }

    /**
     * Despite the name, this returns the background image reference; the background color is only
     * reachable through getBgColor.
     */
    public final String getBackground() {
        return backgroundImage;
    }

    public final String getBorderImage() {
        return borderImage;
    }

    public final String getFontFamilyPath() {
        return fontFamilyPath;
    }

    public final Integer getFontColorOrNull() {
        return ColorParser.INSTANCE.parseColorOrNull(textColor);
    }

    public final int getFontColor() {
        // The mask value 2 marks the second parameter of parseColor as left to its default, so the
        // 0 passed there is not used as the fallback color.
        return ColorParser.parseColor$default(ColorParser.INSTANCE, textColor, 0, 2, null);
    }

    public final int getBgColor() {
        return ColorParser.parseColor$default(ColorParser.INSTANCE, backgroundColor, 0, 2, null);
    }

    public WidgetAttrs() {
        // Defaults are an empty text color, a "#FFFFFF" background, no background or border image,
        // and a font path under common/.
        this("", "#FFFFFF", "", "", "common/SF-UI-Display-Black.ttf");
    }

    @NonNull
    @Override
    public String toString() {
        // The output is labelled CalendarConfig, and fontColor and bgColor show the raw, unparsed
        // strings.
        return "CalendarConfig(fontColor="
                + this.textColor
                + ", bgColor="
                + this.backgroundColor
                + ", backgroundImage="
                + this.backgroundImage
                + ", borderImage="
                + this.borderImage
                + ", fontFamilyPath="
                + this.fontFamilyPath
                + ")";
    }

    private final String backgroundColor;


    private final String backgroundImage;


    private final String borderImage;


    private final String fontFamilyPath;


    private String textColor;

}
