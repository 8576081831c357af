package com.wk.wallpaper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.wk.wallpaper.databinding.ViewDownloadPercentBinding;

/** The download dialog's content: the percentage ring and its figure. */
public class DownloadPercentView extends FrameLayout {

    private final ViewDownloadPercentBinding binding;

    public DownloadPercentView(Context context) {
        this(context, null);
    }

    public DownloadPercentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewDownloadPercentBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setPercent(int percent) {
        binding.percentView.setPercent(percent);
        binding.contentText.setText(percent + "%");
    }
}
