// Stand-in for the xiang.yun scene SDK's coin configuration bean (parsed from the server's JSON; no member is read).
package com.xiang.yun.component.beans;

public class CoinConfig {
}
