/*
 * Builds a control overlay for a wallpaper detail page: it inflates a shared frame, adds one of
 * two button layouts chosen by build check and nature mode, styles the set-wallpaper button per
 * build, and wires the buttons to handlers that mostly record tracking events and guide steps. Two
 * static flags hold the call-show state for every instance; setCallShowEntrance sets them before a
 * view is built, and init, bindData and refreshCallShowState read them to pick between the normal
 * panel and the call-show panel. bindData fills the title, tags, user name, pay and charge views
 * from a record and keeps its type, which later decides whether the voice row may appear. Favorite
 * state and counts arrive through the FavoriteCallback methods, and the page lifecycle methods
 * near the end toggle the loading and guide overlays.
 */
package com.wk.wallpaper.realpage.details.view.real;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.noober.background.drawable.DrawableCreator;
import com.tools.base.utils.UtilKt;
import com.wk.wallpaper.R;
import com.wk.wallpaper.bean.WallPaperSourceBean;
import com.wk.wallpaper.databinding.WidgetControlViewBinding;
import com.wk.wallpaper.utils.MMVK;

import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

import unnamed.ControlHost;
import unnamed.MmkvStorage;
import unnamed.StringDecoder;
import unnamed.DensityUtils;
import unnamed.BuildCodeChecks;
import unnamed.ThreadUtils;
import unnamed.EventTracker;
import unnamed.GuideTracker;
import unnamed.ShowSettingEvent;
import unnamed.AccountUtil;
import unnamed.TagParser;
import unnamed.FavoriteCallback;
import unnamed.ThemeManager2;
import unnamed.AdEnabledChecker;

/**
 * Implements FavoriteCallback so the page can push favorite state and counts into setFavorite and
 * setFavoriteNum.
 */
public class LazyControlView extends ConstraintLayout implements FavoriteCallback {

    private WidgetControlViewBinding binding;
    private TextView favoriteText, downloadView;
    private LinearLayout vipContainer, callShowSettingLayout, setCallShowLayout, callShowVoiceLayout;
    private LinearLayout tagContainer;
    private View favoriteIcon, downloadIcon, chargeIcon, vipIcon, callShowIcon;
    private TextView titleView, nameView, chargeText, setWallpaperView, setChargeWallpaperView, callShowText;
    private ConstraintLayout guideLayout, normalLayout;
    private View callShowLayout;
    private ImageView callShowVoiceIcon;
    /**
     * Last value passed to setFavorite; onFavoriteClick reports its opposite but does not change
     * it.
     */
    private boolean isFavorite;
    /**
     * Entrance label attached to most tracking events; bindData replaces it on every call, even
     * when the record is null.
     */
    private String pageSource = "";
    /**
     * Set outright by setFavoriteNum, then moved by one on each setFavorite call.
     */
    private int favoriteCount;
    /**
     * Static, so shared by all instances; true when the page was opened straight into call show,
     * which makes back leave the page instead of returning to the normal panel.
     */
    private static boolean callShowEntrance = false;
    /**
     * Static; decides which panel shows, so a value set by one instance carries into every view
     * built afterwards.
     */
    private static boolean callShowEnabled = false;
    /**
     * Starts as on for each new instance; the voice row flips it and both the voice row and the
     * set-call-show row write it to storage.
     */
    private boolean voiceOn = true;
    /**
     * Record type copied in bindData; only type 1 lets the voice row come back when the call-show
     * rows are shown again.
     */
    private int dataType = 1;
    /**
     * One listener object shared by the call-show icon and its text, so both enter call show the
     * same way.
     */
    private View.OnClickListener callShowClickListener = this::onEnterCallShowClick;
    private final Random random = new Random();
    /**
     * XML height of the charge text, saved in init before updateChargeVisibility collapses it to
     * one pixel, so it can be restored for non-charge records.
     */
    private int chargeTextHeight;

    public LazyControlView(@NonNull Context context) {
        super(context);
        init();
    }


    public LazyControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LazyControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor ends here, so each view is built the same way whatever attributes the
     * inflater passes.
     */
    private void init() {
        // The view must be focusable and focused for the key listener below to receive the back
        // key.
        setFocusableInTouchMode(true);
        requestFocus();
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on ACTION_DOWN keeps one press from firing twice (down and up);
                // routing through backIcon reuses onBackClick.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    binding.backIcon.performClick();
                    return true;
                } else {
                    return false;
                }
            }
        });
        // Inflating with this as the root attaches the frame to this view and returns it, so the
        // binding below binds against this view.
        View rootView = ViewGroup.inflate(getContext(), R.layout.widget_control_view, this);
        // The real layout is the default; the nature layout is used only when the build is not the
        // real-mode build and the account is in nature mode.
        int setLayoutId = R.layout.layout_setting_buttons_real;
        if (!BuildCodeChecks.isRealModeBuild() && AccountUtil.isNatureMode()) {
            setLayoutId = R.layout.layout_setting_buttons_nature;
        }
        // Inflated with no parent and added to controlButtonLayout by hand, so its views are
        // reached through findViewById rather than through the binding.
        View controlLayout = ViewGroup.inflate(getContext(), setLayoutId, null);
        binding = WidgetControlViewBinding.bind(rootView);
        binding.controlButtonLayout.addView(controlLayout);
        // The host is optional; when present it is attached to the binding root.
        ControlHost controlHost = ThemeManager2.getInstance().getHost();
        if (controlHost != null) {
            controlHost.attach(binding.getRoot());
        }
        favoriteIcon = controlLayout.findViewById(R.id.iv_favorite);
        downloadIcon = controlLayout.findViewById(R.id.iv_download);
        favoriteText = controlLayout.findViewById(R.id.tv_favorite);
        downloadView = controlLayout.findViewById(R.id.tv_download);
        nameView = controlLayout.findViewById(R.id.iv_name);
        setWallpaperView = controlLayout.findViewById(R.id.tv_set_wallpaper);
        setChargeWallpaperView = controlLayout.findViewById(R.id.tv_set_chargeWallpaper);
        chargeIcon = controlLayout.findViewById(R.id.iv_charge);
        chargeText = controlLayout.findViewById(R.id.tv_charge);
        // Read right after lookup so the height from the layout XML is saved before
        // updateChargeVisibility changes it.
        chargeTextHeight = chargeText.getLayoutParams().height;
        titleView = controlLayout.findViewById(R.id.tv_title);
        tagContainer = controlLayout.findViewById(R.id.ll_container);
        vipContainer = controlLayout.findViewById(R.id.ll_is_vip);
        vipIcon = controlLayout.findViewById(R.id.iv_vip);
        callShowIcon = controlLayout.findViewById(R.id.iv_callshow);
        normalLayout = controlLayout.findViewById(R.id.constraintLayout);
        callShowLayout = controlLayout.findViewById(R.id.cl_callshow);
        callShowSettingLayout = controlLayout.findViewById(R.id.ll_callshow_setting);
        callShowVoiceLayout = controlLayout.findViewById(R.id.ll_callshow_voice);
        setCallShowLayout = controlLayout.findViewById(R.id.ll_set_callshow);
        callShowVoiceIcon = controlLayout.findViewById(R.id.iv_callshow_voice);
        callShowText = controlLayout.findViewById(R.id.tv_callshow);

        // A view built while the static flag is set opens on the call-show panel.
        if (callShowEnabled) {
            normalLayout.setVisibility(View.GONE);
            callShowLayout.setVisibility(View.VISIBLE);
        } else {
            normalLayout.setVisibility(View.VISIBLE);
            callShowLayout.setVisibility(View.GONE);
        }
        // Same nature check as the layout choice; a build branch below that sets a back icon
        // replaces this one, since the later call wins.
        if (!BuildCodeChecks.isRealModeBuild() && AccountUtil.isNatureMode()) {
            binding.backIcon.setImageResource(R.drawable.ic_sys_back_nature);
        }
        // Only the first matching build check applies; each branch restyles the set-wallpaper
        // button and some also swap the back icon, and when none match the layout's own style
        // stays.
        if (BuildCodeChecks.isModeBuild110714()) {
            setWallpaperView.setBackgroundResource(R.drawable.shape_42f0f7_6ef6bd_crn38);
        } else if (BuildCodeChecks.isModeBuild110723()) {
            setWallpaperView.setBackgroundResource(R.drawable.shape_ff6906);
            setWallpaperView.setTextColor(Color.parseColor(StringDecoder.decode("")));
            binding.backIcon.setImageResource(R.drawable.icon_sys_tabletop_back);
        } else if (BuildCodeChecks.isModeBuild110734()) {
            setWallpaperView.setTextColor(Color.parseColor(StringDecoder.decode("")));
            setWallpaperView.setBackground(new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dp(56.0F))
                    .setSolidColor(Color.parseColor(StringDecoder.decode("")))
                    .build());
        } else if (BuildCodeChecks.isModeBuild110746()) {
            binding.backIcon.setImageResource(R.drawable.ic_sys_back_awesome_2);
            setWallpaperView.setTextColor(Color.parseColor(StringDecoder.decode("")));
            setWallpaperView.setBackground(new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dp(56.0F))
                    .setSolidColor(Color.parseColor(StringDecoder.decode("")))
                    .build());
        } else if (BuildCodeChecks.isModeBuild110742()) {
            binding.backIcon.setImageResource(R.drawable.ic_sys_back_endless_2);
            setWallpaperView.setTextColor(Color.parseColor(StringDecoder.decode("")));
            setWallpaperView.setBackground(new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dp(8.0F))
                    .setGradientColor(Color.parseColor(StringDecoder.decode("")),
                            Color.parseColor(StringDecoder.decode("")))
                    .setGradientAngle(0)
                    .build());
        } else if (BuildCodeChecks.isModeBuild110735()) {
            setWallpaperView.setTextColor(Color.parseColor(StringDecoder.decode("")));
            setWallpaperView.setBackground(new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dp(56.0F))
                    .setSolidColor(Color.parseColor(StringDecoder.decode("")))
                    .build());
        } else if (BuildCodeChecks.isModeBuild110747()) {
            binding.backIcon.setImageResource(R.drawable.ic_sys_back_cool);
            setWallpaperView.setTextColor(Color.parseColor(StringDecoder.decode("")));
            setWallpaperView.setBackground(new DrawableCreator.Builder()
                    .setSolidColor(Color.parseColor(StringDecoder.decode("")))
                    .build());
        } else if (BuildCodeChecks.isModeBuild110738()) {
            setWallpaperView.setTextColor(Color.parseColor(StringDecoder.decode("")));
            setWallpaperView.setBackground(new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dp(36.0F))
                    .setGradientColor(Color.parseColor(StringDecoder.decode("")),
                            Color.parseColor(StringDecoder.decode("")))
                    .setGradientAngle(0)
                    .build());
        } else if (BuildCodeChecks.isModeBuild110736()) {
            setWallpaperView.setTextColor(Color.parseColor(StringDecoder.decode("")));
            setWallpaperView.setBackground(new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dp(12.0F))
                    .setGradientColor(Color.parseColor(StringDecoder.decode("")),
                            Color.parseColor(StringDecoder.decode("")))
                    .setGradientAngle(0)
                    .build());
        } else if (BuildCodeChecks.isModeBuild110745()) {
            setWallpaperView.setTextColor(Color.parseColor(StringDecoder.decode("")));
            setWallpaperView.setBackground(new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dp(12.0F))
                    .setGradientColor(Color.parseColor(StringDecoder.decode("")),
                            Color.parseColor(StringDecoder.decode("")))
                    .setGradientAngle(0)
                    .build());
        } else if (BuildCodeChecks.isCustomButtonBuild()) {
            setWallpaperView.setTextColor(Color.parseColor(StringDecoder.decode("")));
            setWallpaperView.setBackground(new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dp(56.0F))
                    .setGradientColor(Color.parseColor(StringDecoder.decode("")),
                            Color.parseColor(StringDecoder.decode("")))
                    .setGradientAngle(0)
                    .build());
        } else if (BuildCodeChecks.isModeBuild110716()) {
            setWallpaperView.setTextColor(Color.parseColor(StringDecoder.decode("")));
            setWallpaperView.setBackground(new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dp(56.0F))
                    .setGradientColor(Color.parseColor(StringDecoder.decode("")),
                            Color.parseColor(StringDecoder.decode("")))
                    .setGradientAngle(0)
                    .build());
        }
        binding.backIcon.setOnClickListener(this::onBackClick);
        favoriteIcon.setOnClickListener(this::onFavoriteClick);
        downloadIcon.setOnClickListener(this::onDownloadClick);
        setWallpaperView.setOnClickListener(this::onSetWallpaperClick);
        binding.guideChargeLayout.setOnClickListener(this::onGuideDismissClick);
        setChargeWallpaperView.setOnClickListener(this::onSetChargeWallpaperClick);

        // One listener for both the charge icon and its text, so a tap on either does the same
        // thing.
        View.OnClickListener chargeListener = this::onChargeClick;
        chargeIcon.setOnClickListener(chargeListener);
        chargeText.setOnClickListener(chargeListener);
        // A tap on the open area toggles panels; see onCallShowPanelToggle.
        binding.clickView.setOnClickListener(this::onCallShowPanelToggle);
        callShowIcon.setOnClickListener(callShowClickListener);
        callShowText.setOnClickListener(callShowClickListener);
        setCallShowLayout.setOnClickListener(this::onCallShowSetClick);
        // The call-show settings row records a click, then opens a route through ARouter.
        callShowSettingLayout.setOnClickListener(view -> {
            EventTracker.trackPageClick(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            ARouter.getInstance().build(StringDecoder.decode("")).navigation();
        });
        callShowVoiceLayout.setOnClickListener(this::onCallShowVoiceClick);

    }

    /**
     * Reports the state the tap asks for, the opposite of isFavorite; isFavorite itself changes
     * only when setFavorite is called.
     */
    private void onFavoriteClick(View view) {
        GuideTracker.trackFavorite(!isFavorite);
    }

    /**
     * Closes the charge guide tip, stores a boolean flag in MMVK and records guide step 4.
     */
    private void onGuideDismissClick(View view) {
        Context context = getContext();
        // A null context means the view cannot act, so the tap is ignored.
        if (context == null) {
            return;
        }
        EventTracker.trackPageClick(StringDecoder.decode(""), StringDecoder.decode(""));
        binding.guideChargeLayout.setVisibility(GONE);
        MMVK store = MMVK.INSTANCE;
        store.putBoolean(StringDecoder.decode(""), true);
        GuideTracker.trackStep(4);
    }


    /**
     * In call show entered from the normal panel (enabled true, entrance false) back returns to
     * the normal panel; e.g. after tapping the call-show icon, the first back shows the normal
     * panel and a second back takes the cancel branch. Opened straight into call show, it always
     * takes the cancel branch.
     */
    private void onBackClick(View view) {
        if (callShowEnabled) {
            EventTracker.trackPageClick(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        if (callShowEnabled && !callShowEntrance) {
            callShowEnabled = false;
            normalLayout.setVisibility(VISIBLE);
            callShowLayout.setVisibility(GONE);
            // The panel toggle may have hidden the back icon, so it is shown again with the normal
            // panel.
            binding.backIcon.setVisibility(VISIBLE);
        } else {
            GuideTracker.trackCancel();
            EventTracker.trackPageClickWithEntrance(StringDecoder.decode(""), StringDecoder.decode(""), pageSource);
        }
    }

    /**
     * Sets the static flag, so views built later also open on the call-show panel until back or
     * setCallShowEntrance clears it.
     */
    private void onEnterCallShowClick(View view) {
        EventTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""));
        callShowEnabled = true;
        normalLayout.setVisibility(GONE);
        callShowLayout.setVisibility(VISIBLE);
    }

    /**
     * Records guide step 4 and a click with the page source.
     */
    private void onSetChargeWallpaperClick(View view) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        GuideTracker.trackStep(4);
        EventTracker.trackPageClickWithEntrance(StringDecoder.decode(""), StringDecoder.decode(""), pageSource);
    }

    /**
     * Same step and tracking as the set-charge button, reached from the charge icon or its text.
     */
    private void onChargeClick(View view) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        GuideTracker.trackStep(4);
        EventTracker.trackPageClickWithEntrance(StringDecoder.decode(""), StringDecoder.decode(""), pageSource);
    }

    /**
     * A charge record shows the set-charge button and collapses the charge text to one pixel
     * rather than GONE; a non-charge record restores the saved height and calls requestLayout so
     * the new height takes effect.
     */
    private void updateChargeVisibility(WallPaperSourceBean.RecordsBean recordsBean) {
        if (recordsBean.isCharge()) {
            setChargeWallpaperView.setVisibility(VISIBLE);
            chargeIcon.setVisibility(GONE);
            chargeText.getLayoutParams().height = 1;
        } else {
            setChargeWallpaperView.setVisibility(GONE);
            chargeIcon.setVisibility(VISIBLE);
            chargeText.getLayoutParams().height = chargeTextHeight;
            chargeText.requestLayout();
            chargeText.setVisibility(VISIBLE);
        }
        // Applied after the branch above, so the nature layout hides the charge entry whatever the
        // record says.
        if (!BuildCodeChecks.isRealModeBuild() && AccountUtil.isNatureMode()) {
            chargeIcon.setVisibility(GONE);
            chargeText.getLayoutParams().height = 1;
            setChargeWallpaperView.setVisibility(GONE);
        }
        // Nature mode hides the call-show entry on any build, not only when the nature layout is
        // used.
        if (AccountUtil.isNatureMode()) {
            callShowIcon.setVisibility(GONE);
            callShowText.setVisibility(GONE);
        }
    }

    /**
     * Called through showGuideTipIfNeeded; the tip stays until onGuideDismissClick hides it.
     */
    private void showGuideTip() {
        binding.guideChargeLayout.setVisibility(VISIBLE);
        EventTracker.trackPageClick(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * Attached to the setting row inside the preview view each time onCallShowPanelToggle opens
     * the preview.
     */
    private void onSettingsClick(View view) {
        EventTracker.trackPageClickWithEntrance(StringDecoder.decode(""), StringDecoder.decode(""), pageSource);
        GuideTracker.trackStep(3);
    }

    private void onSetWallpaperClick(View view) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        EventTracker.trackPageClickWithEntrance(StringDecoder.decode(""), StringDecoder.decode(""), pageSource);
        GuideTracker.trackStep(3);
    }

    /**
     * The icon shows the new state: when voice was on it switches to the unselected image and
     * turns voice off, and the reverse. The flipped value is then written to storage.
     */
    private void onCallShowVoiceClick(View view) {
        if (voiceOn) {
            callShowVoiceIcon.setImageResource(R.drawable.selfmade_pic_unsel);
            EventTracker.trackPageClick(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            callShowVoiceIcon.setImageResource(R.drawable.selfmade_pic_sel);
            EventTracker.trackPageClick(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        voiceOn = !voiceOn;
        MmkvStorage.putBoolean(StringDecoder.decode(""), voiceOn);
    }

    /**
     * In call show, the set-call-show row's visibility is the toggle state: visible rows are
     * hidden with INVISIBLE, which keeps their space, and shown again otherwise, the voice row
     * only when dataType is 1. In the normal state the preview view and the control buttons swap.
     */
    private void onCallShowPanelToggle(View view) {
        if (callShowEnabled) {
            if (setCallShowLayout.getVisibility() == VISIBLE) {
                binding.backIcon.setVisibility(INVISIBLE);
                setCallShowLayout.setVisibility(INVISIBLE);
                callShowVoiceLayout.setVisibility(INVISIBLE);
                callShowSettingLayout.setVisibility(INVISIBLE);
            } else {
                binding.backIcon.setVisibility(VISIBLE);
                setCallShowLayout.setVisibility(VISIBLE);
                if (dataType == 1) {
                    callShowVoiceLayout.setVisibility(VISIBLE);
                }
                callShowSettingLayout.setVisibility(VISIBLE);
            }

        } else {
            //常规状态
            if (binding.previewView.getVisibility() != View.VISIBLE) {
                GuideTracker.trackGuideVisibility(1);
                binding.previewView.setVisibility(View.VISIBLE);
                binding.controlButtonLayout.setVisibility(View.GONE);
                binding.backIcon.setVisibility(View.GONE);
                binding.maskTopView.setVisibility(View.GONE);
                EventTracker.trackPageClickWithEntrance(StringDecoder.decode(""), StringDecoder.decode(""), pageSource);
                // Set again on each opening; a new listener replaces the one before it.
                binding.previewView.findViewById(R.id.ll_setting).setOnClickListener(view1 -> {
                    onSettingsClick(view1);
                });
            } else {
                GuideTracker.trackGuideVisibility(0);
                binding.previewView.setVisibility(View.GONE);
                binding.controlButtonLayout.setVisibility(View.VISIBLE);
                binding.backIcon.setVisibility(View.VISIBLE);
                binding.maskTopView.setVisibility(View.VISIBLE);
                EventTracker.trackPageClickWithEntrance(StringDecoder.decode(""), StringDecoder.decode(""), pageSource);
            }
        }
    }

    /**
     * Stores the current voice choice before posting ShowSettingEvent, so subscribers to the
     * EventBus event can read it.
     */
    private void onCallShowSetClick(View view) {
        MmkvStorage.putBoolean(StringDecoder.decode(""), voiceOn);
        EventBus.getDefault().post(new ShowSettingEvent());
    }

    /**
     * Sets both flags to the same value; call it before building a view so init shows the matching
     * panel, and true makes back leave the page rather than return to the normal panel.
     */
    public static void setCallShowEntrance(boolean enter) {
        callShowEntrance = enter;
        callShowEnabled = enter;
    }

    /**
     * Records the click with the page source, then the download guide event.
     */
    private void onDownloadClick(View view) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        EventTracker.trackPageClickWithEntrance(StringDecoder.decode(""), StringDecoder.decode(""), pageSource);
        GuideTracker.trackDownload();
    }

    /**
     * A record whose category matches a fixed name gets no name line. Any other record gets a name
     * kept under a key built from a prefix and its id: a stored name is reused, otherwise a random
     * nickname is picked and stored, so a record with id 42 shows the same name on later binds.
     */
    private void setUserName(WallPaperSourceBean.RecordsBean recordsBean) {
        if (StringDecoder.decode("").equals(recordsBean.getCategoryName())) {
            nameView.setVisibility(GONE);
            return;
        }
        String userNameKey = StringDecoder.decode("") + recordsBean.getId();
        String userName = MmkvStorage.getString(userNameKey);
        if (!TextUtils.isEmpty(userName)) {
            nameView.setVisibility(VISIBLE);
            nameView.setText(String.format(StringDecoder.decode(""), userName));
        } else {
            String nick = StringDecoder.decode("");
            // With a null or empty name list the fixed default nickname is shown and stored
            // instead.
            if (AdEnabledChecker.nameList != null && AdEnabledChecker.nameList.size() != 0) {
                // nextInt with the list size as bound gives an index from 0 to size minus 1,
                // always valid.
                int index = random.nextInt(AdEnabledChecker.nameList.size());
                nick = AdEnabledChecker.nameList.get(index).getNickName();
            }
            nameView.setVisibility(VISIBLE);
            nameView.setText(String.format(StringDecoder.decode(""), nick));
            MmkvStorage.putString(userNameKey, nick);
        }

    }

    /**
     * Only style 3 acts, hiding the favorite, download, name, title, tag, charge and call-show
     * views; any other value leaves the view as it is.
     */
    public void setViewMode(int style) {
        if (style == 3) {
            binding.guideChargeLayout.setVisibility(GONE);
            favoriteIcon.setVisibility(GONE);
            favoriteText.setVisibility(GONE);
            downloadIcon.setVisibility(GONE);
            downloadView.setVisibility(GONE);
            // The VIP icon shows in style 3 unless the channel check applies.
            if (!BuildCodeChecks.isRestrictedChannelClear()) {
                vipIcon.setVisibility(VISIBLE);
            }
            nameView.setVisibility(GONE);
            titleView.setVisibility(GONE);
            tagContainer.setVisibility(GONE);
            chargeIcon.setVisibility(GONE);
            chargeText.setVisibility(GONE);
            callShowLayout.setVisibility(GONE);
        }
    }


    /**
     * Restores the same views as the closing branch of onCallShowPanelToggle, but records no
     * tracking or guide-visibility event; it does nothing if the preview is not showing.
     */
    public void hideSettingPanel() {
        if (binding.previewView.getVisibility() == View.VISIBLE) {
            binding.previewView.setVisibility(View.GONE);
            binding.controlButtonLayout.setVisibility(View.VISIBLE);
            binding.backIcon.setVisibility(View.VISIBLE);
            binding.maskTopView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the guide when one of three cases has not been marked as shown: the plain first guide
     * (canShow false, no call-show entrance), the canShow guide, or the call-show-entrance guide.
     * Otherwise a guide left visible is hidden.
     */
    public void showUserGuide(boolean enter, boolean canShow) {
        if (!enter) {
            return;
        }
        // A static switch that turns every guide off.
        if (AdEnabledChecker.disabled) {
            return;
        }
        if ((!canShow && !callShowEntrance && !MMVK.INSTANCE.getFlag(StringDecoder.decode("")))
                || (canShow && !MmkvStorage.getBoolean(StringDecoder.decode("")))
                || (callShowEntrance && !MMVK.INSTANCE.getFlag(StringDecoder.decode("")))) {
            // State -1 closes the guide and brings back the mask, back icon and control buttons;
            // the preview is left INVISIBLE.
            binding.userGuideView.setStateListener(state -> {
                if (state == -1) {
                    EventTracker.trackPageClick(StringDecoder.decode(""), StringDecoder.decode(""));
                    binding.userGuideView.setVisibility(GONE);
                    binding.previewView.setVisibility(View.INVISIBLE);
                    binding.maskTopView.setVisibility(VISIBLE);
                    binding.backIcon.setVisibility(VISIBLE);
                    binding.controlButtonLayout.setVisibility(VISIBLE);
                }
            });
            binding.userGuideView.setVisibility(VISIBLE);
            binding.userGuideView.showGuide(canShow, callShowEntrance);
            // Writes a true flag for the branch that applied, checking canShow first, then the
            // call-show entrance.
            if (canShow) {
                // first enter first show
                MmkvStorage.putBoolean(StringDecoder.decode(""), true);
            } else if (callShowEntrance) {
                //first call show
                MMVK.INSTANCE.putBoolean(StringDecoder.decode(""), true);
            } else {
                MMVK.INSTANCE.putBoolean(StringDecoder.decode(""), true);
            }
        } else if (binding.userGuideView.getVisibility() == VISIBLE) {
            binding.userGuideView.setVisibility(GONE);
        }
    }

    /**
     * Brings the view back in line with the static flag, for example after another instance
     * changed it, and shows again the back icon and rows the panel toggle may have hidden.
     */
    public void refreshCallShowState() {
        if (callShowEnabled) {
            normalLayout.setVisibility(View.GONE);
            callShowLayout.setVisibility(View.VISIBLE);
            binding.backIcon.setVisibility(View.VISIBLE);
            setCallShowLayout.setVisibility(View.VISIBLE);
            if (dataType == 1) {
                callShowVoiceLayout.setVisibility(View.VISIBLE);
            }
            callShowSettingLayout.setVisibility(View.VISIBLE);
        } else {
            normalLayout.setVisibility(View.VISIBLE);
            callShowLayout.setVisibility(View.GONE);
        }
        // The icon follows voiceOn whichever panel is showing.
        callShowVoiceIcon.setImageResource(voiceOn ? R.drawable.selfmade_pic_sel : R.drawable.selfmade_pic_unsel);
    }

    /**
     * Stores the page source first, then fills the views from the record; a null record leaves
     * every view as it was.
     */
    public void bindData(WallPaperSourceBean.RecordsBean recordsBean, String pageSource) {
        this.pageSource = pageSource;
        if (recordsBean == null) {
            return;
        }
        dataType = recordsBean.getType();
        // Type 10 removes every call-show entry; any other type asks for the first user guide
        // through setUserGuide.
        if (recordsBean.getType() != 10) {
            setUserGuide(true);
        } else {
            callShowLayout.setVisibility(View.GONE);
            callShowText.setVisibility(View.GONE);
            callShowIcon.setVisibility(View.GONE);
        }
        // Only types 1 and 2 set the voice row; other types leave it as it was.
        if (recordsBean.getType() == 2) {
            callShowVoiceLayout.setVisibility(View.GONE);
        } else if (recordsBean.getType() == 1) {
            callShowVoiceLayout.setVisibility(View.VISIBLE);
        }
        if (recordsBean.isPayEnable()) {
            vipIcon.setVisibility(VISIBLE);
        } else {
            vipIcon.setVisibility(GONE);
        }
        updateChargeVisibility(recordsBean);
        String title = recordsBean.getTitle();
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(VISIBLE);
        } else {
            titleView.setVisibility(GONE);
        }
        // Clearing first keeps tags from stacking when the view is bound again.
        tagContainer.removeAllViews();
        if (!TextUtils.isEmpty(recordsBean.getTag())) {
            tagContainer.setVisibility(VISIBLE);
            recordsBean.setTag(recordsBean.getTag());
            List<String> tags = TagParser.parse(recordsBean.getTag());
            for (int i = 0; i < tags.size(); i++) {
                String tag = tags.get(i);
                // Inflated with the root as parent but not attached, so the layout params from the
                // XML are kept before the view is added to the container.
                View tagView = LayoutInflater.from(binding.getRoot().getContext()).inflate(AccountUtil.isNatureMode() ? R.layout.layout_tag_detail_nature : R.layout.layout_tag_detail, binding.getRoot(), false);
                TextView tagText = tagView.findViewById(R.id.tv_tag);
                tagText.setText(tag);
                tagContainer.addView(tagView);
                // Each listener captures its own tag, so every tag opens its own value.
                tagText.setOnClickListener(v -> {
                    if (AccountUtil.isNatureMode()) {
                        // In nature mode a callback watches the navigation; when the route is not
                        // found, onLost navigates to a second route with the same tag.
                        ARouter.getInstance().build(StringDecoder.decode("")).withString(StringDecoder.decode(""), tag).navigation(getContext(), new NavigationCallback() {
                            @Override
                            public void onFound(Postcard postcard) {
                            }

                            @Override
                            public void onLost(Postcard postcard) {
                                ARouter.getInstance().build(StringDecoder.decode("")).withString(StringDecoder.decode(""), tag).navigation();
                            }

                            @Override
                            public void onArrival(Postcard postcard) {
                            }

                            @Override
                            public void onInterrupt(Postcard postcard) {
                            }
                        });
                    } else {
                        ARouter.getInstance().build(StringDecoder.decode("")).withString(StringDecoder.decode(""), tag).navigation();
                    }
                    ((Activity) binding.getRoot().getContext()).overridePendingTransition(R.anim.activity_fade_enter, R.anim.activity_fade_exit);
                });
            }
        } else {
            tagContainer.setVisibility(INVISIBLE);
        }

        setUserName(recordsBean);
        // The panel is matched to the static flag once more at the end of binding.
        if (callShowEnabled) {
            normalLayout.setVisibility(GONE);
            callShowLayout.setVisibility(VISIBLE);
        } else {
            normalLayout.setVisibility(VISIBLE);
            callShowLayout.setVisibility(GONE);
        }

    }

    public void showGuideTipIfNeeded() {
        // Show the charge guide tip once, unless the nature layout is in use
        if (!MMVK.INSTANCE.getFlag(StringDecoder.decode("")) && (BuildCodeChecks.isRealModeBuild() || !AccountUtil.isNatureMode())) {
            ThreadUtils.postToMain(this::showGuideTip, true);
        }
    }

    /**
     * Moves the count by one relative to the last setFavoriteNum: from 5, true shows 6 and a later
     * false shows 5. Repeated calls with the same value keep counting, and any count below 1 shows
     * a fixed label.
     */
    @Override
    public void setFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
        favoriteIcon.setSelected(isFavorite);
        if (this.isFavorite) {
            favoriteCount++;
            favoriteText.setText(UtilKt.formatCount(favoriteCount));
        } else {
            favoriteCount--;
            if (favoriteCount < 1) {
                favoriteText.setText(StringDecoder.decode(""));
            } else {
                favoriteText.setText(UtilKt.formatCount(favoriteCount));
            }
        }
    }

    @Override
    public void setFavoriteNum(int num) {
        favoriteCount = num;
        if (num > 0) {
            favoriteText.setText(UtilKt.formatCount(favoriteCount));
        }
    }


    /**
     * GONE, so the hidden loading layout takes no space.
     */
    public void setLoadingVisibility(boolean visible) {
        binding.loadingLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** The page's wallpaper starts loading: the loading layout shows until the page has it. */
    public void startLoading() {
        setLoadingVisibility(true);
    }

    /** The page shows its preview: loading is over. */
    public void loadPreview() {
        setLoadingVisibility(false);
    }

    /** The pager reached the page (its position): the charge guide tip shows once. */
    public void onPageState(int state) {
        showGuideTipIfNeeded();
    }

    /** The page starts or stops playing: while it does not play, its loading layout shows. */
    public void setPlayState(boolean playing, boolean showLoading) {
        if (showLoading) {
            // With showLoading false the loading layout is left as it is; e.g. playing false with
            // showLoading true shows it.
            setLoadingVisibility(!playing);
        }
    }

    /** The page is released: its loading and guide views go. */
    public void release() {
        setLoadingVisibility(false);
        binding.userGuideView.setVisibility(GONE);
    }

    /**
     * Passes canShow false, so only the plain or call-show-entrance guide can show.
     */
    public void setUserGuide(boolean enable) {
        showUserGuide(enable, false);
    }

    /**
     * Shows the guide at once, without checking or writing any flag; the only close listener is
     * the one set by an earlier showUserGuide call, if any.
     */
    public void showGuideView() {
        binding.userGuideView.setVisibility(View.VISIBLE);
        binding.userGuideView.showGuide(false, false);
    }

}
