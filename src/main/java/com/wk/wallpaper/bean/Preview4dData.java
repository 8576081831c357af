/*
 * Describes one layered preview: a category name, a source id, a list of layer URLs and two nested
 * records. ItemInfoDTO carries per-layer images, gyro values and display flags, and ThemesInfoDTO
 * carries theme metadata. Everything is a plain store except ThemesInfoDTO's getThemeInfo and
 * getThemeName, which URL-encode on each read. Numbers and flags use Integer, Boolean and Long, so
 * a field never set is null rather than 0 or false; the exception is three ThemesInfoDTO strings
 * that default to empty. @Keep on the outer and both nested classes keeps them intact under code
 * shrinking.
 */
package com.wk.wallpaper.bean;

import androidx.annotation.Keep;

import java.net.URLEncoder;
import java.util.List;

@Keep
public class Preview4dData {

    private String categoryName;
    private ItemInfoDTO itemInfo;
    /**
     * Nothing here ties this list's order or size to the back, middle and front image fields in
     * ItemInfoDTO.
     */
    private List<String> layerUrl;
    /**
     * Integer, so a caller unboxing it into an int gets a NullPointerException when it was never
     * set.
     */
    private Integer sourceId;
    private ThemesInfoDTO themesInfo;

    public String getCategoryName() {
        return categoryName;
    }

    public ItemInfoDTO getItemInfo() {
        return itemInfo;
    }

    public List<String> getLayerUrl() {
        return layerUrl;
    }

    public Integer getSourceId() {
        return sourceId;
    }

    public ThemesInfoDTO getThemesInfo() {
        return themesInfo;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setItemInfo(ItemInfoDTO itemInfo) {
        this.itemInfo = itemInfo;
    }

    public void setLayerUrl(List<String> layerUrl) {
        this.layerUrl = layerUrl;
    }

    public void setSourceId(Integer sourceId) {
        this.sourceId = sourceId;
    }

    public void setThemesInfo(ThemesInfoDTO themesInfo) {
        this.themesInfo = themesInfo;
    }

    /**
     * Static nested, so it holds no reference to a Preview4dData and can be built on its own. Its
     * Boolean flags have three states, true, false and null for unset, so a test like if (getMb())
     * throws when mb is null.
     */
    @Keep
    public static class ItemInfoDTO {

        private String backLayerImg;
        private String ex;
        private String frontLayerImg;
        /**
         * A raw list of Double values; no length or range is checked here.
         */
        private List<Double> gyro;
        /**
         * The field mVersion pairs with getMVersion and setMVersion, so java.beans naming sees a
         * property "MVersion" rather than "mVersion".
         */
        private Integer mVersion;
        private String middleLayerImg;
        private String themeName;
        private String getFrom;
        private Boolean allowZoomAnimation;
        private Boolean mb;
        private Boolean fm;

        public Boolean getAllowZoomAnimation() {
            return allowZoomAnimation;
        }

        public String getBackLayerImg() {
            return backLayerImg;
        }

        public String getEx() {
            return ex;
        }

        public Boolean getFm() {
            return fm;
        }

        public String getFrontLayerImg() {
            return frontLayerImg;
        }

        public String getGetFrom() {
            return getFrom;
        }

        public List<Double> getGyro() {
            return gyro;
        }

        public Integer getMVersion() {
            return mVersion;
        }

        public Boolean getMb() {
            return mb;
        }

        public String getMiddleLayerImg() {
            return middleLayerImg;
        }

        public String getThemeName() {
            return themeName;
        }

        public void setAllowZoomAnimation(Boolean allowZoomAnimation) {
            this.allowZoomAnimation = allowZoomAnimation;
        }

        public void setBackLayerImg(String backLayerImg) {
            this.backLayerImg = backLayerImg;
        }

        public void setEx(String ex) {
            this.ex = ex;
        }

        public void setFm(Boolean fm) {
            this.fm = fm;
        }

        public void setFrontLayerImg(String frontLayerImg) {
            this.frontLayerImg = frontLayerImg;
        }

        public void setGetFrom(String getFrom) {
            this.getFrom = getFrom;
        }

        public void setGyro(List<Double> gyro) {
            this.gyro = gyro;
        }

        public void setMVersion(Integer mVersion) {
            this.mVersion = mVersion;
        }

        public void setMb(Boolean mb) {
            this.mb = mb;
        }

        public void setMiddleLayerImg(String middleLayerImg) {
            this.middleLayerImg = middleLayerImg;
        }

        public void setThemeName(String themeName) {
            this.themeName = themeName;
        }
    }

    /**
     * Flags and counts here are boxed as in ItemInfoDTO; uploaded is a Long, so values beyond the
     * int range fit.
     */
    @Keep
    public static class ThemesInfoDTO {

        public Boolean getBackIs4D() {
            return backIs4D;
        }

        public Integer getCategory() {
            return category;
        }

        public Boolean getFrontIs4D() {
            return frontIs4D;
        }

        public Integer getIdx() {
            return idx;
        }

        public Boolean getIncludedFront() {
            return includedFront;
        }

        public Boolean getIncludedMiddle() {
            return includedMiddle;
        }

        public Boolean getIsFeatured() {
            return isFeatured;
        }

        public String getKeywords() {
            return keywords;
        }

        public Integer getMVersion() {
            return mVersion;
        }

        public Boolean getMiddleIs4D() {
            return middleIs4D;
        }

        public Boolean getPayed() {
            return payed;
        }

        /**
         * Returned as stored, without the encoding applied to themeInfo and themeName.
         */
        public String getThemeFile() {
            return themeFile;
        }

        /**
         * Returns the stored text encoded with the one-argument URLEncoder.encode, which uses the
         * platform default charset. Spaces become '+', so "sky blue" reads back as "sky+blue". The
         * stored value is unchanged, so each call encodes afresh.
         */
        public String getThemeInfo() {
            return URLEncoder.encode(themeInfo);
        }

        /**
         * Uses the same encoding as getThemeInfo. Copying with setThemeName(getThemeName())
         * encodes twice: "a b" becomes "a+b", then "a%2Bb".
         */
        public String getThemeName() {
            return URLEncoder.encode(themeName);
        }

        public Integer getTokensCost() {
            return tokensCost;
        }

        public Long getUploaded() {
            return uploaded;
        }

        private Boolean backIs4D;
        private Integer category;
        private Boolean frontIs4D;
        private Integer idx;
        private Boolean includedFront;
        private Boolean includedMiddle;
        private Boolean isFeatured;
        private String keywords;
        private Integer mVersion;
        private Boolean middleIs4D;
        private Boolean payed;
        /**
         * With these empty-string defaults, strings that are never set encode "" to "" instead of
         * handing null to URLEncoder, which throws NullPointerException. The setters accept null
         * and undo that.
         */
        private String themeFile = "";
        private String themeInfo = "";
        private String themeName = "";
        private Integer tokensCost;
        private Long uploaded;

        public void setBackIs4D(Boolean backIs4D) {
            this.backIs4D = backIs4D;
        }

        public void setCategory(Integer category) {
            this.category = category;
        }

        public void setFrontIs4D(Boolean frontIs4D) {
            this.frontIs4D = frontIs4D;
        }

        public void setIdx(Integer idx) {
            this.idx = idx;
        }

        public void setIncludedFront(Boolean includedFront) {
            this.includedFront = includedFront;
        }

        public void setIncludedMiddle(Boolean includedMiddle) {
            this.includedMiddle = includedMiddle;
        }

        public void setIsFeatured(Boolean isFeatured) {
            this.isFeatured = isFeatured;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }

        public void setMVersion(Integer mVersion) {
            this.mVersion = mVersion;
        }

        public void setMiddleIs4D(Boolean middleIs4D) {
            this.middleIs4D = middleIs4D;
        }

        public void setPayed(Boolean payed) {
            this.payed = payed;
        }

        public void setThemeFile(String themeFile) {
            this.themeFile = themeFile;
        }

        /**
         * Stores the raw text; encoding happens only on read, in getThemeInfo.
         */
        public void setThemeInfo(String themeInfo) {
            this.themeInfo = themeInfo;
        }

        public void setThemeName(String themeName) {
            this.themeName = themeName;
        }

        public void setTokensCost(Integer tokensCost) {
            this.tokensCost = tokensCost;
        }

        public void setUploaded(Long uploaded) {
            this.uploaded = uploaded;
        }
    }
}
