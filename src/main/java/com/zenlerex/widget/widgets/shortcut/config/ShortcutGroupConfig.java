/*
 * Holds a group of shortcut entries with a shared background color, background and border images,
 * a global-edit flag, a default selection and an asset directory. The list of Shortcut1Config
 * items is stored and returned as passed in, not copied.
 */
package com.zenlerex.widget.widgets.shortcut.config;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.ColorParser;

public final class ShortcutGroupConfig implements Serializable {
    private final String backgroundColor;
    private final String backgroundImage;
    private final String borderImage;
    private final boolean isGlobalEdit;
    private final int defaultSelect;
    private final String assetDir;
    private final List<Shortcut1Config> items;

    public final List<Shortcut1Config> getItems() {
        return this.items;
    }

    public final int getBackgroundColorValue() {
        // Unlike the clock configs, no fallback color is chosen here: 0 and flag 2 go to
        // parseColor$default, which leaves the fallback to ColorParser.
        return ColorParser.parseColor$default(ColorParser.INSTANCE, this.backgroundColor, 0, 2, null);
    }

    public final int getDefaultSelect() {
        return this.defaultSelect;
    }

    public final String getBorderImage() {
        return this.borderImage;
    }

    public final String getBackgroundImage() {
        return this.backgroundImage;
    }

    @Override
    public String toString() {
        // The label printed is Shortcut1Config, and the color appears under the name bgColor.
        return "Shortcut1Config(bgColor=" + this.backgroundColor + ", backgroundImage=" + this.backgroundImage + ", borderImage=" + this.borderImage + ", isGlobalEdit=" + this.isGlobalEdit + ", defaultSelect=" + this.defaultSelect + ", assetDir=" + this.assetDir + ", items=" + this.items + ')';
    }

    public ShortcutGroupConfig(String backgroundColor, String backgroundImage, String borderImage, boolean isGlobalEdit, int defaultSelect, String assetDir, List<Shortcut1Config> items) {
        this.backgroundColor = backgroundColor;
        this.backgroundImage = backgroundImage;
        this.borderImage = borderImage;
        this.isGlobalEdit = isGlobalEdit;
        this.defaultSelect = defaultSelect;
        this.assetDir = assetDir;
        this.items = items;
    }

    public ShortcutGroupConfig() {
        // Defaults to background "#000000", global edit on, defaultSelect 1 and a new empty item
        // list.
        this("#000000", "", "", true, 1, "", new ArrayList());
    }
}
