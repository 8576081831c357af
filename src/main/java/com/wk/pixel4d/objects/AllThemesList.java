/*
 * Serializable holder for theme lists and lookup maps. The one-argument constructor creates
 * myThemes and both maps, but featured stays null.
 */
package com.wk.pixel4d.objects;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class AllThemesList implements Serializable {
    public static final long serialVersionUID = 3741669080426329793L;

    public ArrayList featured;
    public ArrayList myThemes;

    public HashMap allLikes;
    public HashMap allCategories;

    public String ex = null;

    public AllThemesList(String ex) {
        myThemes = new ArrayList<ThemesListObject>();
        this.ex = ex;

        allLikes = new HashMap<String, Boolean>();
        allCategories = new HashMap<String, Boolean>();
    }

    /**
     * Leaves every collection null, so callers must assign the lists and maps before use.
     */
    public AllThemesList() {

    }
}
