/*
 * Immutable record of one photo: its path, and its width and height as float values in dp.
 */
package com.calderio.zenlerex.widget.widgets.data;

import java.io.Serializable;

public final class PhotoItem implements Serializable {
    private final float widthDP;
    private final float heightDP;
    private final String photoPath;

    public final String getPhotoPath() {
        return this.photoPath;
    }

    public final float getHeightDP() {
        return this.heightDP;
    }

    public final float getWidthDP() {
        return this.widthDP;
    }

    @Override
    public String toString() {
        return "PhotoItem(widthDP=" + this.widthDP + ", heightDP=" + this.heightDP + ", photoPath=" + this.photoPath + ')';
    }

    public PhotoItem(float widthDP, float heightDP, String photoPath) {
        this.widthDP = widthDP;
        this.heightDP = heightDP;
        this.photoPath = photoPath;
    }

    public PhotoItem() {
        // An empty item, with zero size and an empty path.
        this(0.0F, 0.0F, "");
    }
}
