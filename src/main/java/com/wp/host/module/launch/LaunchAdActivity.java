package com.wp.host.module.launch;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.wp.host.R;
import com.wp.host.module.launch.widgets.StartupView;

import unnamed.AdController;
import unnamed.AdEnabledChecker;
import unnamed.AdLoadListener2;
import unnamed.ActionTracker;
import unnamed.AdManager;
import unnamed.DateUtils2;
import unnamed.DebugFlag;
import unnamed.EventTracker;
import unnamed.MmkvStorage;
import unnamed.StatusBarHelper;
import unnamed.StringDecoder;
import unnamed.ThreadUtils2;

@Route(path = "/launch/LaunchAdActivity")
public class LaunchAdActivity extends AppCompatActivity {

    public AdController adLoader;

    public StartupView startupView;

    @Autowired
    public String sourceTag = "";
    @Autowired
    public String targetUrl = "";
    @Autowired
    public String adPosition = StringDecoder.decrypt("");

    private void routeOrShowAd() {
        if (targetUrl.isEmpty()) {
            // Only request an ad while fewer than 3 were shown today
            int shownToday = 0;
            int storedCount = MmkvStorage.getInt(StringDecoder.decrypt(""), 0);
            if (DateUtils2.isSameDay(System.currentTimeMillis(), MmkvStorage.getLong(StringDecoder.decrypt("")))) {
                shownToday = storedCount;
            }
            if (shownToday < 3){
                requestAd();
            }
        } else {
            ARouter.getInstance().build(Uri.parse(targetUrl)).navigation();
        }
        finish();
    }

    private void openTargetAndFinish() {
        if (!targetUrl.isEmpty()) {
            ARouter.getInstance().build(Uri.parse(targetUrl)).navigation();
        }
        finish();
    }

    private void requestAd() {
        adLoader = AdManager.createBannerNoView(this, StringDecoder.decrypt(""), new AdLoadListener2() {
            @Override
            public void onAdShowed() {
                super.onAdShowed();
                int shownToday = MmkvStorage.getInt(StringDecoder.decrypt(""), 0);
                if (!DateUtils2.isSameDay(System.currentTimeMillis(), MmkvStorage.getLong(StringDecoder.decrypt("")))) {
                    shownToday = 0;
                }
                MmkvStorage.putInteger(StringDecoder.decrypt(""), shownToday + 1);
                MmkvStorage.putLong(StringDecoder.decrypt(""), System.currentTimeMillis());
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adLoader.showAd(ActivityUtils.getTopActivity());
            }
        });
        adLoader.requestAd();
    }

    private void initLaunch() {
        if (getIntent() != null) {
            if (getIntent().hasExtra(StringDecoder.decrypt(""))) {
                targetUrl = getIntent().getStringExtra(StringDecoder.decrypt(""));
            }

            if (getIntent().hasExtra(StringDecoder.decrypt(""))) {
                EventTracker.trackActivityState(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
            }
            if (getIntent().hasExtra(StringDecoder.decrypt(""))) {
                EventTracker.trackActivityState(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
            }
        }

        if (sourceTag.equals(StringDecoder.decrypt(""))) {
            EventTracker.trackActivityOpen(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
        }
        StatusBarHelper.setLightMode(this, false);
        if (AdEnabledChecker.isVip()) {
            ThreadUtils2.postToMainDelayed(() -> openTargetAndFinish(), 1000L);
        } else {
            startupView = findViewById(R.id.startupview);
            getLifecycle().addObserver(startupView);
            startupView.setFinishCallback(() -> routeOrShowAd());
            startupView.setAdPosition(adPosition);
            startupView.show();

            if (DebugFlag.isEnabled()) {
                ActionTracker.showPlainToast(StringDecoder.decrypt(""));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch_ad);
        ARouter.getInstance().inject(this);
        initLaunch();
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        ARouter.getInstance().inject(this);
        initLaunch();
    }
}
