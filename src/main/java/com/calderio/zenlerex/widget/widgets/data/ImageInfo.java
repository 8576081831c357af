/*
 * Immutable description of an image to show: its path, width, height, corner radius and whether it
 * is center-cropped. @Keep stops code shrinking from removing or renaming the class.
 */
package com.calderio.zenlerex.widget.widgets.data;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class ImageInfo implements Serializable {

    private final String path; // 图片路径

    private final int width; // 图标宽
    private final int height; // 图标高

    private final int radius; // 圆角

    private final boolean centerCrop; // 图片填充方式 ：居中裁剪

    public ImageInfo(String path, int width, int height, int radius, boolean centerCrop) {
        this.path = path;
        this.width = width;
        this.height = height;
        this.radius = radius;
        this.centerCrop = centerCrop;
    }

    public int getHeight() {
        return height;
    }

    public String getPath() {
        return path;
    }

    public int getRadius() {
        return radius;
    }

    public int getWidth() {
        return width;
    }

    public boolean isCenterCrop() {
        return centerCrop;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public ImageInfo(String path, int width, int height, int radius, boolean centerCrop, int mask) {
        // Example: mask 0x0C keeps the given path and width but sets height to -1 and radius to 0.
        // Bit 1 is never tested, so path is always kept.
        this(path, (mask & 2) != 0 ? -1 : width, (mask & 4) != 0 ? -1 : height, (mask & 8) != 0 ? 0 : radius, (mask & 0x10) != 0 ? false : centerCrop);
    }
}
