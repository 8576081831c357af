/*
 * Holds the settings of a text clock widget: text and background colors as strings, background and
 * border image paths, a font path with a second default font path, and an int dayOfHours. Fields
 * are final and set once in the constructor. The two color getters parse their strings through
 * ColorParser on each call, each with its own fallback.
 */
package com.calderio.zenlerex.widget.widgets.clock.data;

import android.graphics.Color;

import java.io.Serializable;

import unnamed.ColorParser;

public final class TextClockConfig implements Serializable {
   public static final Companion Companion = new Companion();
   private final String textColor;
   private final String backgroundColor;
   private final String backgroundImage;
   private final String borderImage;
   private final String fontFamilyPath;
   private final String fontFamilyDefaultPath;
   private final int dayOfHours;

   public final int getTextColorValue() {
      // Falls back to Color.BLACK, while the background getter falls back to Color.WHITE.
      return ColorParser.INSTANCE.parseColor(this.textColor, Color.BLACK);
   }

   public final int getBackgroundColorValue() {
      return ColorParser.INSTANCE.parseColor(this.backgroundColor, Color.WHITE);
   }

   public final int getDayOfHours() {
      return this.dayOfHours;
   }

   public final String getFontFamilyDefaultPath() {
      return this.fontFamilyDefaultPath;
   }

   public final String getFontFamilyPath() {
      return this.fontFamilyPath;
   }

   public final String getBorderImage() {
      return this.borderImage;
   }

   public final String getBackgroundImage() {
      return this.backgroundImage;
   }

   @Override
   public String toString() {
      return "TextClockConfig(textColor=" + this.textColor + ", backgroundColor=" + this.backgroundColor + ", backgroundImage=" + this.backgroundImage + ", borderImage=" + this.borderImage + ", fontFamilyPath=" + this.fontFamilyPath + ", fontFamilyDefaultPath=" + this.fontFamilyDefaultPath + ", dayOfHours=" + this.dayOfHours + ')';
   }

   public TextClockConfig(String textColor, String backgroundColor, String backgroundImage, String borderImage, String fontFamilyPath, String fontFamilyDefaultPath, int dayOfHours) {
      this.textColor = textColor;
      this.backgroundColor = backgroundColor;
      this.backgroundImage = backgroundImage;
      this.borderImage = borderImage;
      this.fontFamilyPath = fontFamilyPath;
      this.fontFamilyDefaultPath = fontFamilyDefaultPath;
      this.dayOfHours = dayOfHours;
   }

   public TextClockConfig() {
      // Both font paths default to the same asset file and dayOfHours to 24, with empty background
      // and border images.
      this("#000000", "#FFFFFF", "", "", "common/SF-UI-Display-Black.ttf", "common/SF-UI-Display-Black.ttf", 24);
   }

   public static final class Companion {
   }
}
