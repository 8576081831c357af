/*
 * Holds one page of wallpaper results as parsed by fastjson: paging counters, an optional list of
 * info items, and wallpaper records in two lists. The JSON keys pageNum and pageSize fill current
 * and size. The records field also accepts the keys data or list, so responses that name the item
 * array differently still land in it. Each RecordsBean mixes fields read from the response with
 * flags such as ad, selection and local-data markers that stay false until set. The only getter
 * with logic is RecordsBean.isPayEnable, which consults BuildCodeChecks before returning the
 * stored flag.
 */
package com.wk.wallpaper.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

import unnamed.BuildCodeChecks;

/**
 * Implements Serializable, as do its nested types, so any field added here must hold serializable
 * values for Java serialization of an instance to succeed.
 */
public class WallPaperSourceBean implements Serializable {
    /**
     * These three paging flags are copied from the response, and nothing in this class acts on
     * them beyond their accessors.
     */
    private boolean searchCount;
    private boolean optimizeCountSql;
    private boolean hitCount;
    private List<Integer> lastSortIds;
    /**
     * Elements have no declared type, so callers get them untyped and must check or cast each one
     * before use.
     */
    private List<?> orders;
    /**
     * Read from the JSON key pageNum rather than current, and written back under that key when
     * serialized.
     */
    @JSONField(name = "pageNum")
    private int current;
    /**
     * Read and written under the key pageSize. A missing key leaves 0.
     */
    @JSONField(name = "pageSize")
    private int size;
    /**
     * Both total and pages are taken from the response as is. For example, total 45 with size 20
     * gives pages 3 only if the server sends 3; nothing here derives one from the other.
     */
    private int total;
    private int pages;

    private List<InfoListItemBean> infoList;
    /**
     * Kept apart from records, which also takes arrays sent under data or list. The two getters
     * return independent references.
     */
    private List<RecordsBean> list;
    /**
     * Parsing accepts the key records, data or list for this array, so differently shaped
     * responses fill the same field. When serialized, it is written under its own name.
     */
    @JSONField(alternateNames = {"data", "list"})
    private List<RecordsBean> records;

    public int getCurrent() {
        return current;
    }

    public List<WallPaperSourceBean.InfoListItemBean> getInfoList() {
        return infoList;
    }

    public List<Integer> getLastSortIds() {
        return lastSortIds;
    }

    public List<WallPaperSourceBean.RecordsBean> getList() {
        return list;
    }

    public List<?> getOrders() {
        return orders;
    }

    public int getPages() {
        return pages;
    }

    public List<WallPaperSourceBean.RecordsBean> getRecords() {
        return records;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public boolean isHitCount() {
        return hitCount;
    }

    public boolean isOptimizeCountSql() {
        return optimizeCountSql;
    }

    public boolean isSearchCount() {
        return searchCount;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setHitCount(boolean hitCount) {
        this.hitCount = hitCount;
    }

    public void setInfoList(List<WallPaperSourceBean.InfoListItemBean> infoList) {
        this.infoList = infoList;
    }

    public void setLastSortIds(List<Integer> lastSortIds) {
        this.lastSortIds = lastSortIds;
    }

    public void setList(List<WallPaperSourceBean.RecordsBean> list) {
        this.list = list;
    }

    public void setOptimizeCountSql(boolean optimizeCountSql) {
        this.optimizeCountSql = optimizeCountSql;
    }

    public void setOrders(List<?> orders) {
        this.orders = orders;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setRecords(List<WallPaperSourceBean.RecordsBean> records) {
        this.records = records;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }


    /**
     * One entry of infoList: a title with cdate stored as an unparsed string, so any date format
     * handling falls to the caller.
     */
    public static class InfoListItemBean implements Serializable {
        private String cdate;
        private String title;

        public String getCdate() {
            return cdate;
        }

        public String getTitle() {
            return title;
        }

        public void setCdate(String cdate) {
            this.cdate = cdate;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * One wallpaper item. Several fields start at false or the empty string and keep that default
     * until a setter or a parsed value changes them.
     */
    public static class RecordsBean implements Serializable {
        private long duration;
        /**
         * Written as type, and read from either type or sourceType, so both response shapes fill
         * this int. A missing key leaves 0.
         */
        @JSONField(alternateNames = "sourceType", name = "type")
        private int type;
        private String categoryId;  //类型
        private String title;
        private int infoType;
        private String sourceUrlSmall;
        private String sourceUrl;
        private int addType;
        /**
         * Starts as the empty string rather than null, so reads need no null check. A setter call
         * or a JSON null can still make it null.
         */
        private String categoryName = "";
        private long sourceId;
        private boolean isCharge; //是否收费
        private String relationId;
        private long id;
        /**
         * Same empty-string default as categoryName, and the same caveat when it is set to null.
         */
        private String wpEntry = "";

        private boolean locationType;

        private int status;
        private boolean adType = false;
        private boolean isAdFail = false;
        /**
         * Null until setmBannerBean is called or a parsed value fills it, so callers must check
         * before use.
         */
        private WallPaperVipBannerBean mBannerBean;
        private boolean newUser = false;
        /**
         * Both adPosition and tag use the same empty-string default as categoryName.
         */
        private String adPosition = "";
        private boolean payEnable = false;
        private boolean questionEnable = false;
        private String tag = "";

        /**
         * Defaults to false, so an item counts as not local unless something marks it.
         */
        private boolean isLocalData = false;

        /**
         * Selection state lives in the item itself, so every holder of the same instance sees the
         * same value.
         */
        private boolean isSelected = false;

        public String getAdPosition() {
            return adPosition;
        }


        public int getAddType() {
            return addType;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public long getDuration() {
            return duration;
        }

        public long getId() {
            return id;
        }

        public int getInfoType() {
            return infoType;
        }

        public String getRelationId() {
            return relationId;
        }

        public long getSourceId() {
            return sourceId;
        }

        public String getSourceUrl() {
            return sourceUrl;
        }

        public String getSourceUrlSmall() {
            return sourceUrlSmall;
        }

        public int getStatus() {
            return status;
        }

        public String getTag() {
            return tag;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getWpEntry() {
            return wpEntry;
        }

        public WallPaperVipBannerBean getmBannerBean() {
            return mBannerBean;
        }

        public boolean isAdFail() {
            return isAdFail;
        }

        public boolean isAdType() {
            return adType;
        }

        public boolean isCharge() {
            return isCharge;
        }

        public boolean isLocalData() {
            return isLocalData;
        }

        public boolean isLocationType() {
            return locationType;
        }

        public boolean isNewUser() {
            return newUser;
        }

        /**
         * Returns false whenever BuildCodeChecks.isRestrictedChannelClear() is true, regardless of
         * payEnable, and otherwise returns the stored flag. So setPayEnable(true) followed by
         * isPayEnable() can still yield false.
         */
        public boolean isPayEnable() {
            if (BuildCodeChecks.isRestrictedChannelClear()) {
                return false;
            }
            return payEnable;
        }

        public boolean isQuestionEnable() {
            return questionEnable;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setAdFail(boolean adFail) {
            isAdFail = adFail;
        }

        public void setAdPosition(String adPosition) {
            this.adPosition = adPosition;
        }

        public void setAdType(boolean adType) {
            this.adType = adType;
        }

        public void setAddType(int addType) {
            this.addType = addType;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setCharge(boolean charge) {
            isCharge = charge;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setInfoType(int infoType) {
            this.infoType = infoType;
        }

        public void setLocalData(boolean localData) {
            isLocalData = localData;
        }

        public void setLocationType(boolean locationType) {
            this.locationType = locationType;
        }

        public void setNewUser(boolean newUser) {
            this.newUser = newUser;
        }

        /**
         * Stores the raw flag. The channel check is applied only on read, in isPayEnable.
         */
        public void setPayEnable(boolean payEnable) {
            this.payEnable = payEnable;
        }

        public void setQuestionEnable(boolean questionEnable) {
            this.questionEnable = questionEnable;
        }

        public void setRelationId(String relationId) {
            this.relationId = relationId;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setSourceId(long sourceId) {
            this.sourceId = sourceId;
        }

        public void setSourceUrl(String sourceUrl) {
            this.sourceUrl = sourceUrl;
        }

        public void setSourceUrlSmall(String sourceUrlSmall) {
            this.sourceUrlSmall = sourceUrlSmall;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setWpEntry(String wpEntry) {
            this.wpEntry = wpEntry;
        }

        public void setmBannerBean(WallPaperVipBannerBean mBannerBean) {
            this.mBannerBean = mBannerBean;
        }
    }
}
