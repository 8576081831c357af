package com.wk.wallpapersdk.activity;

import android.app.Activity;
import android.app.WallpaperManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ThreadUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import unnamed.StringDecoder;

/**
 * Sets a static wallpaper from an image file through WallpaperManager, on the screens the caller
 * names (WallpaperManager.FLAG_SYSTEM, FLAG_LOCK or both; home when none is given), and reports
 * RESULT_OK or RESULT_CANCELED.
 */
public class StaticWallpaperSettingDelegateActivity extends Activity {
    private static final String TAG = "StaticWallpaperSetting";
    /** Extras (the callers' keys are hidden): the screens to set, and the image file. */
    public static final String EXTRA_ACTION = StringDecoder.decrypt("");
    public static final String EXTRA_IMAGE_PATH = StringDecoder.decrypt("");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        final String path = getIntent().getStringExtra(EXTRA_IMAGE_PATH);
        final int which = getIntent().getIntExtra(EXTRA_ACTION, WallpaperManager.FLAG_SYSTEM);
        if (TextUtils.isEmpty(path)) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        final WallpaperManager manager = WallpaperManager.getInstance(getApplicationContext());
        ThreadUtils.getIoPool().execute(() -> {
            boolean ok;
            try (InputStream in = new FileInputStream(path)) {
                manager.setStream(in, null, true, which);
                ok = true;
            } catch (IOException | RuntimeException e) {
                Log.e(TAG, "cannot set " + path, e);
                ok = false;
            }
            final boolean result = ok;
            ThreadUtils.runOnUiThread(() -> {
                setResult(result ? RESULT_OK : RESULT_CANCELED);
                finish();
            });
        });
    }
}
