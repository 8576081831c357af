/*
 * Stand-in for Umeng Share's SHARE_MEDIA (com.umeng.socialize.bean), which no registry here serves:
 * the platform the app signs in with.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
