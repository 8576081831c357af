/*
 * Holds one configuration record as private fields behind getters and setters, and is Serializable
 * so it can travel as Java serialized data.
 */
package com.tools.base.bean;

import java.io.Serializable;

public class AbValueBean implements Serializable {

    /**
     * The int fields default to 0 when never set, so a stored 0 cannot be told apart from a
     * missing value.
     */
    private int status;
    private int code;
    private int id;
    private String desc;
    private String deviceLastLetter;
    private String prdId;
    /**
     * The config payload stays an undecoded string, and parsing it is left to whoever reads it.
     */
    private String configData;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getConfigData() {
        return configData;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDeviceLastLetter() {
        return deviceLastLetter;
    }

    public void setDeviceLastLetter(String deviceLastLetter) {
        this.deviceLastLetter = deviceLastLetter;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPrdId() {
        return prdId;
    }

    public void setPrdId(String prdId) {
        this.prdId = prdId;
    }

    public void setConfigData(String configData) {
        this.configData = configData;
    }

}
