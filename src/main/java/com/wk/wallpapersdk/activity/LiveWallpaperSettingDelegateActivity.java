package com.wk.wallpapersdk.activity;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import unnamed.StringDecoder;

/**
 * Hands a live wallpaper service of this app to the system: opens the live-wallpaper chooser for the
 * service whose class name the caller passes, and reports back RESULT_OK once that service is the
 * wallpaper (or the chooser said OK), RESULT_CANCELED otherwise.
 */
public class LiveWallpaperSettingDelegateActivity extends Activity {
    /** Extra: the class name of the wallpaper service (the callers' key is hidden). */
    public static final String EXTRA_SERVICE_NAME = StringDecoder.decode("");
    private static final int REQUEST_CHANGE_LIVE_WALLPAPER = 0x4c57;

    private String serviceName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        serviceName = getIntent().getStringExtra(EXTRA_SERVICE_NAME);
        if (savedInstanceState != null) {
            return;
        }
        if (TextUtils.isEmpty(serviceName)) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                new ComponentName(getPackageName(), serviceName));
        try {
            startActivityForResult(intent, REQUEST_CHANGE_LIVE_WALLPAPER);
        } catch (ActivityNotFoundException e) {
            try {
                startActivityForResult(new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER),
                        REQUEST_CHANGE_LIVE_WALLPAPER);
            } catch (ActivityNotFoundException e2) {
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CHANGE_LIVE_WALLPAPER) {
            boolean applied = resultCode == RESULT_OK || isCurrentWallpaper();
            setResult(applied ? RESULT_OK : RESULT_CANCELED);
            finish();
        }
    }

    private boolean isCurrentWallpaper() {
        WallpaperInfo info = WallpaperManager.getInstance(this).getWallpaperInfo();
        return info != null && TextUtils.equals(info.getPackageName(), getPackageName())
                && TextUtils.equals(info.getServiceName(), serviceName);
    }
}
