package com.tools.base.bean;

import androidx.annotation.Keep;

/** The answer the H5 bridge (CustomWebInterface) hands back to a page as JSON: code, data and message. */
@Keep
public class CommonData<T> {
    private int code;
    private T data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
