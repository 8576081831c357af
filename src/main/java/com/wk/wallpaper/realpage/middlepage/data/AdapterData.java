package com.wk.wallpaper.realpage.middlepage.data;

import androidx.annotation.Keep;

@Keep
public class AdapterData<T> {

    public String getAdPosition() {
        return adPosition;
    }

    public void setAdPosition(String adPosition) {
        this.adPosition = adPosition;
    }

    private String adPosition;
    private T data;
    private int viewType;

    public T getData() {
        return data;
    }

    public int getViewType() {
        return viewType;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
