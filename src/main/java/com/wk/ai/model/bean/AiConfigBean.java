/*
 * Serializable pair of option lists, resolutions and styles, stored by reference through plain
 * accessors; either list stays null until its setter runs.
 */
package com.wk.ai.model.bean;

import java.io.Serializable;
import java.util.List;

public class AiConfigBean implements Serializable {

    private List<ResolutionBean> resolutionList;
    private List<StyleBean> styleList;

    public List<ResolutionBean> getResolutionList() {
        return resolutionList;
    }

    public List<StyleBean> getStyleList() {
        return styleList;
    }

    public void setResolutionList(List<ResolutionBean> resolutionList) {
        this.resolutionList = resolutionList;
    }

    public void setStyleList(List<StyleBean> styleList) {
        this.styleList = styleList;
    }
}
