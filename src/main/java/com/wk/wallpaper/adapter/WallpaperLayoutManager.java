package com.wk.wallpaper.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.wk.wallpaper.realpage.wallpaper4d.view.Lazy4dWallpaperView;

import unnamed.Logger;
import unnamed.StringDecoder;
import unnamed.WallpaperItem;

public class WallpaperLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener {

    private WallpaperPageListener listener;
    private int scrollOffset;
    private boolean isFirstAttach = true;
    private int currentPosition = -1;
    private int lastPosition = -1;

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();


    public WallpaperLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setFirstAttach(boolean firstAttach) {
        isFirstAttach = firstAttach;
    }

    public void pauseCurrentWallpaper() {
        try {
            Lazy4dWallpaperView currentView = (Lazy4dWallpaperView)findViewByPosition(currentPosition);
            currentView.releaseSurface();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);

        snapHelper.attachToRecyclerView(view);
        view.removeOnChildAttachStateChangeListener(this);
        view.addOnChildAttachStateChangeListener(this);
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        final int position = getPosition(view);
        Logger.logTagged(StringDecoder.decrypt(""), StringDecoder.decrypt("") + position + StringDecoder.decrypt("") + isFirstAttach);
        if (isFirstAttach) {
            currentPosition = position;
            isFirstAttach = false;

            if (listener != null) {
                WallpaperItem v = (WallpaperItem) findViewByPosition(position);

                listener.onPageSelected(v, currentPosition);
            }
        }
        // 非首次进入，若不相等则说明到了第二个页面
        lastPosition = position;

    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        final int position = getPosition(view);
        if (lastPosition != position){
            currentPosition = lastPosition;
            WallpaperItem currentView = (WallpaperItem) findViewByPosition(currentPosition);
            if(listener != null) {
                listener.onPageSelected(currentView, currentPosition);
                Logger.logTagged(StringDecoder.decrypt(""),StringDecoder.decrypt("")+position);
                Logger.logTagged(StringDecoder.decrypt(""),StringDecoder.decrypt("")+currentPosition);

                //停止播放上一页
                View preView = findViewByPosition(position);
                if (preView != null) {
                    //释放上一页资源
                    listener.onPageUnselected((WallpaperItem)preView, position);

                }
            }
            try {
                WallpaperItem v = (WallpaperItem)findViewByPosition(position);
                v.onPageDetached();
            }catch (Exception e){

            }
        }
    }

    // 设置分页滚动监听
    public void setPageListener(WallpaperPageListener listener) {
        this.listener = listener;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        scrollOffset = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        scrollOffset = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }


    // 分页滚动监听接口
    public interface WallpaperPageListener {
        void onPageUnselected(WallpaperItem view, int position);
        void onPageSelected(WallpaperItem view, int position);

    }

}
