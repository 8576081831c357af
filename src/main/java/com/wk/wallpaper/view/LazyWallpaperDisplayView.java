package com.wk.wallpaper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.wk.wallpaper.R;
import com.wk.wallpaper.bean.WallPaperSourceBean;
import com.wk.wallpaper.databinding.ViewDisplayWallpaperBinding;
import com.wk.wallpaper.realpage.details.view.VideoPlayView;

import org.jetbrains.annotations.NotNull;

import unnamed.ActionTracker;
import unnamed.ImageLoader;
import unnamed.Logger;
import unnamed.StringDecoder;
import unnamed.WallpaperPreview;

public class LazyWallpaperDisplayView extends ConstraintLayout implements WallpaperPreview {

    private ViewDisplayWallpaperBinding binding;
    private WallPaperSourceBean.RecordsBean data;
    private VideoPlayView videoPlayView;
    private int position;

    public LazyWallpaperDisplayView(@NonNull @NotNull Context context) {
        super(context);
        initView(context);
    }

    public LazyWallpaperDisplayView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LazyWallpaperDisplayView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = inflate(context, R.layout.view_display_wallpaper, this);
        binding = ViewDisplayWallpaperBinding.bind(view);
    }

    @Override
    public WallPaperSourceBean.RecordsBean getData() {
        return data;
    }

    @Override
    public VideoPlayView getVideoPlayView() {
        return videoPlayView;
    }

    @Override
    public int getWallpaperType() {
        return data.getType();
    }

    @Override
    public void setData(WallPaperSourceBean.RecordsBean data) {
        this.data = data;
        if (getWallpaperType() == 1) {
            binding.dynamicLayout.setVisibility(View.VISIBLE);
            binding.staticIcon.setVisibility(View.GONE);
            binding.coverImage.setVisibility(View.VISIBLE);
            ImageLoader.with(getContext())
                    .load(data.getSourceUrlSmall())
                    .placeholder(R.drawable.bg_detail_loading)
                    .error(R.drawable.bg_detail_loading)
                    .into(binding.coverImage);
        } else {
            binding.staticIcon.setVisibility(View.VISIBLE);
            binding.dynamicLayout.setVisibility(View.GONE);
            ImageLoader.with(getContext())
                    .load(data.getSourceUrl())
                    .placeholder(R.drawable.bg_detail_loading)
                    .error(R.drawable.bg_detail_loading)
                    .into(binding.staticIcon);
        }
    }

    @Override
    public void showCover() {
        if (getContext() == null) {
            return;
        }
        if (getWallpaperType() == 1) {
            binding.coverImage.setVisibility(View.VISIBLE);
            ImageLoader.with(getContext()).load(data.getSourceUrlSmall()).into(binding.coverImage);
            pause();
        }
    }

    @Override
    public void setVideoPlayView(VideoPlayView videoPlayView, int position) {
        this.position = position;
        this.videoPlayView = videoPlayView;
        binding.loadingView.setVisibility(View.VISIBLE);
        videoPlayView.setOnVideoStateListener(new VideoPlayView.VideoStateListener() {
            @Override
            public void onRenderingStart(int position) {
                Logger.logTagged(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
                if (position == LazyWallpaperDisplayView.this.position) {
                    binding.coverImage.setVisibility(View.GONE);
                }
            }

            @Override
            public void onBufferingStart(int position) {
                Logger.logTagged(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
                if (position == LazyWallpaperDisplayView.this.position) {
                    binding.loadingView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onHidden() {
                Logger.logTagged(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
            }

            @Override
            public void onVideoStart(int position) {
                Logger.logTagged(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
                if (position == LazyWallpaperDisplayView.this.position) {
                    binding.loadingView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onShown() {
                Logger.logTagged(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
            }

            @Override
            public void onError(int position, String errorInfo) {
                Logger.logTagged(StringDecoder.decrypt(""), StringDecoder.decrypt("") + position);
                ActionTracker.showWarningToast(errorInfo + StringDecoder.decrypt("") + position);
                binding.loadingView.setVisibility(View.GONE);
            }

            @Override
            public void onBufferingEnd(int position) {
                Logger.logTagged(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
                Logger.logTagged(StringDecoder.decrypt(""), StringDecoder.decrypt("") + position + StringDecoder.decrypt("") + LazyWallpaperDisplayView.this.position);
                if (position == LazyWallpaperDisplayView.this.position) {
                    binding.coverImage.setVisibility(View.GONE);
                    binding.loadingView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAudioStart(int position) {
                Logger.logTagged(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
                if (position == LazyWallpaperDisplayView.this.position) {
                    binding.loadingView.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.videoParent.addView(videoPlayView);
        videoPlayView.setLoadCompleteListener(videoPlayView::show);
    }

    @Override
    public void playVideo(int position) {
        videoPlayView.bindRecord(getData(), position);
    }

    @Override
    public void pause() {
        if (videoPlayView != null) {
            videoPlayView.pause();
        }
    }

    @Override
    public void resume() {
        if (videoPlayView != null) {
            videoPlayView.resumePlayback();
        }
    }

    public void setIsMute(boolean isMute) {
        if (videoPlayView != null) {
            videoPlayView.setIsMute(isMute);
        }
    }
}
