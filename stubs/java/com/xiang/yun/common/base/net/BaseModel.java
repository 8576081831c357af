// Stand-in for the xiang.yun scene SDK's base of JSON response models.
package com.xiang.yun.common.base.net;

public class BaseModel {
}
