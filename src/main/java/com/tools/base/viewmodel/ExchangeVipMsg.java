/*
 * Serializable holder for an exchange-based membership: a flag saying whether the user holds one,
 * and its end time kept as an unparsed string.
 */
package com.tools.base.viewmodel;

import java.io.Serializable;

public class ExchangeVipMsg implements Serializable {

    private String validEndTime;
    private boolean isExchangeMember;

    public String getValidEndTime() {
        return validEndTime;
    }

    public boolean isExchangeMember() {
        return isExchangeMember;
    }

    public void setExchangeMember(boolean exchangeMember) {
        isExchangeMember = exchangeMember;
    }

    public void setValidEndTime(String validEndTime) {
        this.validEndTime = validEndTime;
    }
}
