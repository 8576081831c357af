/*
 * Detail-page view for one dynamic wallpaper, type 1. It shows a small cover image, hands the
 * record to the control view, and later hosts a video player that someone else attaches. bind()
 * must run first, because loadPreview(), download() and playAt() all read the stored record.
 * attachVideoPlayView() must run before playAt(), which uses the player with no null check. The
 * player's callbacks are filtered by playIndex, and they hide the loading indicator and the cover
 * as the video starts.
 */
package com.wk.wallpaper.realpage.details.view.real;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wk.wallpaper.R;
import com.wk.wallpaper.bean.WallPaperSourceBean;
import com.wk.wallpaper.databinding.ViewDynamicWallpaperLazyBinding;
import com.wk.wallpaper.realpage.details.view.VideoPlayView;
import com.wk.wallpaper.view.BaseWallpaperView;

import unnamed.ActionTracker;
import unnamed.CacheUtil;
import unnamed.DownloadCallback;
import unnamed.GuideTracker;
import unnamed.ImageLoader;
import unnamed.Logger;
import unnamed.StringDecoder;
import unnamed.WallpaperDownloadHelper;

/**
 * desc: 真实壁纸内，详情页动态壁纸控制用控件（外层）
 */
public class LazyDynamicWallpaperView extends BaseWallpaperView<ViewDynamicWallpaperLazyBinding> {
    public LazyDynamicWallpaperView(@NonNull Context context) {
        super(context);
    }

    public LazyDynamicWallpaperView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LazyDynamicWallpaperView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Type code 1 marks the dynamic view; the static sibling returns 2.
     */
    @Override
    public int getWallpaperType() {
        return 1;
    }

    @Override
    public void onShown() {
        GuideTracker.trackShow();
    }

    /**
     * Makes the cover visible again so the still image covers the page until the video renders.
     * Also removes the source URL that bind() put in the cache.
     */
    @Override
    public void loadPreview() {
        if (getContext() != null) {
            binding.coverImage.setVisibility(VISIBLE);
            ImageLoader
                .with(getContext())
                .load(data.getSourceUrlSmall())
                .into(binding.coverImage);

            binding.controlView.loadPreview();
            CacheUtil.removeCached(data.getSourceUrl());
        }
    }

    @Override
    public void setFavoriteState(boolean isCollected) {
        binding.controlView.setFavorite(isCollected);
    }

    /**
     * The list position is passed on as the page state, so only the record at position 2 forwards
     * a state to the control view here. For example, position 2 forwards it and position 0 does
     * not.
     */
    @Override
    public void bind(WallPaperSourceBean.RecordsBean record, int position, String from) {
        this.data = record;
        this.position = position;
        binding.coverImage.setVisibility(VISIBLE);
        binding.controlView.bindData(record, from);

        ImageLoader
            .with(getContext())
            .load(record.getSourceUrlSmall())
            .into(binding.coverImage);
        updateFavoriteState(binding.controlView);
        onPageState(position);

        Logger.info(getClass().getSimpleName(), StringDecoder.decode("") + record.getTitle() + StringDecoder.decode("") + record.getSourceUrl());

        // This cache entry lasts until loadPreview() removes it.
        CacheUtil.putCached(record.getSourceUrl());
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
    }

    /**
     * States other than 2 are ignored.
     */
    @Override
    public void onPageState(int state) {
        if (state == 2) {
            binding.controlView.onPageState(state);
        }
    }

    /**
     * The context is cast to Activity, so a view created with any other kind of context throws
     * ClassCastException here. The final argument is 1 here, where the static view passes 3.
     */
    @Override
    public void download(DownloadCallback callback, boolean openDetails, int destination) {
        if (getContext() == null) {
            return;
        }

        //下载动态壁纸
        WallpaperDownloadHelper
            .getInstance()
            .setWallpaper((Activity) getContext(), data, true, destination, callback, openDetails, 1);
    }

    /**
     * Index of the video this page plays. The player reports events with an index, and only events
     * whose index equals this one change this page's UI.
     */
    private int playIndex;
    private int position;
    private VideoPlayView videoPlayView;

    public VideoPlayView getVideoPlayView() {
        return videoPlayView;
    }

    /**
     * Shows the loading indicator before the listener is registered. The indicator stays until
     * onVideoStart or onBufferingEnd arrives for the matching index, or until any onError.
     */
    public void attachVideoPlayView(VideoPlayView videoPlayView, int playIndex) {
        this.playIndex = playIndex;
        this.videoPlayView = videoPlayView;
        binding.controlView.setLoadingVisibility(true);
        binding.controlView.startLoading();

        videoPlayView.setOnVideoStateListener(new VideoPlayView.VideoStateListener() {
            @Override
            public void onShown() {
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            @Override
            public void onHidden() {
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            @Override
            public void onAudioStart(int videoIndex) {
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                if (videoIndex == playIndex) {
                }
            }

            @Override
            public void onVideoStart(int videoIndex) {
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                if (videoIndex == playIndex) {
                    binding.controlView.setLoadingVisibility(false);
                }
            }

            @Override
            public void onRenderingStart(int videoIndex) {
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                if (videoIndex == playIndex) {
                    binding.coverImage.setVisibility(GONE);
                }
            }

            @Override
            public void onBufferingStart(int videoIndex) {
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                if (videoIndex == playIndex) {
                    binding.controlView.setLoadingVisibility(true);
                }
            }

            @Override
            public void onBufferingEnd(int videoIndex) {
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + videoIndex + StringDecoder.decode("") + playIndex);
                // Buffering end also hides the cover, in case rendering start was missed for this
                // index.
                if (videoIndex == playIndex) {
                    binding.coverImage.setVisibility(GONE);
                    binding.controlView.setLoadingVisibility(false);
                }
            }

            @Override
            public void onError(int videoIndex, String errMsg) {
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + videoIndex);
                ActionTracker.record(errMsg + StringDecoder.decode("") + videoIndex);
                binding.controlView.setLoadingVisibility(false);
            }
        });

        // Android's addView throws IllegalStateException if the player still has another parent,
        // so it must be detached from its previous page first.
        binding.videoParent.addView(videoPlayView);
        // The player stays hidden until its load completes, then show() reveals it.
        videoPlayView.setLoadCompleteListener(new Runnable() {
            @Override
            public void run() {
                videoPlayView.show();
            }
        });
    }

    @Override
    public void inflateLayout(Context context) {
        // Inflating with this view as root attaches the layout directly. The control view is
        // forced visible whatever its layout default is.
        binding = ViewDynamicWallpaperLazyBinding.bind(ViewGroup.inflate(context, R.layout.view_dynamic_wallpaper_lazy, this));
        binding.controlView.setVisibility(VISIBLE);
    }

    /**
     * @param index 当前动态壁纸播放index
     */
    public void playAt(int index) {
        // Needs attachVideoPlayView() first. The index should equal the playIndex given there, or
        // the state callbacks will never match and the loading indicator and cover stay up.
        videoPlayView.bindRecord(getData(), index);
    }

    /**
     * Only the control view is released; the video player is left as it is.
     */
    @Override
    public void release() {
        binding.controlView.release();
    }

    /**
     * pause() and resume() do nothing until a player has been attached.
     */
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
}
