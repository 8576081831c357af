package com.wk.wallpaper.realpage.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.telravik.tool.network.response.IResponse;
import com.noober.background.drawable.DrawableCreator;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tools.base.bean.RedPacketInfoBottom;
import com.wk.wallpaper.R;
import com.xiang.yun.common.base.common.ad.XYAdRequest;
import com.xiang.yun.component.views.style.INativeAdRender;
import com.xiang.yun.component.views.style.INativeAdRenderFactory;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import org.jetbrains.annotations.NotNull;

import unnamed.AdConfig;
import unnamed.AdCreateCallback;
import unnamed.AdLoadListener2;
import unnamed.AccountManager;
import unnamed.AccountUtil;
import unnamed.AdEnabledChecker;
import unnamed.ApiPaths;
import unnamed.ApiUrlProvider;
import unnamed.BuildCodeChecks;
import unnamed.Callback2;
import unnamed.DensityUtils;
import unnamed.EventBus2;
import unnamed.EventTracker;
import unnamed.HttpRequestBuilder;
import unnamed.MmkvStorage;
import unnamed.MuteSettings;
import unnamed.AdRenderer;
import unnamed.Navigator;
import unnamed.StringDecoder;
import unnamed.WallpaperConfig;
import unnamed.WallpaperController2;

/**
 * 二次确认弹窗（含壁纸声音、充电语音等变体）
 */
public class AdAskDialog extends AppCompatDialog {

    public interface DialogType {
        int TYPE_VOICE = 1;
        int TYPE_BASIC = 2;
        int TYPE_CHARGE = 3;
        int TYPE_EXTRA = 4;
        int TYPE_SKIP = 5;
        int TYPE_SIX = 6;
        int TYPE_FINAL = 10;
    }

    private String trackPage;
    private String trackSource;
    private ImageView closeButton;
    private ImageView secondCloseButton;
    private TextView confirmButton;
    private int dialogType = DialogType.TYPE_VOICE;
    private Callback2 resultCallback;
    private TextView titleView;
    private LinearLayout voiceLayout;
    private CheckBox voiceCheckBox;
    private LinearLayout chargeVoiceLayout;
    private CheckBox chargeVoiceCheckBox;
    private String containerAdSlot = "";
    private CheckBox householdCheckBox;
    private String fallbackAdSlot;
    private ConstraintLayout contentLayout;
    private XYAdHandler adHandler = null;
    private RedPacketInfoBottom redPacketInfo;

    private AppCompatActivity activity;

    public AdAskDialog(@NonNull @NotNull AppCompatActivity activity, String trackPage, String trackSource) {
        super(activity);

        this.activity = activity;

        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
        window.setBackgroundDrawableResource(android.R.color.transparent);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

        int layoutId = R.layout.dialog_ask;
        if (!BuildCodeChecks.isBuild110712() && AccountUtil.isNatureMode()) {
            layoutId = R.layout.dialog_ask_nature;
        }

        if (BuildCodeChecks.isModeBuild110734()) {
            layoutParams.gravity = Gravity.CENTER;
            window.setWindowAnimations(0);
        } else if (BuildCodeChecks.isModeBuild110746()) {
            layoutParams.gravity = Gravity.CENTER;
            window.setWindowAnimations(0);
        } else if (BuildCodeChecks.isModeBuild110742()) {
            layoutParams.gravity = Gravity.CENTER;
            window.setWindowAnimations(0);
        } else if (BuildCodeChecks.isModeBuild110747()) {
            layoutParams.gravity = Gravity.CENTER;
            window.setWindowAnimations(0);
        } else if (BuildCodeChecks.isModeBuild110735()) {
            layoutParams.gravity = Gravity.CENTER;
            window.setWindowAnimations(0);
        } else if (BuildCodeChecks.isModeBuild110738()) {
            layoutParams.gravity = Gravity.CENTER;
            window.setWindowAnimations(0);
        } else if (BuildCodeChecks.isModeBuild110736()) {
            layoutParams.gravity = Gravity.CENTER;
            window.setWindowAnimations(0);
        } else if (BuildCodeChecks.isModeBuild110745()) {
            layoutParams.gravity = Gravity.BOTTOM;
        } else {
            layoutParams.gravity = Gravity.BOTTOM;
            window.setWindowAnimations(R.style.bottomShow);
        }

        window.setAttributes(layoutParams);
        setContentView(layoutId);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        voiceLayout = findViewById(R.id.ll_wallpaper_voice);
        voiceCheckBox = findViewById(R.id.cb_wallpaper_voice);
        chargeVoiceLayout = findViewById(R.id.ll_charge_voice);
        chargeVoiceCheckBox = findViewById(R.id.cb_charge_voice);
        householdCheckBox = findViewById(R.id.cb_household);
        contentLayout = findViewById(R.id.cl_content);

        if (!BuildCodeChecks.isBuild110712() && AccountUtil.isNatureMode()) {
            findViewById(R.id.ip_icon).setVisibility(View.INVISIBLE);
        }

        if (BuildCodeChecks.isModeBuild110723()) {
            contentLayout.setBackgroundResource(R.drawable.shape_efedee);
            voiceCheckBox.setButtonDrawable(R.drawable.common_tabletop_checkbox_selector);
            chargeVoiceCheckBox.setButtonDrawable(R.drawable.common_tabletop_checkbox_selector);
        }

        this.trackPage = trackPage;
        this.trackSource = trackSource;
        titleView = findViewById(R.id.tv_title);
        confirmButton = findViewById(R.id.btn);
        closeButton = findViewById(R.id.iv_close);
        secondCloseButton = findViewById(R.id.iv_close1);

        if (BuildCodeChecks.isModeBuild110725()) {
            closeButton.setImageResource(R.drawable.ic_sys_close_tabletop);
            Drawable drawableCreator = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dpToPx(16.0f))
                    .setSolidColor(Color.parseColor(StringDecoder.decrypt("")))
                    .build();
            confirmButton.setBackground(drawableCreator);
            confirmButton.setTextColor(Color.parseColor(StringDecoder.decrypt("")));
        } else if (BuildCodeChecks.isModeBuild110758()) {
            closeButton.setImageResource(R.drawable.ic_sys_close_tabletop);
            Drawable drawableCreator = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dpToPx(60.0f))
                    .setSolidColor(Color.parseColor(StringDecoder.decrypt("")))
                    .build();
            confirmButton.setBackground(drawableCreator);
            confirmButton.setTextColor(Color.parseColor(StringDecoder.decrypt("")));
        }

        closeButton.setOnClickListener(view -> onCloseClick(trackPage, trackSource, view));
        secondCloseButton.setOnClickListener(view -> onSecondCloseClick(trackPage, trackSource, view));
        confirmButton.setOnClickListener(view -> onConfirmClick(trackPage, trackSource, view));

        EventBus2.observeInt(StringDecoder.decrypt(""), activity, integer -> refreshVoiceChecked(integer));

        voiceCheckBox.setChecked(!MuteSettings.isFirstRun(getContext()));
        voiceCheckBox.setOnClickListener(view -> onVoiceClick(trackPage, trackSource, activity, view));

        chargeVoiceCheckBox.setChecked(!MuteSettings.isAutoUpdate(getContext()));
        chargeVoiceCheckBox.setOnClickListener(view -> onChargeVoiceClick(trackPage, trackSource, view));

        householdCheckBox.setChecked(MuteSettings.isDebugEnabled(getContext()));
        householdCheckBox.setOnClickListener(
                view -> {
                    MuteSettings.setDebugEnabled(householdCheckBox.isChecked(), getContext());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
        );
    }

    private void refreshVoiceChecked(Integer integer) {
        voiceCheckBox.setChecked(!MuteSettings.isFirstRun(getContext()));
    }

    private void loadContainerAd() {
        if (AdEnabledChecker.isVip()) {
            return;
        }

        if (adHandler != null) {
            adHandler.OoooOOo();
        }

        AdConfig adConfig = new AdConfig();
        adConfig.setContainer((ViewGroup) findViewById(R.id.fl_ad_container));
        adConfig.setRenderFactory(new INativeAdRenderFactory() {
            @Override
            public INativeAdRender getNativeAdRender(int adType, Context context, ViewGroup parent,
                                                     AdCreateCallback<?> callback) {
                if (adType == 51) {
                    return new AdRenderer(context, parent);
                }
                return null;
            }
        });

        adHandler = new XYAdHandler(getContext(), new XYAdRequest(containerAdSlot), adConfig);
        adHandler.setAdListener(new AdLoadListener2() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                findViewById(R.id.fl_ad_container).setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                findViewById(R.id.fl_ad_container).setVisibility(View.VISIBLE);
                super.onAdLoaded();
                if (adHandler != null) {
                    adHandler.show(getActivity(AdAskDialog.this));
                }
            }
        });
        adHandler.load();
    }

    @SensorsDataInstrumented
    private void onVoiceClick(String page, String entrance, AppCompatActivity activity, View view) {
        EventTracker.trackPopClickWithEntrance(page,
                StringDecoder.decrypt(voiceCheckBox.isChecked() ? "" : ""), entrance);
        WallpaperController2.setVoiceEnabled(!voiceCheckBox.isChecked(), getContext());
        MuteSettings.setNotifyEnabled(!voiceCheckBox.isChecked(), getContext());
        Intent intent = new Intent();
        intent.setAction(StringDecoder.decrypt(""));
        activity.sendBroadcast(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void loadFallbackAd() {
        AdConfig adConfig = new AdConfig();
        adConfig.setContainer((ViewGroup) activity.findViewById(android.R.id.content));

        XYAdHandler fallbackHandler = new XYAdHandler(activity, new XYAdRequest(fallbackAdSlot), adConfig);
        fallbackHandler.setAdListener(new AdLoadListener2() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                if (getActivity(AdAskDialog.this) != null && fallbackHandler != null) {
                    fallbackHandler.OoooOOo();
                }
            }

            @Override
            public void onAdLoaded() {
                if (getActivity(AdAskDialog.this) == null || getActivity(AdAskDialog.this).isDestroyed()) {
                    return;
                }
                fallbackHandler.show(getActivity(AdAskDialog.this));
            }
        });
        fallbackHandler.load();
    }

    @SensorsDataInstrumented
    private void onChargeVoiceClick(String page, String entrance, View view) {
        EventTracker.trackPopClickWithEntrance(page,
                StringDecoder.decrypt(chargeVoiceCheckBox.isChecked() ? "" : ""), entrance);
        MuteSettings.setAutoUpdate(!chargeVoiceCheckBox.isChecked(), getContext());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onConfirmClick(String page, String entrance, View view) {
        if (page.equals(StringDecoder.decrypt(""))) {
            EventTracker.trackPopClickWithEntrance(page, StringDecoder.decrypt(""), entrance);
        } else {
            EventTracker.trackPopClickWithEntrance(page, StringDecoder.decrypt(""), entrance);
        }

        dismiss();
        if (resultCallback != null) {
            resultCallback.onSuccess();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCloseClick(String page, String entrance, View view) {
        EventTracker.trackPopClickWithEntrance(page, StringDecoder.decrypt(""), entrance);
        dismiss();
        if (resultCallback != null) {
            resultCallback.onCancel();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onSecondCloseClick(String page, String entrance, View view) {
        EventTracker.trackPopClickWithEntrance(page, StringDecoder.decrypt(""), entrance);
        dismiss();
        if (resultCallback != null) {
            resultCallback.onCancel();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void dismiss() {
        super.dismiss();

        if (AdEnabledChecker.isVip()) {
            return;
        }
        if (dialogType == DialogType.TYPE_SKIP || dialogType == DialogType.TYPE_FINAL) {
            return;
        }

        // 关闭后按红包弹窗类型打开页面，否则展示广告
        if (BuildCodeChecks.isAnyOfGroupA()
                || MmkvStorage.getInt(StringDecoder.decrypt(""), 0) <= 1
                || redPacketInfo == null) {
            loadFallbackAd();
            return;
        }

        if (redPacketInfo.getPopupType() == 1) {
            Navigator.openUrl(getContext(), WallpaperConfig.getServerUrl(), true);
        } else {
            loadFallbackAd();
        }
    }

    public void setResultCallback(Callback2 callback) {
        this.resultCallback = callback;
    }

    public void configure(int dialogType, String title, String confirmText, String containerSlot,
                                      String fallbackSlot) {
        this.dialogType = dialogType;

        switch (dialogType) {
            case DialogType.TYPE_VOICE:
                voiceLayout.setVisibility(View.VISIBLE);
                voiceCheckBox.setChecked(!MuteSettings.isFirstRun(getContext()));
                if (!AccountUtil.isNatureMode()) {
                    findViewById(R.id.ll_household).setVisibility(View.VISIBLE);
                }
                break;
            case DialogType.TYPE_CHARGE:
                chargeVoiceLayout.setVisibility(View.VISIBLE);
                chargeVoiceCheckBox.setChecked(!MuteSettings.isAutoUpdate(getContext()));
                break;
        }

        titleView.setText(title);
        confirmButton.setText(confirmText);
        containerAdSlot = containerSlot;
        fallbackAdSlot = fallbackSlot;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (adHandler != null) {
            adHandler.OoooOOo();
        }
    }

    public void showTextOnly(String title, String confirmText) {
        voiceLayout.setVisibility(View.GONE);
        chargeVoiceLayout.setVisibility(View.GONE);
        titleView.setText(title);
        confirmButton.setText(confirmText);
    }

    public static AppCompatActivity getActivity(AdAskDialog dialog) {
        return dialog.activity;
    }

    public static XYAdHandler getAdHandler(AdAskDialog dialog) {
        return dialog.adHandler;
    }

    @Override
    public void show() {
        try {
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                super.dismiss();
                return;
            }

            Activity topActivity = ActivityUtils.getTopActivity();
            if (activity != topActivity
                    || !(activity instanceof AppCompatActivity)) {
                return;
            }

            super.show();
            loadContainerAd();
            EventTracker.trackPopShow(trackPage, trackSource);

            if (!BuildCodeChecks.isAnyOfGroupA()
                    && MmkvStorage.getInt(StringDecoder.decrypt(""), 0) > 1
                    && !AdEnabledChecker.isVip()
                    && !AccountUtil.isNatureMode()) {
                fetchRedPacket();
            }
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    private void fetchRedPacket() {
        HttpRequestBuilder.findRoute(ApiUrlProvider.toFullUrl(ApiPaths.getActivatePopupTypePath()))
                .addParam(StringDecoder.decrypt(""), 1)
                .addParam(StringDecoder.decrypt(""), AccountManager.getUserId())
                .execute(new IResponse<RedPacketInfoBottom>() {
                    @Override
                    public void onSuccess(RedPacketInfoBottom redPacketInfoBottom) {
                        redPacketInfo = redPacketInfoBottom;
                    }

                    @Override
                    public void onFailure(String errCode, String errMsg) {
                    }
                });
    }
}
