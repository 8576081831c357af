/*
 * Immutable description of an image to show: path, width, height, corner radius and a center-crop
 * flag. Every constructor funnels into the five-argument one, which passes the values to the
 * superclass and also keeps its own copies, and the overridden getters return those copies.
 */
package com.calderio.zenlerex.widget.widgets.data;

import androidx.annotation.Keep;

import com.calderio.zenlerex.widget.widgets.data.ImageInfo;

@Keep
public final class WidgetImageLoader extends ImageInfo {
    private final boolean centerCrop;
    private final int height;
    private final String path;
    private final int radius;
    private final int width;

    public WidgetImageLoader(String path, int width, int height, int radius, boolean centerCrop) {
        super(path, width, height, radius, centerCrop);
        this.path = path;
        this.width = width;
        this.height = height;
        this.radius = radius;
        this.centerCrop = centerCrop;
    }

    public WidgetImageLoader(String path, int width, int height, int radius) {
        // An omitted centerCrop becomes false.
        this(path, width, height, radius, false);
    }

    public WidgetImageLoader(String path, int width, int height) {
        // An omitted radius becomes 0, and centerCrop becomes false.
        this(path, width, height, 0, false);
    }

    // Bits of defaultsMask select default values: 2 width, 4 height, 8 radius, 0x10 centerCrop.
    public WidgetImageLoader(String path, int width, int height, int radius, boolean centerCrop, int defaultsMask) {
        // For example, defaultsMask 6 (bits 2 and 4) turns both width and height into -1, while
        // radius and centerCrop keep the values passed in. A mask of 0 passes every argument
        // through unchanged.
        this(path, (defaultsMask & 2) != 0 ? -1 : width, (defaultsMask & 4) != 0 ? -1 : height, (defaultsMask & 8) != 0 ? 0 : radius, (defaultsMask & 16) != 0 ? false : centerCrop);
    }

    @Override // com.calderio.zenlerex.widget.widgets.data.ImageInfo
    public String getPath() {
        return this.path;
    }

    @Override // com.calderio.zenlerex.widget.widgets.data.ImageInfo
    public int getWidth() {
        return this.width;
    }

    @Override // com.calderio.zenlerex.widget.widgets.data.ImageInfo
    public int getHeight() {
        return this.height;
    }

    @Override // com.calderio.zenlerex.widget.widgets.data.ImageInfo
    public int getRadius() {
        return this.radius;
    }

    @Override // com.calderio.zenlerex.widget.widgets.data.ImageInfo
    public boolean isCenterCrop() {
        return this.centerCrop;
    }

    @Override // com.calderio.zenlerex.widget.widgets.data.ImageInfo
    public String toString() {
        // The label reads ImageInfo rather than this class's name, and the values appear in the
        // same order as the constructor parameters.
        return "ImageInfo(path=" + getPath() + ", width=" + getWidth() + ", height=" + getHeight() + ", radius=" + getRadius() + ", centerCrop=" + isCenterCrop() + ')';
    }
}
