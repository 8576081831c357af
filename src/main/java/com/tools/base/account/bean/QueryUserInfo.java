/*
 * Holds one user record read from or written to JSON by fastjson, with each private field bound to
 * the JSON key named in its @JSONField annotation and reached through plain getters and setters.
 * The class is Serializable, so a whole record can also be passed through Java serialization.
 */
package com.tools.base.account.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class QueryUserInfo implements Serializable {

    /**
     * Numeric fields use Integer rather than int, so a key missing from the JSON leaves null here,
     * and callers that unbox must check for it first.
     */
    @JSONField(name = "appVersion")
    private Integer appVersion;

    /**
     * Creation and update times stay as raw strings; nothing here parses them or checks their
     * format.
     */
    @JSONField(name = "ctime")
    private String ctime;

    @JSONField(name = "deviceId")
    private String deviceId;

    @JSONField(name = "headImg")
    private String headImg;

    /**
     * This id is an Integer, while UserInfoBean keeps its user id as a String, so moving a value
     * between the two needs a conversion.
     */
    @JSONField(name = "id")
    private Integer id;

    @JSONField(name = "nickname")
    private String nickname;

    @JSONField(name = "prdId")
    private String prdId;

    /**
     * Stored as an unchecked number; this class gives no meaning to its values.
     */
    @JSONField(name = "sex")
    private Integer sex;

    @JSONField(name = "updateNum")
    private Integer updateNum;

    @JSONField(name = "utime")
    private String utime;

    /**
     * The two Weixin ids are kept separately, and nothing here requires one when the other is set.
     */
    @JSONField(name = "wxOpenid")
    private String wxOpenid;

    @JSONField(name = "wxUnionid")
    private String wxUnionid;

    public Integer getAppVersion() {
        return appVersion;
    }

    public String getCtime() {
        return ctime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public Integer getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPrdId() {
        return prdId;
    }

    public Integer getSex() {
        return sex;
    }

    public Integer getUpdateNum() {
        return updateNum;
    }

    public String getUtime() {
        return utime;
    }

    public String getWxOpenid() {
        return wxOpenid;
    }

    public String getWxUnionid() {
        return wxUnionid;
    }

    public void setAppVersion(Integer appVersion) {
        this.appVersion = appVersion;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPrdId(String prdId) {
        this.prdId = prdId;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setUpdateNum(Integer updateNum) {
        this.updateNum = updateNum;
    }

    public void setUtime(String utime) {
        this.utime = utime;
    }

    public void setWxOpenid(String wxOpenid) {
        this.wxOpenid = wxOpenid;
    }

    public void setWxUnionid(String wxUnionid) {
        this.wxUnionid = wxUnionid;
    }

}
