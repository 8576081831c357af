/*
 * Serializable holder for a user's membership state as read through fastjson: membership and
 * permanent-membership flags, a level name, a numeric level type and a deadline string kept
 * unparsed.
 */
package com.tools.base.viewmodel;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class HuaHuaVipMsg implements Serializable {

  /**
   * fastjson maps the JSON key memberDeadline onto this field, so the JSON uses that key while
   * Java code calls it commodityDeadline.
   */
  @JSONField(name = "memberDeadline")
  private String commodityDeadline;

  private boolean member;

  private String memberLevelName;

  private int memberLevelType;

  /**
   * Bound to the JSON key isPermanentMember rather than to the field name.
   */
  @JSONField(name = "isPermanentMember")
  private boolean permanentMember;

  public String getCommodityDeadline() {
    return commodityDeadline;
  }

  public String getMemberLevelName() {
    return memberLevelName;
  }

  public int getMemberLevelType() {
    return memberLevelType;
  }

  public boolean isMember() {
    return member;
  }

  public boolean isPermanentMember() {
    return permanentMember;
  }

  public void setCommodityDeadline(String commodityDeadline) {
    this.commodityDeadline = commodityDeadline;
  }

  public void setMember(boolean member) {
    this.member = member;
  }

  public void setMemberLevelName(String memberLevelName) {
    this.memberLevelName = memberLevelName;
  }

  public void setMemberLevelType(int memberLevelType) {
    this.memberLevelType = memberLevelType;
  }

  public void setPermanentMember(boolean permanentMember) {
    this.permanentMember = permanentMember;
  }
}
