package com.wk.wallpaper.permission;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;


import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.PermissionUtils2;
import unnamed.StringDecoder;
import unnamed.ThreadUtils2;

public class PermissionHelperActivity extends com.google.base.PermissionHelperActivity {

    public static WeakReference<Activity> activityRef;

    private static AtomicBoolean launchedEnded;

    public static void requestPermissions(final FragmentActivity activity, String guideText, com.google.base.PermissionHelperActivity.ResultCallback callback, String... permissions) {
        com.google.base.PermissionHelperActivity.launch(activity, guideText, callback, new ArrayList<>(Arrays.asList(permissions)));
    }

    public static void requestPermissionList(final FragmentActivity activity, String guideText, com.google.base.PermissionHelperActivity.ResultCallback callback, List<String> list) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            if (callback != null) {
                callback.onResult(false, new ArrayList<>(), list);
            }
            return;
        }
        final AtomicBoolean ended = new AtomicBoolean(false);
        PermissionUtils2.forActivity(activity)
                .permissions(list)
                .request((allGranted, granted, denied) -> {
                    ended.set(true);
                    if (activityRef != null && activityRef.get() != null) {
                        activityRef.get().finish();
                    }

                    if (callback != null) {
                        callback.onResult(allGranted, granted, denied);
                    }
                });

        // Show the guide screen only if the request has not finished by then
        ThreadUtils2.postToMainDelayed(() -> {
            if (ended.get()) {
                return;
            }

            Intent intent = new Intent(activity, PermissionHelperActivity.class);
            intent.putExtra(StringDecoder.decrypt(""), guideText);
            launchedEnded = ended;
            activity.startActivity(intent);
        }, 200L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityRef = new WeakReference<>(this);
        if (launchedEnded != null && launchedEnded.get()) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        activityRef = null;
    }
}
