package com.wk.wallpaper.view;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class FloatWindowMain extends ViewModel {
    public static MutableLiveData<Boolean> showLiveData = new MutableLiveData<>();
}
