package com.wk.pixel4d.objects;

import java.io.Serializable;

/**
 * The 4D renderer's settings: the active theme (home and, in double mode, lock screen), render
 * quality and the time between frames, and whether the theme changed since it was last drawn.
 */
public class SettingsObject implements Serializable {
    public static final long serialVersionUID = 3741669080426329793L;

    private String currentTheme;
    private String currentThemeFile;
    private String currentThemeLock;
    private boolean doubleMode;
    private boolean themeChanged;
    private int quality = 2;
    private int frameCost = 33;

    /** Makes the named theme (with its file) the one to draw. */
    public void setActiveTheme(String themeName, String themeFile) {
        this.currentTheme = themeName;
        this.currentThemeFile = themeFile;
        this.themeChanged = true;
    }

    public String getCurrentTheme() {
        return currentTheme;
    }

    public String getCurrentThemeFile() {
        return currentThemeFile;
    }

    public String getCurrentThemeLock() {
        return currentThemeLock;
    }

    public void setCurrentThemeLock(String currentThemeLock) {
        this.currentThemeLock = currentThemeLock;
    }

    public boolean isDoubleMode() {
        return doubleMode;
    }

    public void setDoubleMode(boolean doubleMode) {
        this.doubleMode = doubleMode;
    }

    public boolean isThemeChanged() {
        return themeChanged;
    }

    public void setThemeChanged(boolean themeChanged) {
        this.themeChanged = themeChanged;
    }

    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    /** Milliseconds between two frames. */
    public int getFrameCost() {
        return frameCost;
    }

    public void setFrameCost(int frameCost) {
        this.frameCost = frameCost;
    }
}
