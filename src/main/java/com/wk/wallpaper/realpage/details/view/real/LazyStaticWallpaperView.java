/*
 * Detail-page view for one static wallpaper, type 2. bind() stores the record, hands it to the
 * control view and loads the full-size source image, with a loading drawable until the image
 * arrives. loadPreview() only delegates to the control view. download() passes the stored record
 * to the helper's legacy wallpaper path.
 */
package com.wk.wallpaper.realpage.details.view.real;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.wk.wallpaper.R;
import com.wk.wallpaper.bean.WallPaperSourceBean;
import com.wk.wallpaper.databinding.ViewStaticWallpaperLazyBinding;
import com.wk.wallpaper.view.BaseWallpaperView;

import unnamed.GuideTracker;
import unnamed.ImageLoader;
import unnamed.ImageTransforms;
import unnamed.Logger;
import unnamed.StringDecoder;
import unnamed.WallpaperDownloadHelper;
import unnamed.DownloadCallback;

/**
 * desc: 真实壁纸内，详情页滑入页面后再显示的控制用控件（外层）
 */
public class LazyStaticWallpaperView extends BaseWallpaperView<ViewStaticWallpaperLazyBinding> {
    private int position;

    public LazyStaticWallpaperView(@NonNull Context context) {
        super(context);
    }

    public LazyStaticWallpaperView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LazyStaticWallpaperView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getWallpaperType() {
        return 2;
    }

    /**
     * Lets callers start the control view's loading state directly; the dynamic view does this
     * inside attachVideoPlayView().
     */
    public void startLoading() {
        binding.controlView.startLoading();
    }

    @Override
    public void onShown() {
        GuideTracker.trackShow();
    }

    @Override
    public void loadPreview() {
        //加载预览图（显示大图）
        binding.controlView.loadPreview();
    }


    @Override
    public void setFavoriteState(boolean isCollected) {
        binding.controlView.setFavorite(isCollected);
    }

    /**
     * Loads the full source URL, not the small one the dynamic view uses. The same drawable serves
     * as placeholder and error image, so a failed load leaves the loading background in place.
     * noAnimation() avoids a fade when the image swaps in.
     */
    @Override
    public void bind(WallPaperSourceBean.RecordsBean record, int position, String from) {
        this.data = record;
        this.position = position;
        binding.controlView.bindData(record, from);
        Logger.info(getClass().getSimpleName(), StringDecoder.decode("") + record.getSourceUrl());

        ImageLoader
            .with(getContext())
            .load(record.getSourceUrl())
            .placeholder(R.drawable.bg_detail_loading)
            .error(R.drawable.bg_detail_loading)
            .noAnimation()
            .transform(ImageTransforms.defaults())
            .into(binding.ivStatic);
        updateFavoriteState(binding.controlView);

        // As in the dynamic view, the position is used as the page state, so only position 2
        // reaches the control view.
        onPageState(position);
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
    }

    @Override
    public void onPageState(int state) {
        if (state == 2) {
            binding.controlView.onPageState(state);
        }
    }

    /**
     * Callers must keep this off devices below API 24. The context must also be an Activity, or
     * the cast throws.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void download(DownloadCallback callback, boolean showDetailDialog, int destination) {
        if (getContext() == null) {
            return;
        }
        //下载静态壁纸
        WallpaperDownloadHelper
            .getInstance()
            .setWallpaperLegacy((Activity) getContext(), data, destination, callback, showDetailDialog, 3);
    }


    @Override
    public void inflateLayout(Context context) {
        // Inflating with this view as root attaches the layout directly to it.
        binding = ViewStaticWallpaperLazyBinding.bind(ViewGroup.inflate(context, R.layout.view_static_wallpaper_lazy, this));
    }

    @Override
    public void release() {
        binding.controlView.release();
    }
}
