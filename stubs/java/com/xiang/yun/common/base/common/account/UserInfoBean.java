// Stand-in for the xiang.yun scene SDK's user info bean (JSON bean).
package com.xiang.yun.common.base.common.account;

import java.math.BigDecimal;

public class UserInfoBean {
    private CoinBean userCoin;
    private BigDecimal balance;

    public CoinBean getUserCoin() { return userCoin; }
    public void setUserCoin(CoinBean userCoin) { this.userCoin = userCoin; }
    public BigDecimal getBalance() { return balance; }
    public void setBalance(BigDecimal balance) { this.balance = balance; }
}
