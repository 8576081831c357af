/*
 * Holds the account session returned for a user: tokens, ids, Weixin binding data and profile
 * text, each bound by @JSONField to its JSON key for fastjson. The fields are public and also have
 * getters and setters, so callers can use either. @Keep stops code shrinking from removing or
 * renaming the class, which would break reflective JSON binding.
 */
package com.tools.base.account.bean;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

@Keep
public class UserInfoBean {

    /**
     * The app access token is separate from wxAccessToken, and a setter on one never touches the
     * other.
     */
    @JSONField(name = "accessToken")
    public String accessToken;

    /**
     * A primitive boolean, so an absent key leaves it false rather than null.
     */
    @JSONField(name = "bindWeixinFlag")
    public boolean bindWeixinFlag;

    @JSONField(name = "headImgUrl")
    public String headImgUrl;

    @JSONField(name = "phoneId")
    public String phoneId;

    @JSONField(name = "prdId")
    public String prdId;

    @JSONField(name = "unionId")
    public String unionId;

    /**
     * The user id is a String here, even where other beans hold numeric ids.
     */
    @JSONField(name = "userId")
    public String userId;

    @JSONField(name = "weixinName")
    public String weixinName;

    @JSONField(name = "winningIdea")
    public String winningIdea;

    @JSONField(name = "wxAccessToken")
    public String wxAccessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getPhoneId() {
        return phoneId;
    }

    public String getPrdId() {
        return prdId;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getUserId() {
        return userId;
    }

    public String getWeixinName() {
        return weixinName;
    }

    public String getWinningIdea() {
        return winningIdea;
    }

    public String getWxAccessToken() {
        return wxAccessToken;
    }

    /**
     * Named with the "is" prefix that JavaBean rules use for boolean getters.
     */
    public boolean isBindWeixinFlag() {
        return bindWeixinFlag;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setBindWeixinFlag(boolean bindWeixinFlag) {
        this.bindWeixinFlag = bindWeixinFlag;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setPhoneId(String phoneId) {
        this.phoneId = phoneId;
    }

    public void setPrdId(String prdId) {
        this.prdId = prdId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWeixinName(String weixinName) {
        this.weixinName = weixinName;
    }

    public void setWinningIdea(String winningIdea) {
        this.winningIdea = winningIdea;
    }

    public void setWxAccessToken(String wxAccessToken) {
        this.wxAccessToken = wxAccessToken;
    }

}
