// Stand-in for the xiang.yun scene SDK's floating coin ("jindou") configuration bean, parsed by fastjson.
package com.xiang.yun.component.beans;

public class JindouFloatConfig {
    private int coin;
    private int remain;

    public int getCoin() { return coin; }
    public void setCoin(int coin) { this.coin = coin; }
    public int getRemain() { return remain; }
    public void setRemain(int remain) { this.remain = remain; }
}
