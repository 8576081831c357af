/*
 * Serializable wrapper that pairs an int popup type with a nested RedPacketInfoBean, each set and
 * read on its own.
 */
package com.tools.base.bean;

import java.io.Serializable;

public class RedPacketInfoBottom implements Serializable {
    private int popupType;

    /**
     * Stays null until set, so readers of the getter must allow for null.
     */
    private RedPacketInfoBean redPacketInfo;

    public int getPopupType(){
        return this.popupType;
    }
    public RedPacketInfoBean getRedPacketInfo(){
        return this.redPacketInfo;
    }
    public void setPopupType(int popupType){
        this.popupType = popupType;
    }
    public void setRedPacketInfo(RedPacketInfoBean redPacketInfo){
        this.redPacketInfo = redPacketInfo;
    }
}
