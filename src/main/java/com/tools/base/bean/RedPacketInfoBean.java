/*
 * Plain serializable holder of three int values about a red packet; getters and setters store and
 * return them unchanged, with no checks, so negative values are kept as given.
 */
package com.tools.base.bean;

import java.io.Serializable;

public class RedPacketInfoBean implements Serializable {
    /**
     * Stays 0 until its setter is called, and nothing here links it to the two counts.
     */
    private int buttonDelaySecond;

    private int receiveCount;

    private int remainingReceiveCount;

    public int getButtonDelaySecond(){
        return this.buttonDelaySecond;
    }
    public int getReceiveCount(){
        return this.receiveCount;
    }
    public int getRemainingReceiveCount(){
        return this.remainingReceiveCount;
    }
    public void setButtonDelaySecond(int buttonDelaySecond){
        this.buttonDelaySecond = buttonDelaySecond;
    }
    public void setReceiveCount(int receiveCount){
        this.receiveCount = receiveCount;
    }
    public void setRemainingReceiveCount(int remainingReceiveCount){
        this.remainingReceiveCount = remainingReceiveCount;
    }
}
