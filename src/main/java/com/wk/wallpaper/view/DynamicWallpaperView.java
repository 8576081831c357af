package com.wk.wallpaper.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.wk.wallpaper.R;
import com.wk.wallpaper.bean.WallPaperSourceBean;
import com.wk.wallpaper.databinding.ViewDynamicWallpaperBinding;
import com.wk.wallpaper.realpage.details.view.VideoPlayView;

import unnamed.ImageLoader;
import unnamed.Logger;
import unnamed.StringDecoder;
import unnamed.WallpaperDownloadHelper;
import unnamed.GuideTracker;
import unnamed.ToastUtils2;
import unnamed.AdHelper2;
import unnamed.DownloadCallback;

public class DynamicWallpaperView extends BaseWallpaperView<ViewDynamicWallpaperBinding> {
    private int position;
    private VideoPlayView videoPlayView;
    private int currentIndex;


    public DynamicWallpaperView(@NonNull Context context) {
        super(context);
    }

    public DynamicWallpaperView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicWallpaperView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void inflateLayout(Context context) {
        binding = ViewDynamicWallpaperBinding.bind(inflate(context, R.layout.view_dynamic_wallpaper, this));
        binding.controlView.setOnClickListener(this::onHideClick);
    }


    @Override
    public int getWallpaperType() {
        return 1;
    }

    @Override
    public void showPreview() {
        if (getContext() == null) return;
        binding.coverImage.setVisibility(VISIBLE);
        ImageLoader.with(getContext()).load(data.getSourceUrlSmall()).into(binding.coverImage);
        binding.controlView.refresh();
    }

    @Override
    public void onPreload() {
        GuideTracker.postRefresh();
    }

    @Override
    public void onRelease() {

    }

    @Override
    public void bindData(WallPaperSourceBean.RecordsBean recordsBean, int position, String categoryName) {
        this.data = recordsBean;
        this.position = position;
        binding.coverImage.setVisibility(VISIBLE);
        ImageLoader.with(getContext()).load(data.getSourceUrlSmall()).into(binding.coverImage);
        updateFavoriteState(binding.controlView);
        updatePlayState(position);
        Logger.logKeyValue(getClass().getSimpleName(), StringDecoder.decrypt("") + recordsBean.getTitle() + StringDecoder.decrypt("") + recordsBean.getSourceUrl());
    }

    @Override
    public void setFavorite(boolean isFavorite) {
        binding.controlView.setFavorite(isFavorite);
    }

    @Override
    public void updatePlayState(int state) {
        if (state == 2) {
            binding.controlView.highlight();
        }
    }

    @Override
    public void bindButtons(DownloadCallback listener, boolean isLiked, final int position) {
        if (getContext() == null) return;
        binding.layoutWallpaperMode.container.setVisibility(VISIBLE);
        binding.layoutWallpaperMode.voiceOpenLayout.setOnClickListener(v -> onSetClick(position, listener, isLiked, v));
        binding.layoutWallpaperMode.voiceCloseLayout.setOnClickListener(v -> onDownloadClick(position, listener, isLiked, v));

    }

    @Override
    public void onSelectedChanged(boolean selected) {

    }


    @SensorsDataInstrumented
    private void onHideClick(View v) {
        if (binding.layoutWallpaperMode.container.getVisibility() == View.VISIBLE) {
            binding.layoutWallpaperMode.container.setVisibility(View.GONE);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onSetClick(int position, DownloadCallback listener, boolean isLiked, View v) {
        WallpaperDownloadHelper.getInstance().setWallpaper((Activity) getContext(), data, true, position, listener, isLiked, 1);
        binding.layoutWallpaperMode.container.setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onDownloadClick(int position, DownloadCallback listener, boolean isLiked, View v) {
        WallpaperDownloadHelper.getInstance().setWallpaper((Activity) getContext(), data, false, position, listener, isLiked, 1);
        binding.layoutWallpaperMode.container.setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void pause() {
        if (videoPlayView != null) {
            videoPlayView.pause();
        }
    }

    public void resume() {
        if (videoPlayView != null) {
            videoPlayView.resumePlayback();
        }
    }

    public void playItem(int position) {
        videoPlayView.bindRecord(getData(), position);
    }


    public void setVideoView(VideoPlayView videoPlayViewTemp, int position) {
        this.currentIndex = position;
        this.videoPlayView = videoPlayViewTemp;
        AdHelper2.show(getContext(), StringDecoder.decrypt(""));
        videoPlayViewTemp.setOnVideoStateListener(new VideoPlayView.VideoStateListener() {
            @Override
            public void onVideoStart(int pos) {
                Logger.logTagged(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
                if (pos == currentIndex) {
                }

            }

            @Override
            public void onAudioStart(int pos) {
                Logger.logTagged(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
                if (pos == currentIndex) {
                }
            }

            @Override
            public void onBufferingStart(int pos) {
                Logger.logTagged(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
                if (pos == currentIndex) {
                    AdHelper2.dismiss();
                }
            }

            @Override
            public void onBufferingEnd(int pos) {
                Logger.logTagged(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
                Logger.logTagged(StringDecoder.decrypt(""), StringDecoder.decrypt("") + pos + StringDecoder.decrypt("") + (currentIndex));
                if (pos == currentIndex) {
                    binding.coverImage.setVisibility(GONE);
                    AdHelper2.dismiss();
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                Logger.logTagged(StringDecoder.decrypt(""), StringDecoder.decrypt("") + errorCode);
                ToastUtils2.showLongToast(getContext(), message + StringDecoder.decrypt("") + errorCode);
                AdHelper2.dismiss();
            }

            @Override
            public void onRenderingStart(int pos) {
                Logger.logTagged(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
                if (pos == currentIndex) {
                    binding.coverImage.setVisibility(GONE);
                }
            }

            @Override
            public void onHidden() {
                Logger.logTagged(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
            }

            @Override
            public void onShown() {
                Logger.logTagged(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
            }
        });
        binding.videoParent.addView(videoPlayViewTemp);
        videoPlayViewTemp.setLoadCompleteListener(() -> {
            videoPlayViewTemp.show();
        });
    }

    public VideoPlayView getVideoPlayView() {
        return videoPlayView;
    }
}
