/*
 * Holds one page of search results: a list of DataDtoDTO entries, a list of RecordsDTO records,
 * paging numbers, a scroll id and a type string. The outer and nested classes implement
 * Serializable, and the nested ones are static, so an instance and its entries go through Java
 * serialization without an enclosing-object reference. All numbers are boxed, so any field never
 * set stays null. The accessors only store and return.
 */
package com.wk.wallpaper.bean;

import java.io.Serializable;
import java.util.List;

public class SearchBean implements Serializable {

    /**
     * Two separate result lists; nothing here keeps dataDto and records the same length or order.
     */
    private List<DataDtoDTO> dataDto;
    /**
     * page, pageNum, pageSize and totalCount are stored independently and none is derived from
     * another. With totalCount 45 and pageSize 20, the three pages exist only if a caller computes
     * them.
     */
    private Integer page;
    private Integer pageNum;
    private Integer pageSize;
    private String scrollId;
    private List<RecordsDTO> records;
    private Integer totalCount;
    /**
     * The outer type is a String, as is DataDtoDTO.type, while RecordsDTO.type is an Integer, so
     * the three cannot be compared directly.
     */
    private String type;

    public List<DataDtoDTO> getDataDto() {
        return dataDto;
    }

    public Integer getPage() {
        return page;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public List<RecordsDTO> getRecords() {
        return records;
    }

    public String getScrollId() {
        return scrollId;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public String getType() {
        return type;
    }

    public void setDataDto(List<DataDtoDTO> dataDto) {
        this.dataDto = dataDto;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setRecords(List<RecordsDTO> records) {
        this.records = records;
    }

    public void setScrollId(String scrollId) {
        this.scrollId = scrollId;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * One entry of dataDto; prdId is a String while sourceId is an Integer.
     */
    public static class DataDtoDTO implements Serializable {

        private String prdId;
        private Integer sourceId;
        private String status;
        private String tag;
        private String type;

        public String getPrdId() {
            return prdId;
        }

        public Integer getSourceId() {
            return sourceId;
        }

        public String getStatus() {
            return status;
        }

        public String getTag() {
            return tag;
        }

        public String getType() {
            return type;
        }

        public void setPrdId(String prdId) {
            this.prdId = prdId;
        }

        public void setSourceId(Integer sourceId) {
            this.sourceId = sourceId;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * One entry of records. Compare its Integer ids with equals, because == on boxed values is
     * reliable only within the -128..127 cache, so two ids of 1000 may compare unequal.
     */
    public static class RecordsDTO implements Serializable{

        private Integer addType;
        private Integer categoryId;
        /**
         * ctime and utime stay as unparsed strings; any date handling is left to callers.
         */
        private String ctime;
        private Integer id;
        private String relationId;
        private String source;
        /**
         * sourceUrl and sourceUrlSmall are independent, so either may be null while the other is
         * set.
         */
        private String sourceUrl;
        private String sourceUrlSmall;
        private Integer status;
        private String tag;
        private String title;
        private Integer type;
        private String utime;

        public Integer getAddType() {
            return addType;
        }

        public Integer getCategoryId() {
            return categoryId;
        }

        public String getCtime() {
            return ctime;
        }

        public Integer getId() {
            return id;
        }

        public String getRelationId() {
            return relationId;
        }

        public String getSource() {
            return source;
        }

        public String getSourceUrl() {
            return sourceUrl;
        }

        public String getSourceUrlSmall() {
            return sourceUrlSmall;
        }

        public Integer getStatus() {
            return status;
        }

        public String getTag() {
            return tag;
        }

        public String getTitle() {
            return title;
        }

        public Integer getType() {
            return type;
        }

        public String getUtime() {
            return utime;
        }

        public void setAddType(Integer addType) {
            this.addType = addType;
        }

        public void setCategoryId(Integer categoryId) {
            this.categoryId = categoryId;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setRelationId(String relationId) {
            this.relationId = relationId;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setSourceUrl(String sourceUrl) {
            this.sourceUrl = sourceUrl;
        }

        public void setSourceUrlSmall(String sourceUrlSmall) {
            this.sourceUrlSmall = sourceUrlSmall;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public void setUtime(String utime) {
            this.utime = utime;
        }
    }
}
