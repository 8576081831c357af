/*
 * Holds one life-index entry from a weather response, each public field bound by fastjson to the
 * JSON key of its own name, with values kept as strings except lifeType.
 */
package com.wk.wallpaper.bean.weather;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class LifeIndicesBean implements Serializable {

    @JSONField(name = "copywriting")
    public String copywriting;
    @JSONField(name = "index")
    public String index;
    @JSONField(name = "level")
    public String level;
    @JSONField(name = "lifeType")
    public int lifeType;
    @JSONField(name = "link")
    public String link;
    @JSONField(name = "url")
    public String url;
    @JSONField(name = "value")
    public String value;

}
