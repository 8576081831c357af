// Stand-in for the xiang.yun scene SDK's excitation (reward view) bean: parsed from page JSON, no fields read.
package com.xiang.yun.common.base.beans;

public class AdModuleExcitationBean {
}
