// Stand-in for the xiang.yun scene SDK's log configuration entry: configures nothing.
package com.xiang.yun.common.base.log;

public class LogConfigE {
}
