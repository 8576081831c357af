// Stand-in for the xiang.yun scene SDK's coin operation result bean: the coin amount actually credited.
package com.xiang.yun.component.beans;

public class OperateCoinInfo {
    private double actualCoin;

    public double getActualCoin() { return actualCoin; }
    public void setActualCoin(double actualCoin) { this.actualCoin = actualCoin; }
}
