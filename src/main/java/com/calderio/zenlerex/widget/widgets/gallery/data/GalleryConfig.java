/*
 * Holds the settings of a gallery widget on top of BaseWidgetConfig: a second background image,
 * the current image, caption text with its size and vertical and horizontal offsets, an int
 * interval, a list of image paths, a widget_flutter value and a list of photo items. All fields
 * are final and set once through the constructors. The two lists are stored and returned by
 * reference, not copied. @Keep stops code shrinking from removing or renaming the class.
 */
package com.calderio.zenlerex.widget.widgets.gallery.data;

import androidx.annotation.Keep;

import com.calderio.zenlerex.widget.widgets.BaseWidgetConfig;
import com.calderio.zenlerex.widget.widgets.data.PhotoItem;

import java.util.ArrayList;
import java.util.List;

@Keep
public final class GalleryConfig extends BaseWidgetConfig {
    private final String backgroundImage2;
    private final String currentImage;
    private final String text;
    private final double textSize;
    private final int interval;
    private final double textPositionVOffset;
    private final double textPositionHOffset;
    private final List<String> images;
    private final double widget_flutter;
    private final List<PhotoItem> photoItemList;

    public final List<PhotoItem> getPhotoItemList() {
        return this.photoItemList;
    }

    public final double getWidgetFlutter() {
        return this.widget_flutter;
    }

    public final List<String> getImages() {
        return this.images;
    }

    public final double getTextPositionHOffset() {
        return this.textPositionHOffset;
    }

    public final double getTextPositionVOffset() {
        return this.textPositionVOffset;
    }

    public final int getInterval() {
        return this.interval;
    }

    public final double getTextSize() {
        return this.textSize;
    }

    public final String getText() {
        return this.text;
    }

    public final String getCurrentImage() {
        return this.currentImage;
    }

    public final String getBackgroundImage2() {
        return this.backgroundImage2;
    }

    @Override
    public String toString() {
        // Labels widget_flutter as widgetFlutter and does not call super.toString, so only the
        // fields declared here appear.
        return "GalleryConfig(backgroundImage2=" + this.backgroundImage2 + ", currentImage=" + this.currentImage + ", text=" + this.text + ", textSize=" + this.textSize + ", interval=" + this.interval + ", textPositionVOffset=" + this.textPositionVOffset + ", textPositionHOffset=" + this.textPositionHOffset + ", images=" + this.images + ", widgetFlutter=" + this.widget_flutter + ", photoItemList=" + this.photoItemList + ')';
    }

    public GalleryConfig(String backgroundImage2, String currentImage, String text, double textSize, int interval, double textPositionVOffset, double textPositionHOffset, List<String> images, double widget_flutter, List<PhotoItem> photoItemList) {
        this.backgroundImage2 = backgroundImage2;
        this.currentImage = currentImage;
        this.text = text;
        this.textSize = textSize;
        this.interval = interval;
        this.textPositionVOffset = textPositionVOffset;
        this.textPositionHOffset = textPositionHOffset;
        this.images = images;
        this.widget_flutter = widget_flutter;
        this.photoItemList = photoItemList;
    }

    public GalleryConfig() {
        // Every string is empty, every double is 0.0 and both lists start new and empty. Only
        // interval gets a non-zero default, 30.
        this("", "", "", 0.0, 30, 0.0, 0.0, new ArrayList(), 0.0, new ArrayList());
    }
}
