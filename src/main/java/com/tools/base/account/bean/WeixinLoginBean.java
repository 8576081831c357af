/*
 * Holds the profile and token values of a Weixin login as public strings, left intact by code
 * shrinking because of @Keep.
 */
package com.tools.base.account.bean;

import androidx.annotation.Keep;

@Keep
public class WeixinLoginBean {
    public String iconUrl;
    public String country;
    public String prvinice;
    public String city;
    public String name;
    public String gender;
    public String openid;
    public String uid;
    public String refreshToken;
    public String accessToken;
    public String expiration;
}
