package com.wk.pixel4d.objects;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * One 4D theme: its layers (front/middle/back, each flat or 4D), catalogue data and the folder its
 * files were unpacked to ({@link #ex}). Built from the theme JSON of the 4D list
 * (Preview4dData.ThemesInfoDTO, whose field names are the keys).
 */
public class ThemesListObject implements Serializable {
    public static final long serialVersionUID = 3741669080426329793L;

    public enum Status {
        NOT_INSTALLED, INSTALLED
    }

    public boolean backIs4D;
    public int category;
    public boolean frontIs4D;
    public int idx;
    public boolean includedFront;
    public boolean includedMiddle;
    public boolean isFeatured;
    public String keywords;
    public int mVersion;
    public boolean middleIs4D;
    public boolean payed;
    public Status status = Status.NOT_INSTALLED;
    public String themeFile;
    public String themeInfo;
    public String themeName;
    public int tokensCost;
    public long uploaded;
    /** The folder holding the theme's unpacked files. */
    public String ex;

    public ThemesListObject() {
    }

    public ThemesListObject(String ex, JSONObject json) {
        this.ex = ex;
        backIs4D = json.optBoolean("backIs4D");
        category = json.optInt("category");
        frontIs4D = json.optBoolean("frontIs4D");
        idx = json.optInt("idx");
        includedFront = json.optBoolean("includedFront");
        includedMiddle = json.optBoolean("includedMiddle");
        isFeatured = json.optBoolean("isFeatured");
        keywords = json.optString("keywords");
        mVersion = json.optInt("mVersion");
        middleIs4D = json.optBoolean("middleIs4D");
        payed = json.optBoolean("payed");
        themeFile = json.optString("themeFile");
        themeInfo = json.optString("themeInfo");
        themeName = json.optString("themeName");
        tokensCost = json.optInt("tokensCost");
        uploaded = json.optLong("uploaded");
        status = Status.INSTALLED;
    }
}
