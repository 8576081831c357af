// Stand-in for the xiang.yun scene SDK's inner-buy service: no purchases.
package com.xiang.yun.common.base.services;

public class IInnerBuyService extends BaseStandInService {
}
