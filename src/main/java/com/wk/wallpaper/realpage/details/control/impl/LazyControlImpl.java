/*
 * Ties a dynamic wallpaper view to an Android lifecycle. The constructor registers this object as
 * an observer, and onPageSelected stores the selected view through a weak reference and starts it
 * at its position. The ON_PAUSE, ON_RESUME and ON_DESTROY handlers pass pause, resume and player
 * release to the last bound view. They act only while that view is still reachable and its data
 * reports type 1. Dynamic wallpaper failures are sent to ActionTracker.
 */
package com.wk.wallpaper.realpage.details.control.impl;

import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.wk.wallpaper.bean.WallPaperSourceBean;
import com.wk.wallpaper.realpage.details.view.VideoPlayView;
import com.wk.wallpaper.realpage.details.view.real.LazyDynamicWallpaperView;
import com.wk.wallpaper.view.DynamicWallpaperView;
import com.wk.wallpaper.view.LazyWallpaperDisplayView;

import java.lang.ref.WeakReference;

import unnamed.ActionTracker;
import unnamed.LazyControl;
import unnamed.Logger;
import unnamed.StringDecoder;
import unnamed.WallpaperItem;

public class LazyControlImpl implements LazyControl, LifecycleObserver {
    /**
     * The reference is weak so that this observer, which the lifecycle keeps registered, does not
     * by itself keep a view alive. Because get() can return null at any moment, every handler
     * checks it.
     */
    private WeakReference<LazyDynamicWallpaperView> viewReference;

    public LazyControlImpl(LifecycleOwner lifecycleOwner) {
        // Registering here makes the lifecycle call the annotated pause, resume and release
        // methods below.
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    @Override
    public void onPageSelected(LazyDynamicWallpaperView wallpaperView, int position) {
        // Remember the selected view so lifecycle events can pause,
        // resume and release it later.
        this.bindView(wallpaperView);

        wallpaperView.playAt(position);
    }

    /**
     * Keeps the existing reference only when it still points to a view equal to the new one. A
     * null field or a collected referent also gets a fresh reference. Example: selecting A and
     * then A again keeps the first reference, and selecting B afterwards clears A's reference and
     * points to B.
     */
    private void bindView(LazyDynamicWallpaperView wallpaperView) {
        if (viewReference == null)
            viewReference = new WeakReference<>(wallpaperView);

        else if (viewReference.get() != null) {
            if (!viewReference.get().equals(wallpaperView)) {
                viewReference.clear();
                viewReference = new WeakReference<>(wallpaperView);
            }
        } else
            viewReference = new WeakReference<>(wallpaperView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    @Override
    public void pause() {
        // The order of the checks matters. Each get() reads the referent again, and the null
        // checks must come before getData() and getType() use it.
        if (viewReference != null && viewReference.get() != null
                && viewReference.get().getData() != null
                && viewReference.get().getData().getType() == 1) {
            viewReference.get().pause();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    @Override
    public void resume() {
        if (viewReference != null && viewReference.get() != null
                && viewReference.get().getData() != null
                && viewReference.get().getData().getType() == 1) {
            viewReference.get().resume();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void release() {
        // Release also requires a video play view. The reference is cleared only on this path, so
        // a view whose data type is not 1 stays bound after ON_DESTROY.
        if (viewReference != null && viewReference.get() != null
                && viewReference.get().getData() != null
                && viewReference.get().getData().getType() == 1
                && viewReference.get().getVideoPlayView() != null) {
            releaseVideoView(viewReference.get().getVideoPlayView());
            viewReference.clear();
        }
    }

    /**
     * 统一管理IJKPlayer 释放
     */
    @Override
    public void releaseVideoView(VideoPlayView videoView) {
        // A null view is ignored. Otherwise the player is stopped and released before the view is
        // detached. The parent check skips removal when the view is not inside a ViewGroup.
        if (videoView != null) {
            videoView.releasePlayer();
            ViewParent parent = videoView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(videoView);
            }
            Logger.i(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        }
    }

    /**
     * Display and record-change events cause no action in this controller.
     */
    @Override
    public void onDisplayed(LazyWallpaperDisplayView wallpaperView, int position) {

    }

    @Override
    public void onRecordChanged(WallPaperSourceBean.RecordsBean recordsBean, WallpaperItem item) {

    }

    @Override
    public void onDynamicFailed(DynamicWallpaperView wallpaperView, int position) {
        // The failure is only recorded with ActionTracker. The view and position are not used.
        ActionTracker.track(StringDecoder.decode(""));
    }


}
