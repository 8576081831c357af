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

public class CustomLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener {

    private CustomPageListener listener;
    private int scrollOffset;
    private boolean isFirstAttach = true;
    private int currentPosition = -1;
    private int lastPosition = -1;
    private boolean scrollEnabled = true;

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();

    public CustomLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    // 设置是否允许纵向滚动
    public void setScrollEnabled(boolean enabled) {
        this.scrollEnabled = enabled;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled; // 由标志位决定是否可以滚动
    }


    public void pauseCurrentWallpaper() {
        try {
            Lazy4dWallpaperView currentView = (Lazy4dWallpaperView) findViewByPosition(currentPosition);
            currentView.releaseSurface();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // 设置分页滚动监听
    public void setPageListener(CustomPageListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(this);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(this);
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        final int position = getPosition(view);
        Logger.logTagged(StringDecoder.decrypt(""), StringDecoder.decrypt("") + position + StringDecoder.decrypt("") + isFirstAttach);
        if (isFirstAttach) {
            currentPosition = position;
            isFirstAttach = false;
            if (listener != null) {
                View v = findViewByPosition(position);
                if (v != null) {
                    listener.onPageSelected(v, currentPosition);
                }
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
            View currentView = findViewByPosition(currentPosition);
            if(listener != null) {
                if (currentView != null) {
                    listener.onPageSelected(currentView, currentPosition);
                }
                Logger.logTagged(StringDecoder.decrypt(""),StringDecoder.decrypt("")+position);
                Logger.logTagged(StringDecoder.decrypt(""),StringDecoder.decrypt("")+currentPosition);

                View preView = view;
                if (preView != null && currentView != null) {
                    //释放上一页资源
                    listener.onPageUnselected(preView, position);

                }
            }
        }
    }

    public void setFirstAttach(boolean firstAttach) {
        isFirstAttach = firstAttach;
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
    public interface CustomPageListener {
        void onPageUnselected(View view, int position);
        void onPageSelected(View view, int position);

    }

}
