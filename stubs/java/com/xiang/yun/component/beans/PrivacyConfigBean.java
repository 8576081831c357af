// Stand-in for the xiang.yun scene SDK's privacy text item, parsed by fastjson: a category and its content.
package com.xiang.yun.component.beans;

public class PrivacyConfigBean {
    public String categoryIn;
    public String categoryOut;
    public String content;
}
