/*
 * Previews a video wallpaper full screen and lets the user apply it. The path and mute flag come
 * from WallpaperController2, and a VideoPlayer renders into a FullTextureView that is rescaled to
 * the video's size. The player is prepared once the texture's surface exists, started on resume,
 * paused on pause and released on destroy. Apply either hands control to a static callback or
 * tells VideoWallpaperService to play and returns RESULT_OK to the caller.
 */
package com.wk.wallpapersdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.wk.wallpapersdk.R;
import com.wk.wallpapersdk.media.FullTextureView;
import com.wk.wallpapersdk.service.VideoWallpaperService;

import unnamed.PlayerFactory;
import unnamed.StatusBarHelper;
import unnamed.VideoPlayer;
import unnamed.WallpaperController2;

public class DynamicWallpaperPreviewActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = DynamicWallpaperPreviewActivity.class.getSimpleName();

    private FullTextureView textureView;

    private TextView applyButton;
    private ImageView backButton;

    private VideoPlayer player;

    private String wallpaperPath;
    private boolean muted;

    /**
     * Static, so it is shared by every instance; each start call overwrites it, and nothing in
     * this class clears it.
     */
    private static WallpaperController2.WallpaperPreviewCallback resultCallback;

    public static void start(Activity activity, int requestCode, WallpaperController2.WallpaperPreviewCallback callback) {
        // Stored before launching, so the new activity finds it when Apply is pressed.
        resultCallback = callback;
        Intent intent = new Intent(activity, DynamicWallpaperPreviewActivity.class);
        // Launched for a result so the caller's onActivityResult receives the RESULT_OK set when
        // no callback is given.
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startForFragment(Fragment fragment, int requestCode, WallpaperController2.WallpaperPreviewCallback callback) {
        resultCallback = callback;
        Intent intent = new Intent(fragment.getActivity(), DynamicWallpaperPreviewActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_dynamic_wallpaper_preview);
        StatusBarHelper.setLightMode(this, true);
        // Both values are read before initPlayer because it uses them to configure the player.
        wallpaperPath = WallpaperController2.getWallpaperPath(this);
        muted = WallpaperController2.isMuted(this);
        // Must run before initViews, which registers the surface listener on the textureView that
        // initPlayer looks up.
        initPlayer();
        initViews();
    }

    private void initViews() {
        applyButton = findViewById(R.id.btn_apply);
        backButton = findViewById(R.id.btn_back);
        textureView.setSurfaceTextureListener(textureListener);
        applyButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    private void initPlayer() {
        textureView = findViewById(R.id.full_textureview);
        player = PlayerFactory.createEngine(2, this);
        player.setDataSource(wallpaperPath);
        // Both channels get the same level: 0 on each when muted, 1 on each otherwise.
        player.setVolume(muted ? 0.0F : 1.0F, !muted ? 1.0F : 0.0F);
        player.setVideoSizeListener(new VideoPlayer.VideoSizeListener() {
            @Override
            public void onVideoSizeChanged(int width, int height) {
                // Posting runs scaleToFill on the UI thread through the view's message queue,
                // whatever thread reports the size.
                textureView.post(new Runnable() {
                    @Override
                    public void run() {
                        textureView.scaleToFill(width, height);
                    }
                });
            }
        });
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_apply) {
            if (resultCallback != null) {
                // With a callback, the callback handles applying and the activity is neither
                // finished nor given a result here.
                resultCallback.onApply(this);
            } else {
                VideoWallpaperService.sendPlayAction(this);
                setResult(Activity.RESULT_OK);
                finish();
            }

        } else if (v.getId() == R.id.btn_back) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private TextureView.SurfaceTextureListener textureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
            // Each time a surface becomes available, the player is reset, bound to the new surface
            // and prepared again.
            if (player != null) {
                player.reset();
                player.setSurface(new Surface(surfaceTexture));
                player.prepare();
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
            // Returning true lets the TextureView release the SurfaceTexture itself.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        }
    };



    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            // Pauses only a playing player, so repeated pauses are skipped.
            if (player.isPlaying()) {
                player.pause();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            // Frees the player's resources; the player reference is not cleared, so it must not be
            // used after this.
            player.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (player != null) {
            // Resumes playback when the activity returns to the foreground; the first call can
            // come before the surface has prepared the player.
            if (!player.isPlaying()) {
                player.start();
            }
        }
    }
}
