package com.wk.wallpaper.realpage.wallpaper4d.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.transition.TransitionManager;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.wk.pixel4d.Pixel4DManager;
import com.wk.pixel4d.objects.RenderObject;
import com.wk.pixel4d.objects.ThemesListObject;
import com.wk.pixel4d.preview.GLSurfaceView4D;
import com.wk.wallpaper.R;
import com.wk.wallpaper.bean.Preview4dData;
import com.wk.wallpaper.bean.WallPaperSourceBean;
import com.wk.wallpaper.databinding.View4dWallpaperBinding;
import com.wk.wallpaper.realpage.wallpaper4d.Preview4dActivity;
import com.wk.wallpaper.view.BaseWallpaperView;

import java.io.File;

import org.json.JSONObject;

import unnamed.DownloadCallback;
import unnamed.GuideTracker;
import unnamed.ImageLoader;
import unnamed.BlurTransformation;
import unnamed.PathManager;
import unnamed.StringDecoder;
import unnamed.ThemePathResolver;

public class Lazy4dWallpaperView extends BaseWallpaperView<View4dWallpaperBinding> {
    private String sourcePath;
    private ThemesListObject themesObject;
    private RenderObject renderObject;
    private GLSurfaceView4D surfaceView;

    public Lazy4dWallpaperView(@NonNull Context context) {
        super(context);
    }

    public Lazy4dWallpaperView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public Lazy4dWallpaperView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getWallpaperType() {
        return 2;
    }

    @Override
    public void onShown() {
        GuideTracker.postRefresh();
    }

    public void releaseSurface() {
        if (surfaceView != null) {
            surfaceView.release();
            surfaceView = null;
        }
    }

    @Override
    public void onHidden() {
        binding.controlView.hideSettingPanel();
        binding.contentLayout.setVisibility(INVISIBLE);
        releaseSurface();
    }

    @Override
    public void bind(WallPaperSourceBean.RecordsBean item, int position, String type) {
        this.data = item;
        binding.controlView.bindData(item, type);
        binding.controlView.setLoadingVisibility(true);
        ImageLoader.with(getContext())
                .load(item.getSourceUrlSmall())
                .placeholder(R.drawable.bg_detail_loading)
                .error(R.drawable.bg_detail_loading)
                .transform(new BlurTransformation(20))
                .into(binding.coverImage);
        TransitionManager.beginDelayedTransition(binding.getRoot());
        binding.coverImage.setScaleX(1.2f);
        binding.coverImage.setScaleY(1.2f);
        updateFavoriteState(binding.controlView);
        updatePlayMode(position);
    }

    @Override
    public void onPlayStateChanged(boolean play) {
        if (getData() != null && getData().getSourceUrl().startsWith(StringDecoder.decrypt(""))) {
            binding.controlView.setPlayState(play, true);
        }
    }


    @Override
    public void updatePlayMode(int position) {
        if (position == 3) {
            binding.controlView.setViewMode(position);
        }
    }

    @Override
    public void updateFavorite(boolean favorite) {
        binding.controlView.setFavorite(favorite);
    }

    @Override
    public WallPaperSourceBean.RecordsBean getData() {
        return data;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void openPreview(DownloadCallback cb, boolean autorun, int buttonType) {
        if (getContext() == null) {
            return;
        }
        try {
            Pixel4DManager.applyWallpaper(ActivityUtils.getTopActivity(), 10010, new Pixel4DManager.Wallpaper4dParams(new JSONObject(JSON.toJSONString(themesObject)), new JSONObject(JSON.toJSONString(renderObject)), sourcePath));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemAction(DownloadCallback cb, boolean autorun) {
    }

    @Override
    public void inflateLayout(Context context) {
        binding = View4dWallpaperBinding.bind(ViewGroup.inflate(context, R.layout.view_4d_wallpaper, this));
    }

    @Override
    public void onRecycle() {
        binding.controlView.release();
    }

    public void showWallpaper4d(Preview4dActivity activity, Preview4dData item, boolean autorun) {
        binding.controlView.setLoadingVisibility(false);
        binding.contentLayout.removeAllViews();
        sourcePath = PathManager.INSTANCE.getThemeRoot() + File.separator + item.getSourceId();
        try {
            themesObject = new ThemesListObject(sourcePath, new JSONObject(JSON.toJSONString(item.getThemesInfo())));
            renderObject = new RenderObject(new JSONObject(JSON.toJSONString(item.getItemInfo())));
            surfaceView = new GLSurfaceView4D(activity, themesObject, ThemePathResolver.INSTANCE.of(renderObject, themesObject));
            binding.contentLayout.addView(surfaceView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            binding.contentLayout.setVisibility(VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
