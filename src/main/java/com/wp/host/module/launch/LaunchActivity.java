package com.wp.host.module.launch;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.telravik.tool.network.response.IResponse;
import com.elravo.pushactivity.LocalNotificationJudge;
import com.wp.host.R;
import com.wp.host.application.YourApplication;
import com.wp.host.module.launch.protocolstyle.ProtocolDialog;
import com.wp.host.module.launch.widgets.StartupView;
import com.wp.host.module.main.MainActivity;
import com.wp.host.module.main.MainViewModel;

import unnamed.AccountManager;
import unnamed.AccountUtil;
import unnamed.ActivityLaunchGuard;
import unnamed.AdEnabledChecker;
import unnamed.BooleanCallback2;
import unnamed.BuildCodeChecks;
import unnamed.CacheProvider;
import unnamed.ChannelInfo2;
import unnamed.EventBus2;
import unnamed.EventTracker;
import unnamed.LaunchProtocolHandler;
import unnamed.Logger;
import unnamed.MmkvStorage;
import unnamed.Navigator;
import unnamed.StatusBarHelper;
import unnamed.StringDecoder;
import unnamed.UserInfoManager;
import unnamed.UserRepository;
import unnamed.WallpaperConfig;

@Route(path = "/launch/LaunchActivity")
public class LaunchActivity extends AppCompatActivity implements StartupView.FinishCallback {

    @Autowired(name = "track_event")
    public String trackEvent = "";

    @Autowired(name = "track_json")
    public String trackJson = "";

    @Autowired(name = "launch_page")
    public String launchPage = "";
    private StartupView startupView;

    private boolean canNavigate = true;

    private final LaunchProtocolHandler protocolCallback = new LaunchProtocolHandler() {
        @Override
        public boolean isChannelMatched() {
            return !StringDecoder.decrypt("").equals(StringDecoder.decrypt("")) && (BuildCodeChecks.isChannelCode64Or104() || ChannelInfo2.getChannel(Utils.getApp()).equals(StringDecoder.decrypt("")));
        }

        @Override
        public void onProtocolFinished(boolean agreed) {
            LaunchActivity.this.onProtocolResult(agreed);
        }

        @Override
        public void showProtocolDialog(final BooleanCallback2 callback) {
            ProtocolDialog dialog = ProtocolDialog.createDialog(LaunchActivity.this);
            dialog.setListener(new ProtocolDialog.ProtocolCallback() {
                @Override
                public void onDisagree() {
                    callback.onStateChanged(false);
                }

                @Override
                public void onAgree() {
                    callback.onStateChanged(true);
                }
            });
            dialog.show();
        }

        @Override
        public void loadAd() {

        }
    };

    public static StartupView getStartupView(LaunchActivity launchActivity) {
        return launchActivity.startupView;
    }

    public static void launchMainFlow(LaunchActivity launchActivity) {
        launchActivity.prepareLaunch();
    }

    private void prepareLaunch() {
        canNavigate = false;
        EventBus2.observeInt(
                StringDecoder.decrypt(""),
                this,
                new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer o) {
                        Logger.logKeyValue(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
                    }
                }
        );
        Navigator.openUrlInActivity(this, BuildCodeChecks.isBuild110712Alias() ? WallpaperConfig.INSTANCE.buildFilePath(StringDecoder.decrypt("")) : WallpaperConfig.INSTANCE.buildFullUrl(StringDecoder.decrypt("")));
        MmkvStorage.putInteger(StringDecoder.decrypt(""), MmkvStorage.getInt(StringDecoder.decrypt("")) + 1);
    }

    private void initAdModule() {
        CacheProvider provider = (CacheProvider) ARouter.getInstance().build(StringDecoder.decrypt("")).navigation();
        if (provider != null) {
            provider.initialize(YourApplication.getAppInstance().getApplicationContext(), true);
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setLightMode(this, false);
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_launch);

        if (this.getIntent().getStringExtra(StringDecoder.decrypt("")) != null) {
            String stringExtra = this.getIntent().getStringExtra(StringDecoder.decrypt(""));
            if (stringExtra.equals(StringDecoder.decrypt(""))) {
                EventTracker.trackActivityOpen(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
            }
            if (stringExtra.equals(StringDecoder.decrypt(""))) {
                EventTracker.trackActivityOpen(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
            }
        } else {
            EventTracker.trackActivityOpen(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
        }

        startupView = findViewById(R.id.startupview);
        getLifecycle().addObserver(startupView);

        startupView.setFinishCallback(new StartupView.FinishCallback() {
            @Override
            public void onFinish() {
                navigateNext();
            }
        });

        // Remember the time of the first launch
        if (MmkvStorage.getLong(StringDecoder.decrypt("")) == 0) {
            MmkvStorage.putLong(StringDecoder.decrypt(""), System.currentTimeMillis());
        }

        protocolCallback.start(this);

        EventTracker.trackActivityState(StringDecoder.decrypt(""), AccountManager.isLoggedIn() ? StringDecoder.decrypt("") : StringDecoder.decrypt(""));
        EventTracker.trackActivityState(StringDecoder.decrypt(""), AdEnabledChecker.isVip() ? StringDecoder.decrypt("") : StringDecoder.decrypt(""));
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.logKeyValue(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
        if (!canNavigate) {
            startupView.show();
            canNavigate = true;
        }
    }

    @Override
    public void onFinish() {

    }

    public void onProtocolResult(boolean agreed) {
        if (!TextUtils.isEmpty(AccountManager.getToken()))
            UserInfoManager.INSTANCE.refresh(null);
        new MainViewModel().cancelRequests();

        MmkvStorage.putBoolean(StringDecoder.decrypt(""), agreed);
        if (BuildCodeChecks.isAnyOfGroupA() && !AccountUtil.isRestrictedMode() && !AdEnabledChecker.isVip()) {
            if (!AccountManager.isLoggedIn()) {
                UserRepository.login(new IResponse<Object>() {
                    @Override
                    public void onFailure(String str, String str2) {
                        if (BuildCodeChecks.isAnyOfGroupA() || (BuildCodeChecks.isBuild110712Alias() && MmkvStorage.getInt(StringDecoder.decrypt("")) == 0))
                            launchMainFlow(LaunchActivity.this);
                        else
                            getStartupView(LaunchActivity.this).show();
                    }

                    @Override
                    public void onSuccess(Object obj) {
                        if (!AdEnabledChecker.isVip() && (BuildCodeChecks.isAnyOfGroupA() || (BuildCodeChecks.isBuild110712Alias() && MmkvStorage.getInt(StringDecoder.decrypt("")) == 0)))
                            launchMainFlow(LaunchActivity.this);
                        else
                            getStartupView(LaunchActivity.this).show();
                    }
                });
            } else if (BuildCodeChecks.isAnyOfGroupA() || (BuildCodeChecks.isBuild110712Alias() && MmkvStorage.getInt(StringDecoder.decrypt("")) == 0))
                prepareLaunch();
            else
                startupView.show();
        } else {
            startupView.show();
        }

        LocalNotificationJudge.INSTANCE.refreshThrottled();
        EventTracker.trackActivityState(StringDecoder.decrypt(""), AppUtils.isAppInstalled(StringDecoder.decrypt("")) ? StringDecoder.decrypt("") : StringDecoder.decrypt(""));
        EventTracker.trackActivityState(StringDecoder.decrypt(""), AppUtils.isAppInstalled(StringDecoder.decrypt("")) ? StringDecoder.decrypt("") : StringDecoder.decrypt(""));

        if (!agreed) initAdModule();
    }

    public void navigateNext() {
        if (TextUtils.isEmpty(launchPage)) {
            Intent intent = new Intent(this, MainActivity.class);
            // While in the background, hand the main screen intent over instead of starting it
            if (canNavigate && (getLifecycle().getCurrentState() == Lifecycle.Event.ON_PAUSE.getTargetState() || getLifecycle().getCurrentState() == Lifecycle.Event.ON_STOP.getTargetState())) {
                if (AccountUtil.isDeferLaunchEnabled()) {
                    ActivityLaunchGuard.getInstance().setPendingIntent(intent);
                    Logger.logTagged(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
                    return;
                }
            }
            startActivity(intent);
        } else {
            if (launchPage.contains(StringDecoder.decrypt(""))) {
                launchPage = launchPage.replace(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
            }
            ARouter.getInstance().build(Uri.parse(launchPage)).navigation();
        }
        finish();
    }
}
