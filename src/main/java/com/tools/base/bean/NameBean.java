package com.tools.base.bean;

import java.io.Serializable;

/** One nickname of the list AdEnabledChecker.nameList holds; the wallpaper detail shows one as the uploader. */
public class NameBean implements Serializable {

    private String nickName;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
