// Stand-in for the xiang.yun scene SDK's coin bean.
package com.xiang.yun.common.base.common.account;

public class CoinBean {
    private int coin;

    public int getCoin() { return coin; }
    public void setCoin(int coin) { this.coin = coin; }
}
