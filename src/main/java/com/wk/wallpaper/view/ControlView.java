/*
 * Shows the controls for a wallpaper: it inflates a base layout, adds a separately inflated row of
 * favourite, download and set-wallpaper buttons into controlButtonLayout, and forwards each tap to
 * GuideTracker, logging it with Sensors analytics. As a FavoriteCallback, it receives the
 * favourite flag and count, keeps them in fields and updates the favourite icon's selected state
 * on the UI thread. A download tap first checks a runtime permission and requests it through
 * PermissionUtils2 when it is missing.
 */
package com.wk.wallpaper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.wk.wallpaper.R;
import com.wk.wallpaper.databinding.WidgetControlViewBinding;

import java.util.List;

import unnamed.StringDecoder;
import unnamed.ThreadUtils;
import unnamed.GuideTracker;
import unnamed.ToastUtils2;
import unnamed.FavoriteCallback;
import unnamed.PermissionUtils2;

public class ControlView extends ConstraintLayout implements FavoriteCallback {
    /**
     * The binding covers only the base layout; the button row's views are found on the row itself,
     * because the row is inflated without a parent.
     */
    private WidgetControlViewBinding binding;
    private ImageView downloadIcon;
    private ImageView favoriteIcon;
    private ImageView setWallpaperIcon;
    private TextView favoriteText;
    private TextView downloadText;
    private TextView setWallpaperText;
    /**
     * Holds the last value from setFavorite; the favourite click sends its negation so that
     * GuideTracker can toggle it.
     */
    private boolean favorite;
    private int favoriteNum;

    public ControlView(@NonNull Context context) {
        super(context);
        init();
    }

    /**
     * Shared by all three constructors. The button row is inflated with a null root and then added
     * to controlButtonLayout, and the preview view is hidden.
     */
    private void init() {
        View view1 = inflate(getContext(), R.layout.widget_control_view, this);
        View view = inflate(getContext(), R.layout.layout_setting_buttons, null);
        binding = WidgetControlViewBinding.bind(view1);
        binding.controlButtonLayout.addView(view);
        binding.previewView.setVisibility(GONE);
        favoriteIcon = view.findViewById(R.id.iv_favorite);
        downloadIcon = view.findViewById(R.id.iv_download);
        setWallpaperIcon = view.findViewById(R.id.iv_set_wallpaper);

        favoriteText = view.findViewById(R.id.tv_favorite);
        downloadText = view.findViewById(R.id.tv_download);
        setWallpaperText = view.findViewById(R.id.tv_set_wallpaper);
        //返回
        binding.backIcon.setOnClickListener(v -> {
            GuideTracker.postRefresh();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        //喜欢
        favoriteIcon.setOnClickListener(this::onFavoriteClick);
        downloadIcon.setOnClickListener(this::onDownloadClick);
        //设置壁纸
        setWallpaperIcon.setOnClickListener(v -> {
            GuideTracker.onSetWallpaper(2);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public ControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Only the icon's selected state changes; the text labels are not touched.
     */
    private void updateFavoriteState(boolean isFavorite) {
        favoriteIcon.setSelected(isFavorite);
    }

    /** Shows the current favourite state again. */
    public void refresh() {
        updateFavoriteState(favorite);
    }

    /** Marks the set-wallpaper button (the item is playing). */
    public void highlight() {
        setWallpaperIcon.setSelected(true);
    }

    public void clearUserGuide() {

    }

    public void setUserGuide(boolean isGuide) {

    }

    /**
     * Only the favourite and download buttons and their labels disappear; set-wallpaper and back
     * stay visible.
     */
    public void hideActionButtons() {
        // 隐藏整个按钮组（按钮+文字标签）
        favoriteIcon.setVisibility(GONE);
        favoriteText.setVisibility(GONE);
        downloadIcon.setVisibility(GONE);
        downloadText.setVisibility(GONE);
    }

    @SensorsDataInstrumented
    private void onFavoriteClick(View v) {
        // The local favorite field is not flipped here; it changes only when setFavorite is
        // called.
        GuideTracker.postFlag(!favorite);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onDownloadClick(View v) {
        // With no context, the click is still logged but the permission check is skipped. The
        // request path casts the context to FragmentActivity, so the view must be hosted in one.
        if (getContext() == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        //判断权限
        String permission = StringDecoder.decode("");
        if (PermissionUtils2.hasPermission(getContext(), permission)) {
            GuideTracker.postUpdate();
        } else {
            //申请权限
            PermissionUtils2.forActivity((FragmentActivity) getContext())
                    .permission(permission)
                    .request(this::onPermissionResult);

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * isAll is true only when every requested permission was granted; otherwise a long toast is
     * shown and GuideTracker is not asked to update.
     */
    private void onPermissionResult(boolean isAll, List<String> granted, List<String> denied) {
        if (isAll) {
            GuideTracker.postUpdate();
        } else {
            ToastUtils2.showLongToast(getContext(), StringDecoder.decode(""));
        }
    }

    @Override
    public void setFavorite(boolean isFavorite) {
        // The field is set on the calling thread, while the icon change is posted, so the view is
        // touched only on the UI thread whatever thread calls this.
        this.favorite = isFavorite;
        ThreadUtils.runOnUiThread(() -> updateFavoriteState(isFavorite));
    }

    @Override
    public void setFavoriteNum(int num) {
        this.favoriteNum = num;
    }
}
