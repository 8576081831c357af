// Stand-in for the xiang.yun scene SDK's interactive ("hudong") ad bean, parsed by fastjson: the page the ad opens.
package com.xiang.yun.component.beans;

public class HdAdBean {
    private String jumpProtocol;

    public String getJumpProtocol() { return jumpProtocol; }
    public void setJumpProtocol(String jumpProtocol) { this.jumpProtocol = jumpProtocol; }
}
