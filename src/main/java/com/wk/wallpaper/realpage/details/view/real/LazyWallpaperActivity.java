package com.wk.wallpaper.realpage.details.view.real;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.RomUtils;
import com.telravik.tool.base.activity.AbstractActivity;
import com.tools.base.utils.ARouterUtils;
import com.tools.base.viewmodel.HuaHuaVipMsg;
import com.wk.wallpaper.R;
import com.wk.wallpaper.adapter.WallpaperLayoutManager;
import com.wk.wallpaper.bean.WallPaperSourceBean;
import com.wk.wallpaper.databinding.ActivityWallpaperDetailsBinding;
import com.wk.wallpaper.model.WallpaperOperateModel;
import com.wk.wallpaper.realpage.details.adapter.LazyWallpaperAdapter;
import com.wk.wallpaper.realpage.details.control.WallpaperController;
import com.wk.wallpaper.realpage.details.control.impl.LazyControlImpl;
import com.wk.wallpaper.realpage.details.view.AdContainer;
import com.wk.wallpaper.realpage.details.view.VideoPlayView;
import com.wk.wallpaper.realpage.details.vm.WallpaperViewModel;
import com.wk.wallpaper.realpage.dialog.AdAskDialog;
import com.wk.wallpaper.realpage.dialog.GuideLivePermissionOpenDialog;
import com.wk.wallpaper.realpage.dialog.GuidePermissionOpenDialog;
import com.wk.wallpaper.realpage.dialog.VipOrAdBottomDialog;
import com.wk.wallpaper.realpage.mine.MineViewModel;
import com.wk.wallpaper.utils.MMVK;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

import unnamed.AccountManager;
import unnamed.AccountUtil;
import unnamed.ActionTracker;
import unnamed.ActivityCallbacks;
import unnamed.AdEnabledChecker;
import unnamed.AdHelper;
import unnamed.AdHelper2;
import unnamed.AnalyticsTracker;
import unnamed.BuildCodeChecks;
import unnamed.CloseEvent;
import unnamed.Callback2;
import unnamed.DownloadEvent;
import unnamed.EventTracker;
import unnamed.FavoriteEvent;
import unnamed.IntCallback;
import unnamed.Logger;
import unnamed.MmkvStorage;
import unnamed.Navigator;
import unnamed.OverlayChecker;
import unnamed.AdConfig6;
import unnamed.ShowSettingEvent;
import unnamed.StatusBarHelper;
import unnamed.StringDecoder;
import kotlin.Unit;
import unnamed.UserGuideEvent;
import unnamed.WallpaperAdManager;
import unnamed.WallpaperConfig;
import unnamed.WallpaperDownloadHelper;
import unnamed.WallpaperItem;
import unnamed.WallpaperPermissions;

@Route(path = "/wallpaper/detailActivity")
public class LazyWallpaperActivity extends AbstractActivity<ActivityWallpaperDetailsBinding>
        implements WallpaperLayoutManager.WallpaperPageListener, ActivityCallbacks {

    private WallpaperAdManager adManager;
    @Autowired
    public String source;
    private GuidePermissionOpenDialog guideDialog = null;
    private WallpaperViewModel viewModel;
    private String wpEntry;
    private VideoPlayView videoPlayView;
    private WallpaperLayoutManager layoutManager;
    private WallpaperController controller;
    private int currentIndex = -1;
    private MineViewModel mineViewModel = new MineViewModel();
    private LazyWallpaperAdapter adapter;
    private AdContainer adContainer;
    private WallpaperItem currentItem;
    private AdHelper adHelper;
    private TextView wallpaperInfoText;
    private ImageView wallpaperInfoIcon;
    public static final int RESULT_CLOSE = 8888;
    public static final int SETTING_ACTION_PAY = 4;
    private boolean noMoreRecords;
    private LazyControlImpl lazyControl;
    private WallpaperAdManager defaultAdManager = new WallpaperAdManager(this, null);
    @Autowired
    public int mode = -1;
    @Autowired
    public int categoryId = -1;
    @Autowired
    public volatile int targetPosition = -1;
    @Autowired
    public int extraId = -1;
    @Autowired
    public int tabId = -1;
    @Autowired
    public String loadKey = "";
    @Autowired
    public int displayType = 1;
    @Autowired
    public int loadStrategy = 2;
    @Autowired
    public String routeExtra = "";
    @Autowired
    public String extraTag = "";
    @Autowired
    public Long wallpaperId = -1L;
    @Autowired
    public boolean chargeEnabled = false;
    @Autowired
    public boolean openLoginOnBack = false;
    @Autowired
    public boolean openMainOnBack = false;
    @Autowired
    public String pageSource = "";
    @Autowired
    public boolean openVipPage = false;
    @Autowired
    public boolean callShowEntry = false;

    public static final int REQUEST_CODE_PERMISSION = 100;
    public static final int REQUEST_CODE_OTHER = 1002;
    public static final int REQUEST_CODE_DETAIL = 1;
    public static final int REQUEST_CODE_EXTRA = 1000;
    public static final int REQUEST_CODE_REFRESH = 666;
    private static final int REQUEST_CODE_OVERLAY = 1024;
    public static final int STATE_NONE = 0;
    public static final int AD_SLOT_TYPE = 3;
    public static final int DEFAULT_LOAD_MODE = 2;
    private List<WallPaperSourceBean.RecordsBean> records = new ArrayList<>();
    private boolean inBackground = true;
    private long lastLoadTime = 0L;
    private boolean waitingForVip = false;
    private boolean pendingFlag = false;
    private boolean videoAttached = false;
    private boolean overlayChecked = false;
    private int pendingIndex = -1;
    private int pendingSetting = -1;
    private boolean applyRequested = false;
    private boolean callShowPending = false;

    @Override
    public ActivityWallpaperDetailsBinding createBinding(@NonNull LayoutInflater inflater) {
        return ActivityWallpaperDetailsBinding.inflate(inflater);
    }

    @Override
    public void initViews() {
        adHelper = new AdHelper(this, AD_SLOT_TYPE);
        lazyControl = new LazyControlImpl(this);
        videoPlayView = new VideoPlayView(this);
        wallpaperInfoText = findViewById(R.id.tv_wallpaper_info);
        wallpaperInfoIcon = findViewById(R.id.iv_wallpaper_info);
        adContainer = binding.adContainer;
        layoutManager = new WallpaperLayoutManager(this, 1);
        layoutManager.setPageListener(this);
        displayType = getIntent().getIntExtra(StringDecoder.decrypt(""), 1);
        adapter = new LazyWallpaperAdapter(this, displayType, pageSource);
        binding.activityVideoRecyclerview.setLayoutManager(layoutManager);
        binding.activityVideoRecyclerview.setAdapter(adapter);
        switch (mode) {
            case 5:
                wpEntry = StringDecoder.decrypt("");
                break;
            case 21:
                wpEntry = StringDecoder.decrypt("");
                break;
            case 22:
                wpEntry = StringDecoder.decrypt("");
                break;
            case 23:
                wpEntry = StringDecoder.decrypt("");
                break;
            case 24:
                wpEntry = StringDecoder.decrypt("");
                break;
            case 25:
                wpEntry = StringDecoder.decrypt("");
                break;
            default:
                wpEntry = "";
                break;
        }

        if (openVipPage && !AdEnabledChecker.isVip()) {
            String url = WallpaperConfig.INSTANCE.buildShareText(StringDecoder.decrypt(""), null);
            Navigator.openUrl(this, url, true);
        }
    }


    @Override
    public void onPageUnselected(WallpaperItem view, int oldPosition) {
        if (view != null) {
            view.setSelected(false);
        }
    }

    @Override
    public void initIntentData() {
        loadKey = getIntent().getStringExtra(StringDecoder.decrypt(""));
        tabId = getIntent().getIntExtra(StringDecoder.decrypt(""), -1);
        categoryId = getIntent().getIntExtra(StringDecoder.decrypt(""), -1);
        targetPosition = getIntent().getIntExtra(StringDecoder.decrypt(""), -1);
        extraId = getIntent().getIntExtra(StringDecoder.decrypt(""), -1);
        loadStrategy = getIntent().getIntExtra(StringDecoder.decrypt(""), 2);
        mode = getIntent().getIntExtra(StringDecoder.decrypt(""), -1);
        source = getIntent().getStringExtra(StringDecoder.decrypt(""));
        chargeEnabled = getIntent().getBooleanExtra(StringDecoder.decrypt(""), false);
        LazyControlView.setCallShowEntrance(callShowEntry);
        Logger.logKeyValue(StringDecoder.decrypt(""), StringDecoder.decrypt("") + categoryId + StringDecoder.decrypt("") + source + StringDecoder.decrypt("") + mode + StringDecoder.decrypt("") + extraId);
        viewModel = new WallpaperViewModel(this, categoryId);
        viewModel.recordsLiveData.observe(this, new Observer<List<WallPaperSourceBean.RecordsBean>>() {
            @Override
            public void onChanged(List<WallPaperSourceBean.RecordsBean> recordsBeans) {
                if (recordsBeans == null) {
                    return;
                }
                List<WallPaperSourceBean.RecordsBean> videoOrImageList = new ArrayList<>(); //只保留类型1和2的壁纸
                for (WallPaperSourceBean.RecordsBean bean : recordsBeans) {
                    if (bean.getType() == 2 || bean.getType() == 1) {
                        videoOrImageList.add(bean);
                    }
                }
                Logger.logKeyValue(StringDecoder.decrypt(""), StringDecoder.decrypt("") + viewModel.page + StringDecoder.decrypt("") + source + StringDecoder.decrypt("") + mode + StringDecoder.decrypt("") + extraId);
                if (videoOrImageList.size() > 0) {
                    for (int i = 0; i < videoOrImageList.size(); i++) {
                        WallPaperSourceBean.RecordsBean bean = videoOrImageList.get(i);
                        bean.setCharge(chargeEnabled);
                        videoOrImageList.set(i, bean);
                    }

                    if (mode == 1) {
                        records.clear();
                        records.addAll(videoOrImageList);
                        layoutManager.setFirstAttach(true);
                        adapter.setRecords(records);
                    } else {
                        if (viewModel.page <= 1) {
                            records.clear();
                            records.addAll(videoOrImageList);
                            layoutManager.setFirstAttach(true);
                            adapter.setRecords(records);
                        } else {
                            records.addAll(videoOrImageList);
                            adapter.updateRecords(records);
                        }
                        if (viewModel.pages == 0 && targetPosition >= 0 && targetPosition != layoutManager.findFirstVisibleItemPosition() && targetPosition < layoutManager.getItemCount() && !viewModel.loaded) {
                            binding.activityVideoRecyclerview.scrollToPosition(targetPosition);
                        }
                    }
                } else {
                    if (loadStrategy == 2) {
                        noMoreRecords = true;
                    }
                }
            }
        });

        if (mode == 1) {
            if (!isFinishing()) {
                AdHelper2.showLoading(this);
            }
            viewModel.loadSource(source);
        } else {
            viewModel.positionLiveData.observe(this, position -> setTargetPosition(position));
            viewModel.filterRecords(targetPosition);

            viewModel.markFirstLaunch();
        }
        adManager = new WallpaperAdManager(this, adContainer);
        mineViewModel.getVipMsgLiveData().observe(this, huaHuaVipMsg -> onVipMsg(huaHuaVipMsg));
        controller = new WallpaperController(this);

        controller.init(wallpaperId, displayType, extraId, AD_SLOT_TYPE);
        if (!BuildCodeChecks.isAnyOfGroupA() && viewModel != null && !AccountUtil.isTrialValid()) {
            viewModel.refreshCount();
        }
    }


    private void onVipMsg(HuaHuaVipMsg huaHuaVipMsg) {
        waitingForVip = false;
        if (pendingSetting != -1) {
            if (pendingSetting == 4 || AdEnabledChecker.isVip()) {
                onSetting(new AdConfig6(pendingSetting));
            } else {
                showVipDialogForSetting();
            }
            pendingSetting = -1;
        } else if (callShowPending) {
            onCallShowSetting(new ShowSettingEvent());
            callShowPending = false;
        }
    }

    private void onCallShowConfirmed() {
        refreshCallShowState();
    }

    public static void start(Activity activity, int crPosition, int position, int mode, int catId, int extraId, int tabId, int displayType) {
        if (activity == null) return;
        Intent intent = new Intent(activity, LazyWallpaperActivity.class);
        intent.putExtra(StringDecoder.decrypt(""), "" + catId);
        intent.putExtra(StringDecoder.decrypt(""), mode);
        intent.putExtra(StringDecoder.decrypt(""), crPosition);
        intent.putExtra(StringDecoder.decrypt(""), position);
        intent.putExtra(StringDecoder.decrypt(""), extraId);
        intent.putExtra(StringDecoder.decrypt(""), tabId);
        intent.putExtra(StringDecoder.decrypt(""), displayType);
        activity.startActivityForResult(intent, REQUEST_CODE_DETAIL);
    }

    private void downloadCurrent() {
        controller.downloadRecord(currentItem.getData());
    }

    private void setTargetPosition(Integer position) {
        targetPosition = position;
    }

    private void applyWithOverlayCheck() {
        if (guideDialog != null && !OverlayChecker.canDrawOverlays(this)) {
            EventTracker.trackActivityState(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
            if (!isFinishing() && !isDestroyed()) {
                guideDialog.show();
            }
        } else {
            EventTracker.trackActivityState(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
            Logger.logKeyValue(LazyWallpaperActivity.class.getSimpleName(), StringDecoder.decrypt(""));
            controller.setWallpaper(currentItem.getData());
        }
    }

    private void updateInfoText() {
        if (currentItem != null && currentItem.getData() != null && wallpaperInfoText.getVisibility() == View.VISIBLE) {
            wallpaperInfoText.setText(String.format(StringDecoder.decrypt(""),
                    currentItem.getData().getCategoryName(), currentItem.getData().getId(),
                    currentItem.getData().getTitle(), currentItem.getData().getSourceUrl()));
        }
    }

    private void showVipOrAdDialog(String startLogMsg, String desc, String tipText, String adPlacement, Runnable action) {
        VipOrAdBottomDialog dialog = new VipOrAdBottomDialog(this, startLogMsg);
        dialog.setVipText(desc);
        if (!tipText.isEmpty()) {
            dialog.setAdText(tipText);
        }
        dialog.setOnDialogListener(new Callback2() {
            @Override
            public void onSuccess() {
                if (callShowPending) {
                    EventTracker.trackActivityState(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
                }
                String url = WallpaperConfig.INSTANCE.buildBrandShareText(StringDecoder.decrypt(""), null);
                Navigator.openWithUrl(LazyWallpaperActivity.this, url, true);
                waitingForVip = true;
            }

            @Override
            public void onFailure() {
                if (callShowPending) {
                    EventTracker.trackActivityState(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
                }
                AdHelper2.showLoading(LazyWallpaperActivity.this);
                defaultAdManager.loadCustomAd(adPlacement, new IntCallback() {
                    @Override
                    public void onStart(int type) {
                    }

                    @Override
                    public void onFinish(int room) {
                        AdHelper2.dismissLoading();
                        action.run();
                    }

                    @Override
                    public void onChange(int secondsLeft) {
                    }
                });
            }

            @Override
            public void onCancel() {
                if (callShowPending) {
                    EventTracker.trackActivityState(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
                }
            }
        });
        dialog.show();
    }

    private void showVipDialogForSetting() {
        showVipOrAdDialog(StringDecoder.decrypt(""), StringDecoder.decrypt(""), "", StringDecoder.decrypt(currentItem.getData().getType() == 2 ? "" : ""),
                () -> onVipPassed());
    }

    private void onSettingCancelled() {
        AdHelper2.dismissLoading();
        ActionTracker.showWarningToast(StringDecoder.decrypt(""));
        EventTracker.trackWallpaperActivity(StringDecoder.decrypt(""), currentItem.getData().getSourceId(), currentItem.getData().getId());
        WallpaperItem item = currentItem;
        if (item != null && item.getData() != null) {
            WallpaperDownloadHelper.getInstance().deleteSetting(currentItem.getData());
        }
    }

    private void onVipPassed() {
        checkAndSetWallpaper();
    }

    private void detachVideoPlayView() {
        videoPlayView.reset();
        ViewParent parent = videoPlayView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(videoPlayView);
        }
    }

    private void showAdAskDialog(int parentViewVisibility, String topText, String bottomText) {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity != null && activity instanceof AppCompatActivity) {
            Logger.logKeyValue(StringDecoder.decrypt(""), StringDecoder.decrypt(""));

            AdAskDialog dialog = new AdAskDialog((AppCompatActivity) activity, StringDecoder.decrypt(""), "");
            dialog.configure(parentViewVisibility, StringDecoder.decrypt(""), StringDecoder.decrypt(""),
                    topText, bottomText);
            dialog.setOnDismissListener(dialogInterface -> onAdDismissed(parentViewVisibility, dialogInterface));

            dialog.setResultCallback(new Callback2() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onCancel() {
                    if (callShowPending) {
                        EventTracker.trackActivityState(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
                    }
                }

                @Override
                public void onFailure() {
                    if (callShowPending) {
                        EventTracker.trackActivityState(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
                    }
                }
            });
            dialog.show();
        }
    }

    private void checkAndSetWallpaper() {
        if (currentItem.getWallpaperType() != 2 && !WallpaperPermissions.isXiaomiBackgroundPopupAllowed(this)) {
            new GuideLivePermissionOpenDialog(this).setConfirmListener(() -> openAppDetailsSettings()).show();
        } else {
            applyRequested = true;
            controller.applyRecord(currentItem.getData());
        }
    }

    private void openAppDetailsSettings() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            startActivityForResult(IntentUtils.getLaunchAppDetailsSettingsIntent(getPackageName()), 7788);
        }
    }

    private void requestOverlayPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtils.requestDrawOverlays(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    onOverlayChecked();
                }

                @Override
                public void onDenied() {
                    onOverlayChecked();
                }
            });
        } else {
            onOverlayChecked();
        }
    }

    private void onOverlayChecked() {
        if (OverlayChecker.canDrawOverlays(this)) {
            Logger.logKeyValue(LazyWallpaperActivity.class.getSimpleName(), StringDecoder.decrypt(""));
            EventTracker.trackActivityState(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
            guideDialog.dismiss();
            controller.setWallpaper(currentItem.getData());
        } else {
            EventTracker.trackActivityState(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
            Logger.logKeyValue(LazyWallpaperActivity.class.getSimpleName(), StringDecoder.decrypt(""));
        }
    }

    private void onAdDismissed(int parentViewVisibility, DialogInterface dialogInterface) {
        if (!chargeEnabled && parentViewVisibility != 10) {
            currentItem.refresh();
        }
    }

    private void onVipDialogConfirmed() {
        checkAndSetWallpaper();
    }

    private void onWallpaperApplied() {
        AdHelper2.dismissLoading();
        if (!BuildCodeChecks.isAnyOfGroupA()) {
            if (viewModel != null && viewModel.countLiveData.getValue() != null && !AdEnabledChecker.isVip() && !AccountUtil.isTrialValid()
                    && viewModel.countLiveData.getValue().isFreeSetting()) {
                viewModel.loadCount();
            }
        }
        EventTracker.trackWallpaperActivity(StringDecoder.decrypt(""), currentItem.getData().getSourceId(), currentItem.getData().getId());
        runOnUiThread(() -> recordAdShow());
        WallpaperOperateModel.INSTANCE.fetchWallpapers(currentItem.getData().getId(), currentItem.getData().getType(), AccountManager.getUserId(), null);
    }

    private void recordAdShow() {
        String shownKey = StringDecoder.decrypt("");
        int normalType = 1;
        MmkvStorage.putBoolean(shownKey, true);
        MmkvStorage.putInteger(StringDecoder.decrypt(""), MmkvStorage.getInt(StringDecoder.decrypt(""), 0) + 1);
        Activity activity = ActivityUtils.getTopActivity();
        if (activity != null && activity instanceof AppCompatActivity) {
            Logger.logKeyValue(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
            String title = StringDecoder.decrypt("");
            String message = StringDecoder.decrypt("");

            if (currentItem.getData().getType() == 2) {
                title = StringDecoder.decrypt("");
                message = StringDecoder.decrypt("");
            }
            showAdAskDialog(currentItem.getData().getType() == 2 ? 2 : normalType, title, message);
        }
    }

    private Unit onFavoriteResult(FavoriteEvent event, Boolean flag, Integer integer) {
        if (flag) {
            controller.fetchFavoriteState(currentItem.getData(), event.value, isFavorited -> onFavoriteStateFetched(event, isFavorited));
        }
        return null;
    }

    private void onFavoriteStateFetched(FavoriteEvent event, boolean isFavorited) {
        if (event.value) {
            EventTracker.trackPageClickWithEntrance(StringDecoder.decrypt(""), StringDecoder.decrypt(""), pageSource);
            EventTracker.trackWallpaperActivity(StringDecoder.decrypt(""), currentItem.getData().getSourceId(), currentItem.getData().getId());
        } else {
            EventTracker.trackPageClickWithEntrance(StringDecoder.decrypt(""), StringDecoder.decrypt(""), pageSource);
            EventTracker.trackWallpaperActivity(StringDecoder.decrypt(""), currentItem.getData().getSourceId(), currentItem.getData().getId());
        }
        currentItem.setFavorite(event.value);
    }

    private void resetPendingState() {
    }

    private void refreshCallShowState() {
    }

    private void releaseGuide() {
    }

    @Override
    public void onPageSelected(WallpaperItem view, int position) {
        if (view == null || view.getData() == null) return;

        boolean visible = false;
        if (currentItem != null) {
            if (position >= currentIndex) {//上拉
                EventTracker.trackPageClickWithEntrance(StringDecoder.decrypt(""), StringDecoder.decrypt(""), pageSource);
                visible = true;
            } else {//下拉
                EventTracker.trackPageClickWithEntrance(StringDecoder.decrypt(""), StringDecoder.decrypt(""), pageSource);
            }
        }
        currentIndex = position;
        getIntent().putExtra(StringDecoder.decrypt(""), currentIndex);
        currentItem = view;
        view.getData().setWpEntry(wpEntry);
        updateInfoText();
        if (visible) {
            viewModel.cacheItem(view.getData().getId(), StringDecoder.decrypt(view.getData().getType() == 2 ? "" : ""));
        }

        if (view.getData().getType() == 1) {
            if (videoPlayView.isPlayingRecord(view.getData())) {
                return;
            }
            detachVideoPlayView();
            LazyDynamicWallpaperView dynamicView = (LazyDynamicWallpaperView) view;

            dynamicView.attachVideoPlayView(videoPlayView, position);
            lazyControl.onPageSelected(dynamicView, position);
        } else {
            detachVideoPlayView();
            if (view instanceof LazyStaticWallpaperView) ((LazyStaticWallpaperView) view).startLoading();
        }

        if (mode != 1 && !noMoreRecords) {
            viewModel.loadRecords(loadKey, position, records.size(), tabId, extraId, loadStrategy, 20);
        }

        view.setSelected(true);

        EventTracker.trackWallpaperActivity(StringDecoder.decrypt(""), currentItem.getData().getSourceId(), currentItem.getData().getId());

        Logger.logTagged(StringDecoder.decrypt(""), StringDecoder.decrypt("") + view.getData().getSourceUrl());
        if (getIntent().getBooleanExtra(StringDecoder.decrypt(""), false)) {
            onWallpaperApplied();
            getIntent().putExtra(StringDecoder.decrypt(""), false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        inBackground = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        inBackground = true;
        IjkMediaPlayer.native_profileEnd();
    }

    @Override
    public void setAdVisible(boolean visible) {
        AdHelper2.dismissLoading();
        if (visible) {
            Logger.logTagged(StringDecoder.decrypt(""), StringDecoder.decrypt("") + visible);
            onWallpaperApplied();
        } else {
            EventTracker.trackWallpaperActivity(StringDecoder.decrypt(""), currentItem.getData().getSourceId(), currentItem.getData().getId());
            ActionTracker.showWarningToast(StringDecoder.decrypt(""));
        }
    }

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public void onDestroy() {
        AdHelper2.dismissLoading();
        Logger.logKeyValue(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
        EventBus.getDefault().unregister(this);
        MMVK mmvk = MMVK.INSTANCE;
        if (mmvk.getFlag(StringDecoder.decrypt(""))) {
            mmvk.putBoolean(StringDecoder.decrypt(""), false);
            AnalyticsTracker.trackSwitch(StringDecoder.decrypt(""), true);
            AnalyticsTracker.trackSwitch(StringDecoder.decrypt(""), true);
        }
        getIntent().putExtra(StringDecoder.decrypt(""), applyRequested);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (waitingForVip) mineViewModel.loadVipMsg();

        if (!BuildCodeChecks.isAnyOfGroupA()) {
            if (viewModel != null && !AccountUtil.isTrialValid() && MmkvStorage.getInt(StringDecoder.decrypt(""), 0) > 1) {
                viewModel.refreshCount();
            }
            if (!AccountUtil.isTrialValid() && !AdEnabledChecker.isVip()) {
                mineViewModel.loadExchangeVipStatus();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Logger.logTagged(StringDecoder.decrypt(""), StringDecoder.decrypt("") + requestCode + StringDecoder.decrypt("") + resultCode);

        WallpaperItem item = currentItem;
        if (item == null) {
            return;
        }

        if (requestCode == 7788) {
            checkAndSetWallpaper();
        } else if (requestCode == REQUEST_CODE_REFRESH) {
            controller.downloadRecord(item.getData());
        } else if (RomUtils.isXiaomi()) { //小米手机.
            if (requestCode == REQUEST_CODE_PERMISSION && resultCode == RESULT_OK) {
                onWallpaperApplied();
            } else if (requestCode == REQUEST_CODE_PERMISSION && resultCode == RESULT_CANCELED) {
                onSettingCancelled();
            } else if (requestCode == 101 && resultCode == RESULT_OK) {
                onWallpaperApplied();
            } else if (requestCode == 101 && resultCode == RESULT_CANCELED) {
                onSettingCancelled();
            }
        } else if (requestCode != REQUEST_CODE_OVERLAY) {
            if (resultCode == RESULT_CANCELED || resultCode == RESULT_FIRST_USER) {
                onSettingCancelled();
            } else if (resultCode == RESULT_OK) {
                onWallpaperApplied();
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        ARouter.getInstance().inject(this);
        Logger.logKeyValue(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
        if (viewModel != null) viewModel.page = 0;

        Logger.logKeyValue(StringDecoder.decrypt(""), StringDecoder.decrypt("") + targetPosition + StringDecoder.decrypt("") + source + StringDecoder.decrypt("") + mode);
        if (mode == 1) {
            viewModel.loadSource(source);
        } else {
            openLoginOnBack = false;
            viewModel.filterRecords(targetPosition);
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CLOSE);
        if (openLoginOnBack) {
            ARouter.getInstance().build(StringDecoder.decrypt(""))
                    .withBoolean(StringDecoder.decrypt(""), true)
                    .navigation();
        }

        if (openMainOnBack) {
            ARouter.getInstance().build(StringDecoder.decrypt("")).navigation();
        }

        boolean isOpenLiveSettingActivity = false;
        List<Activity> activites = ActivityUtils.getActivityList();
        if (activites != null) {
            for (Activity act : activites) {
                String className = act.getComponentName().getClassName();
                if (className.equals(StringDecoder.decrypt(""))) {
                    isOpenLiveSettingActivity = true;
                }
            }
        }

        if (isOpenLiveSettingActivity) {
            viewModel.trackEvent();
        }
        finish();
    }

    /**
     * 设置壁纸.
     *
     * @param showSettingEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallShowSetting(ShowSettingEvent showSettingEvent) {
        if (currentItem == null) return;

        EventTracker.trackActivityState(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
        EventTracker.trackWallpaperActivity(StringDecoder.decrypt(""), currentItem.getData().getSourceId(), currentItem.getData().getId());

        if (!AdEnabledChecker.isVip()) {
            callShowPending = true;
            EventTracker.trackActivityState(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
            showVipOrAdDialog(StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""),
                    () -> onCallShowConfirmed());
        } else {
            refreshCallShowState();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AdEnabledChecker.vipDialogShown = openVipPage;

        Logger.logKeyValue(StringDecoder.decrypt(""), StringDecoder.decrypt("") + toString());

        ARouter.getInstance().inject(this);
        StatusBarHelper.applyStatusBar(this, true);

        EventTracker.trackPageView(StringDecoder.decrypt(""), pageSource);

        if (callShowEntry) {
            EventTracker.trackActivityState(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
        }

        EventBus.getDefault().register(this);

        try {
            IjkMediaPlayer.loadLibrariesOnce(null);
            IjkMediaPlayer.native_profileBegin(StringDecoder.decrypt(""));
        } catch (Exception e) {
            Logger.logDebug(StringDecoder.decrypt(""));
        }

        guideDialog = new GuidePermissionOpenDialog(this).setOnConfirmListener(() -> requestOverlayPermission());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavorite(FavoriteEvent favoriteEvent) {
        ARouterUtils.navigationPathWithLogin(this, (flag, integer) -> onFavoriteResult(favoriteEvent, flag, integer));
    }

    @Subscribe
    public void onUserGuide(UserGuideEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeActivity(CloseEvent event) {
        onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public synchronized void onDownload(DownloadEvent recordChargePair) {
        if (inBackground) return;
        if (currentItem == null || currentItem.getData() == null) return;

        if (!AdEnabledChecker.isVip()) {
            String defaultTip = StringDecoder.decrypt("");
            String tipVipHighestQuality = BuildCodeChecks.isModeBuild110723() ? StringDecoder.decrypt("") : defaultTip;
            showVipOrAdDialog(StringDecoder.decrypt(""), tipVipHighestQuality, StringDecoder.decrypt(""), StringDecoder.decrypt(currentItem.getData().getType() == 2 ? "" : ""),
                    () -> downloadCurrent());
        } else {
            controller.downloadRecord(currentItem.getData());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public synchronized void onSetting(AdConfig6 settingEvent) {
        if (inBackground) return;
        pendingSetting = settingEvent.code;
        if (pendingSetting == SETTING_ACTION_PAY) {
            if (!AdEnabledChecker.isVip()) {
                if (currentItem.getData().isPayEnable()) {
                    String url = WallpaperConfig.INSTANCE.buildShareText(StringDecoder.decrypt(""), null);
                    Navigator.openUrl(this, url, true);
                } else {
                    showVipOrAdDialog(StringDecoder.decrypt(""), StringDecoder.decrypt(""), "", StringDecoder.decrypt(currentItem.getData().getType() == 2 ? "" : ""),
                            () -> applyAfterVip());
                }
            } else {
                applyWithOverlayCheck();
            }
        } else {
            EventTracker.trackWallpaperActivity(StringDecoder.decrypt(""), currentItem.getData().getSourceId(), currentItem.getData().getId());
            boolean isFreeOrVip = viewModel.countLiveData.getValue() != null && viewModel.countLiveData.getValue().isFreeSetting() ? viewModel.countLiveData.getValue().isFreeSetting() : false;
            if (!AccountUtil.isTrialValid() && BuildCodeChecks.isAnyOfGroupA()) {
                if (!AdEnabledChecker.isVip() && !isFreeOrVip) {
                    if (currentItem.getData().isPayEnable()) {
                        String url = WallpaperConfig.INSTANCE.buildShareText(StringDecoder.decrypt(""), null);
                        Navigator.openUrl(this, url, true);
                    } else {
                        Navigator.openUrlInActivity(this, WallpaperConfig.INSTANCE.buildFullUrl(StringDecoder.decrypt("")));
                        waitingForVip = true;
                    }
                } else {
                    checkAndSetWallpaper();
                }
            } else {
                if (AdEnabledChecker.isVip() || (!MmkvStorage.getBoolean(StringDecoder.decrypt(""), false) && !currentItem.getData().isPayEnable()) || isFreeOrVip) {
                    checkAndSetWallpaper();
                } else if (currentItem.getData().isPayEnable()) {
                    String url = WallpaperConfig.INSTANCE.buildShareText(StringDecoder.decrypt(""), null);
                    Navigator.openUrl(this, url, true);
                } else {
                    showVipOrAdDialog(StringDecoder.decrypt(""), StringDecoder.decrypt(""), "",
                            StringDecoder.decrypt(currentItem.getData().getType() == 2 ? "" : ""),
                            () -> onVipDialogConfirmed());
                }
            }
        }
    }

    private void applyAfterVip() {
        applyWithOverlayCheck();
    }
}
