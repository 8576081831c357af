/*
 * Serializable container for a count and a list of items. Each item describes one selectable
 * entry: its ids, song name and value, source urls, title, tag, duration-like time, category, an
 * extra file reference, and two flags for selection and payment. Every member is a plain getter or
 * setter with no validation, so any field can be null or zero until it is set.
 */
package com.wp.host.module.main.bean;

import java.io.Serializable;
import java.util.List;

public class NewUserBean implements Serializable {

    /**
     * Defaults to 0 until set.
     */
    private int useCount;
    /**
     * Stays null until setList is called or the object is filled by a deserializer, so callers
     * should check for null before iterating.
     */
    private List<ListBean> list;


    public int getUseCount() {
        return useCount;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setUseCount(int useCount) {
        this.useCount = useCount;
    }

    /**
     * Static nested class, so each item holds no reference to an enclosing NewUserBean and can be
     * serialized on its own.
     */
    public static class ListBean implements Serializable {

        /**
         * Kept as a long, unlike the int ids below, so values beyond the int range fit.
         */
        private long id;
        private String songName;
        private String songValue;
        private int sourceId;
        private int sourceType;
        private String title;
        private String sourceUrl;
        private int time;
        private String tag;
        private String sourceUrlSmall;
        private int categoryId;
        private String extraFile;
        /**
         * Under JavaBean naming, isSelect and setSelect expose a property called select, not
         * isSelect.
         */
        private boolean isSelect;
        /**
         * Likewise, isPayEnable and setPayEnable expose this flag as the property payEnable.
         */
        private boolean payEnable;


        public int getCategoryId() {
            return categoryId;
        }

        public String getExtraFile() {
            return extraFile;
        }

        public long getId() {
            return id;
        }

        public String getSongName() {
            return songName;
        }

        public String getSongValue() {
            return songValue;
        }

        public int getSourceId() {
            return sourceId;
        }

        public int getSourceType() {
            return sourceType;
        }

        public String getSourceUrl() {
            return sourceUrl;
        }

        public String getSourceUrlSmall() {
            return sourceUrlSmall;
        }

        public String getTag() {
            return tag;
        }

        public int getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public void setExtraFile(String extraFile) {
            this.extraFile = extraFile;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setSongName(String songName) {
            this.songName = songName;
        }

        public void setSongValue(String songValue) {
            this.songValue = songValue;
        }

        public void setSourceId(int sourceId) {
            this.sourceId = sourceId;
        }

        public void setSourceType(int sourceType) {
            this.sourceType = sourceType;
        }

        public void setSourceUrl(String sourceUrl) {
            this.sourceUrl = sourceUrl;
        }

        public void setSourceUrlSmall(String sourceUrlSmall) {
            this.sourceUrlSmall = sourceUrlSmall;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isPayEnable() {
            return payEnable;
        }

        public void setPayEnable(boolean payEnable) {
            this.payEnable = payEnable;
        }
    }
}
