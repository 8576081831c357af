/*
 * Extends UnityPlayer so that several named pages can share one player. customResume makes a key
 * the single resumed page, resumes the player and attaches the surface. customPause pauses only
 * when that same key is the resumed top page. The page stack and currentStatus change only inside
 * the synchronized methods. Touches are relabelled as touchscreen input, and kill does nothing.
 */
package com.cf.unity3dwallpaper;

import android.content.Context;
import android.text.TextUtils;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.Surface;

import com.unity3d.player.IUnityPlayerLifecycleEvents;
import com.unity3d.player.UnityPlayer;

import java.util.LinkedList;

/**
 *  Unity player paused and resumed on behalf of named pages.
 *
 */
public class UnityWallpaperPlayer extends UnityPlayer {
    private static final String TAG = "UnityWallpaperPlayer";
    private static final int STATUS_NONE = -1;
    private static final int STATUS_RESUMED = 1;
    private static final int STATUS_PAUSED = 2;

    /**
     * After any customResume this holds exactly one entry, because it is cleared before the push.
     * customPause removes that entry only on a match.
     */
    private final LinkedList<PageStatus> stack = new LinkedList<>();

    /**
     * Starts at STATUS_NONE and records the last real resume or pause, so super.pause is not
     * called twice in a row.
     */
    private int currentStatus = STATUS_NONE;

    /**
     * Application context of the most recently constructed player, shared statically.
     */
    public static Context curContext = null;

    public UnityWallpaperPlayer(Context context) {
        super(context);
        curContext = context.getApplicationContext();
    }
    
    public UnityWallpaperPlayer(Context context, IUnityPlayerLifecycleEvents iUnityPlayerLifecycleEvents) {
        super(context, iUnityPlayerLifecycleEvents);
        curContext = context.getApplicationContext();
    }

    public synchronized boolean customPause(String key, boolean clearDisplay) {
        String beginMessage = "customPause begin->" + key;
        if (!stack.isEmpty()) {
            PageStatus pop = stack.pop();
            // Example: after customResume("a"), customPause("b") pops "a", finds no match and
            // pushes it back, so the player keeps running. customPause("a") then removes the entry
            // for good and pauses.
            if (pop != null && TextUtils.equals(pop.pageName, key) && pop.status == STATUS_RESUMED) {
                if (currentStatus != STATUS_PAUSED) {
                    String pauseMessage = "java BaseUnityView customPause real pause->" + key + ";" + clearDisplay;
                    // 调用父类的暂停
                    super.pause();
                    if (clearDisplay) {
                        // With clearDisplay, display 0 is given a null surface, detaching it.
                        displayChanged(0, null);
                    }
                    currentStatus = STATUS_PAUSED;
                } else {
                    String skipMessage = "java BaseUnityView customPause do nothing | currentStatus = " + currentStatus + " | key = " + key + ";" + clearDisplay;
                }
            } else {
                if (pop != null)
                    stack.push(pop);
            }
        }
        String endMessage = "java BaseUnityView customPause do nothing->" + key + ";" + clearDisplay;
        // Always true, whether or not a pause happened.
        return true;
    }

    /**
     * A different key, or an empty stack, replaces the whole stack, so the last caller to resume
     * owns the player.
     */
    public synchronized boolean customResume(String key, Surface holder) {
        if (!stack.isEmpty()) {
            PageStatus pop = stack.pop();
            if (pop != null && TextUtils.equals(pop.pageName, key)) {
                if (pop.status == STATUS_RESUMED) {
                    // The same key is already resumed: the entry is restored and nothing else
                    // happens, so the surface is not re-attached.
                    stack.push(pop);
                    String skipMessage = "java BaseUnityView customResume do nothing..." + key;
                    return true;
                }
            }
        }

        // Any earlier page, paused or resumed, is dropped here.
        stack.clear();
        // 当前需要显示
        stack.push(new PageStatus(key, STATUS_RESUMED));
        // 调用父类resume
        super.resume();
        // With a null surface the player resumes without display 0 being changed.
        if (holder != null)
            displayChanged(0, holder);
        String resumeMessage = "java BaseUnityView customResume real resume->" + key;
        currentStatus = STATUS_RESUMED;
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        String.valueOf(this);
        // 设置为触摸屏输入
        event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        return super.onTouchEvent(event);
    }

    /**
     * Left empty and does not call super, so kill requests leave this player untouched.
     */
    @Override
    public void kill(){

    }

    public static class PageStatus {
        public String pageName;
        public int status;

        public PageStatus(String pageName, int status) {
            this.pageName = pageName;
            this.status = status;
        }
    }
}
