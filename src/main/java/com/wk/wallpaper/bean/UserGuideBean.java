/*
 * Holds two parallel groups of settings: one for new users (background URL, category id, number,
 * type) and one for rewards (category id, number, type). All numbers are boxed Integer, so a value
 * never set is null, and unboxing it, as in int n = bean.getRewardNumber(), throws
 * NullPointerException. @Keep keeps the class intact under code shrinking.
 */
package com.wk.wallpaper.bean;

import androidx.annotation.Keep;

@Keep
public class UserGuideBean {

    private String newUserBackgroundUrl;
    private Integer newUserCategoryId;
    private Integer newUserNumber;
    private Integer newUserType;
    /**
     * The reward fields mirror newUserCategoryId, newUserNumber and newUserType one for one; the
     * reward group has no background URL.
     */
    private Integer rewardCategoryId;
    private Integer rewardNumber;
    private Integer rewardType;

    public String getNewUserBackgroundUrl() {
        return newUserBackgroundUrl;
    }

    public Integer getNewUserCategoryId() {
        return newUserCategoryId;
    }

    public Integer getNewUserNumber() {
        return newUserNumber;
    }

    public Integer getNewUserType() {
        return newUserType;
    }

    public Integer getRewardCategoryId() {
        return rewardCategoryId;
    }

    public Integer getRewardNumber() {
        return rewardNumber;
    }

    public Integer getRewardType() {
        return rewardType;
    }

    public void setNewUserBackgroundUrl(String newUserBackgroundUrl) {
        this.newUserBackgroundUrl = newUserBackgroundUrl;
    }

    public void setNewUserCategoryId(Integer newUserCategoryId) {
        this.newUserCategoryId = newUserCategoryId;
    }

    public void setNewUserNumber(Integer newUserNumber) {
        this.newUserNumber = newUserNumber;
    }

    public void setNewUserType(Integer newUserType) {
        this.newUserType = newUserType;
    }

    public void setRewardCategoryId(Integer rewardCategoryId) {
        this.rewardCategoryId = rewardCategoryId;
    }

    public void setRewardNumber(Integer rewardNumber) {
        this.rewardNumber = rewardNumber;
    }

    public void setRewardType(Integer rewardType) {
        this.rewardType = rewardType;
    }
}
