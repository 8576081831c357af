// Stand-in for the xiang.yun scene SDK's ad source types.
package com.xiang.yun.major.adcore.global;

public enum AdSourceType {
    ERROR, FEED, FULL_VIDEO, INTERACTION, REWARD_VIDEO, SPLASH
}
