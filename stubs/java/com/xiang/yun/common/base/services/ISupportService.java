// Stand-in for the xiang.yun scene SDK's support service: does nothing.
package com.xiang.yun.common.base.services;

public class ISupportService extends BaseStandInService {
}
