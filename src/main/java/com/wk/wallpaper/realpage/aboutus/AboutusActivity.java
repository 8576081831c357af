/*
 * Builds an information screen: initView wires four rows to pages opened through Navigator and
 * PrivacyPageLauncher, adjusts the back icon and colors according to BuildCodeChecks build modes,
 * and fills the version, device id and app-name labels. Every click handler performs its action
 * first and then reports the click to SensorsData auto-tracking. A countdown in clickCount,
 * stepped down by OnClick for the title view, shows a toast for its last few steps and at zero
 * reveals a text line combining channel, device ids and user id.
 */
package com.wk.wallpaper.realpage.aboutus;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.AppUtils;
import com.telravik.tool.base.activity.AbstractActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.wk.wallpaper.R;
import com.wk.wallpaper.databinding.ActivityAboutusBinding;

import java.util.Locale;

import unnamed.AccountUtil;
import unnamed.ApkEntryReader;
import unnamed.BuildCodeChecks;
import unnamed.ChannelInfo2;
import unnamed.DeviceIdProvider;
import unnamed.Navigator;
import unnamed.PrivacyPageLauncher;
import unnamed.StatusBarHelper;
import unnamed.StringDecoder;
import unnamed.ToastUtils2;
import unnamed.WallpaperConfig;

/**
 * Registered with ARouter under this path so the screen can be opened by its route string.
 */
@Route(path = "/main/AboutusPage")
public class AboutusActivity extends AbstractActivity<ActivityAboutusBinding> {

    public TextView versionView;
    public TextView infoTitleView;
    public TextView deviceIdView;
    public TextView titleView;
    /**
     * Title clicks still needed before the info line appears; OnClick counts it down to 0 and then
     * leaves it there.
     */
    private int clickCount = 8;

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onPolicyClick(View view) {
        Navigator.openWebPage(this, WallpaperConfig.instance.buildUserAgent());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onUserAgreementClick(View view) {
        PrivacyPageLauncher.openAgreementPage(this);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onDisclaimerClick(View view) {
        PrivacyPageLauncher.openPolicyPage(this);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onFeedbackClick(View view) {
        PrivacyPageLauncher.openThirdPartyList(this);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onInfoTitleClick(View view) {
        OnClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void initData() {

    }

    @Override
    public ActivityAboutusBinding inflateBinding(@NonNull LayoutInflater layoutInflater) {
        return ActivityAboutusBinding.inflate(layoutInflater);
    }

    public boolean isStatusBarEnabled() {
        return true;
    }

    @Override
    public void initView() {
        StatusBarHelper.setLightStatusBar(this, false);

        // Logged-in users on builds other than 110712 get the alternate back icon; the mode checks
        // below may set the same icon again.
        if (!BuildCodeChecks.isBuild110712() && AccountUtil.isLoggedIn()){

            binding.ivBack.setImageResource(R.drawable.ic_sys_back_nature);
        }

        binding.ivBack.setOnClickListener(this::onBackClick);

        // The three mode checks are exclusive, and only 110735 also recolors the background and
        // labels; Color.parseColor throws IllegalArgumentException if a decoded value is not a
        // valid color string.
        if (BuildCodeChecks.isModeBuild110758()){
            binding.ivBack.setImageResource(R.drawable.ic_sys_back_nature);
        } else if (BuildCodeChecks.isModeBuild110734()){
            binding.ivBack.setImageResource(R.drawable.ic_sys_back_nature);
        } else if (BuildCodeChecks.isModeBuild110735()) {
            binding.ivBack.setImageResource(R.drawable.ic_sys_back_nature);
            binding.clCurrent.setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
            binding.tvTitle.setTextColor(Color.parseColor(StringDecoder.decode("")));
            binding.activityAboutusDeviceId.setTextColor(Color.parseColor(StringDecoder.decode("")));
            binding.activityAboutusVersion.setTextColor(Color.parseColor(StringDecoder.decode("")));
            binding.activityAboutusTitle.setTextColor(Color.parseColor(StringDecoder.decode("")));
            binding.tvBottom.setTextColor(Color.parseColor(StringDecoder.decode("")));
        }

        // Mode 110759 hides the statement row; its listener is still attached below, but a GONE
        // view receives no clicks.
        if (BuildCodeChecks.isModeBuild110759()){
            binding.rlStatement.setVisibility(View.GONE);
        }

        binding.rlStatement.setOnClickListener(this::onPolicyClick);
        binding.rlGreement.setOnClickListener(this::onUserAgreementClick);
        binding.rlPrivacy.setOnClickListener(this::onDisclaimerClick);
        binding.rlSetting.setOnClickListener(this::onFeedbackClick);

        // These lookups must run before OnClick can be reached, since OnClick writes to
        // infoTitleView and would fail on a null field.
        versionView = findViewById(R.id.activity_aboutus_version);
        infoTitleView = findViewById(R.id.activity_info_title);
        infoTitleView.setOnClickListener(this::onInfoTitleClick);
        deviceIdView = findViewById(R.id.activity_aboutus_device_id);
        titleView = findViewById(R.id.activity_aboutus_title);

        // Locale.CHINA fixes the formatting locale so the result does not depend on the device's
        // language setting.
        versionView.setText(String.format(Locale.CHINA, StringDecoder.decode(""), AppUtils.getAppVersionName()));
        deviceIdView.setText(String.format(Locale.CHINA, StringDecoder.decode(""), DeviceIdProvider.getDeviceId(this)));
        titleView.setText(getString(R.string.app_name));

        // When the channel reported by ChannelInfo2 equals a decoded channel name, the privacy row
        // is hidden; a null channel would make this equals call throw.
        if (ChannelInfo2.getChannel(this).equals(StringDecoder.decode(""))){
            binding.rlPrivacy.setVisibility(View.GONE);
        }
    }

    /**
     * Only the title id changes anything; the other two ids just break. Tracing from 8: clicks one
     * to four bring the count to 4 silently, clicks five to eight show toasts with 3, 2, 1 and 0,
     * and the ninth click, finding 0, reveals infoTitleView.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.activity_info_title:
                break;
            case R.id.activity_aboutus_device_id:
                break;
            case R.id.activity_aboutus_title:
                if (clickCount == 0){
                    infoTitleView.setVisibility(View.VISIBLE);
                    // Because the count stays at 0, every later click rebuilds this text from
                    // ApkEntryReader's channel and device id, AccountUtil's user id and
                    // DeviceIdProvider's device id.
                    infoTitleView.setText(String.format(StringDecoder.decode(""), ApkEntryReader.getChannel(this), ApkEntryReader.getDeviceId(this), AccountUtil.getUserId(), DeviceIdProvider.getDeviceId(this), StringDecoder.decode("")));
                } else {
                    clickCount -= 1;
                    if (clickCount <= 3){
                        showToast(String.format(StringDecoder.decode(""), clickCount));
                    }
                }
                break;
        }
    }

    /**
     * Uses the application context rather than the activity and always shows a long toast.
     */
    private void showToast(String tip) {
        ToastUtils2.showLongToast(getApplicationContext(), tip);
    }
}
