/*
 * Builds a reusable title bar from a fixed inflated layout. The constructor reads styleable
 * attributes into fields and falls back to style-dependent defaults for the background, back icon
 * and title colour when those attributes are absent. It then pushes the values into the child
 * views. Later setters update the same fields and views, so each field mirrors what was last
 * applied. A fake status-bar view above the title is sized to the system status bar height, and
 * the back button runs either a listener set through setBackClickListener or finishes the hosting
 * Activity.
 */
package com.wk.wallpaper.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telravik.tool.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.StringDecoder;
import unnamed.StatusBarHelper;

public class CommonTitleBar extends FrameLayout {
    /**
     * Default backgrounds for style 1 and for every other style, parsed once per instance;
     * setBarStyle reuses them when the style changes.
     */
    private final int darkBgColor;
    private final int lightBgColor;

    /**
     * 1 selects the darkBgColor defaults and any other value the lightBgColor ones; barStyle == 2
     * is also passed to StatusBarHelper as its style flag.
     */
    private int barStyle;
    private int barBgColor;
    private int indicatorColor;
    /**
     * Drawable resource for the back button; rightIconRes uses -1 to mean no right icon, which
     * leaves the right view in its inflated visibility.
     */
    private int backIconRes;
    private int rightIconRes;
    private String barTitle;
    private int titleColor;
    private float indicatorHeight;
    private float titleHeight;

    private LinearLayout rootTitleBar;
    private View fakeStatusBar;
    private ImageView leftIconView;
    private ImageView rightIconView;
    private TextView titleView;
    private View indicatorView;
    private boolean statusBarEnabled;

    /**
     * When not null, this replaces the default finish-the-Activity action of the back button.
     */
    private View.OnClickListener clickListener;
    private View titleBgView;

    public CommonTitleBar(@NonNull Context context) {
        this(context, null);
    }

    public CommonTitleBar(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitleBar(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        darkBgColor = Color.parseColor(StringDecoder.decode(""));
        lightBgColor = Color.parseColor(StringDecoder.decode(""));
        inflate(context, R.layout.common_title_bar, this);
        // All attributes are read here and the array is recycled before any view is touched, so
        // every ta call must stay above recycle.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
        barStyle = ta.getInt(R.styleable.CommonTitleBar_bar_style, 1);
        int barBackgroundRes;
        // When the attribute is set, the fallback is never used, so 0 is only a placeholder;
        // otherwise style 1 falls back to darkBgColor and any other style to lightBgColor.
        if (ta.hasValue(R.styleable.CommonTitleBar_bar_bg_color)) {
            barBackgroundRes = 0;
        } else {
            barBackgroundRes = barStyle == 1 ? darkBgColor : lightBgColor;
        }
        barBgColor = ta.getColor(R.styleable.CommonTitleBar_bar_bg_color, barBackgroundRes);
        // Same pattern for the back icon: an explicit attribute wins; otherwise style 1 gets the
        // black icon and other styles the white one.
        backIconRes = ta.getResourceId(R.styleable.CommonTitleBar_bar_back_icon, ta.hasValue(R.styleable.CommonTitleBar_bar_back_icon) ? 0 : barStyle == 1 ? R.drawable.icon_common_back_black : R.drawable.icon_common_back_white);
        // A default of -1 marks that there is no right icon; it is checked below before the view
        // is shown.
        rightIconRes = ta.getResourceId(R.styleable.CommonTitleBar_bar_right_icon, -1);
        barTitle = ta.getString(R.styleable.CommonTitleBar_bar_title);
        int titleTextCipher;
        if (ta.hasValue(R.styleable.CommonTitleBar_bar_title_color)) {
            titleTextCipher = 0;
        } else {
            titleTextCipher = Color.parseColor(StringDecoder.decode(barStyle == 1 ? "" : ""));
        }
        titleColor = ta.getColor(R.styleable.CommonTitleBar_bar_title_color,titleTextCipher);
        // Heights are in pixels: the title defaults to the base_dp_44 dimension and the indicator
        // to 1 pixel, and both are applied through the setters at the end.
        titleHeight = ta.getDimension(R.styleable.CommonTitleBar_bar_title_height, getResources().getDimension(R.dimen.base_dp_44));
        indicatorColor = ta.getColor(R.styleable.CommonTitleBar_bar_indicator_color, Color.parseColor(StringDecoder.decode("")));
        indicatorHeight = ta.getDimension(R.styleable.CommonTitleBar_bar_indicator_height, 1);

        // 0, 1 or 2 for left, centre or right, defaulting to 1 (centre); see setBarTitlePosition.
        int titleGravity = ta.getInt(R.styleable.CommonTitleBar_bar_title_position, 1);
        statusBarEnabled = ta.getBoolean(R.styleable.CommonTitleBar_bar_status_bar, true);
        ta.recycle();

        //layout绑定
        leftIconView = findViewById(R.id.iv_back);
        rightIconView = findViewById(R.id.iv_right);
        titleView = findViewById(R.id.title);
        rootTitleBar = findViewById(R.id.rootTitleBar);
        indicatorView = findViewById(R.id.indicator);
        fakeStatusBar = findViewById(R.id.fake_status_bar);
        titleBgView = findViewById(R.id.rl_bg);
        //设置属性
        rootTitleBar.setBackgroundColor(barBgColor);
        leftIconView.setImageResource(backIconRes);
        titleView.setText(barTitle);
        titleView.setTextColor(titleColor);
        setBarTitlePosition(titleGravity);
        indicatorView.setBackgroundColor(indicatorColor);
        if (rightIconRes != -1) {
            rightIconView.setVisibility(VISIBLE);
            rightIconView.setImageResource(rightIconRes);
        }
        // The lambda captures the constructor context, which handleBackClick casts to Activity
        // when no custom listener is set.
        leftIconView.setOnClickListener(v -> handleBackClick(context, v));

        // Sizing runs last because it needs the views bound above and titleHeight and
        // indicatorHeight already read.
        setStatusBarEnable(statusBarEnabled);
        setBarTitleHeight(titleHeight);
        setBarIndicatorHeight(indicatorHeight);
    }

    /**
     * Without a listener from setBackClickListener, the context must be an Activity; it is
     * finished only when it is not already finishing, so repeated taps do not call finish again.
     * The click is reported to Sensors analytics after either branch.
     */
    @SensorsDataInstrumented
    private void handleBackClick(Context context, View v) {
        if (clickListener == null) {
            Activity activity = (Activity) context;
            if (!activity.isFinishing()) {
                ((Activity) context).finish();
            }
        } else
            clickListener.onClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * When enabled, gives the fake status bar the system status bar height and, if hosted in an
     * Activity, passes barStyle == 2 to StatusBarHelper. When disabled, it collapses the view to 0
     * only if it had a height, then re-applies the title height. Only the constructor calls this.
     */
    private void setStatusBarEnable(boolean enable) {
        statusBarEnabled = enable;
        ViewGroup.LayoutParams lp = fakeStatusBar.getLayoutParams();
        if (statusBarEnabled) {
            lp.height = StatusBarHelper.getStatusBarHeight(getContext().getResources());
            fakeStatusBar.setLayoutParams(lp);
            if (getContext() instanceof Activity) StatusBarHelper.setStatusBarStyle((Activity) getContext(), barStyle == 2);
        } else if (lp.height > 0) {
            lp.height = 0;
            fakeStatusBar.setLayoutParams(lp);
            setBarTitleHeight(titleHeight);
        }
    }

    /**
     * Sets the listener directly on the right icon; unlike the back button, there is no default
     * action.
     */
    public void setRightClickListener(View.OnClickListener listener) {
        rightIconView.setOnClickListener(listener);
    }

    /**
     * The listener is stored rather than attached: handleBackClick reads it on each tap, so it can
     * be changed at any time, and null restores finishing the Activity.
     */
    public void setBackClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    /**
     * 设置标题栏透明度
     *
     * @param alpha [0,1]
     */
    public void setBarAlpha(float alpha) {
        // Only the inner root bar fades; the outer frame keeps its own alpha.
        rootTitleBar.setAlpha(alpha);
    }

    /**
     * 设置标题栏背景
     *
     * @param color 颜色
     */
    public void setBarBgColor(int color) {
        // Overrides the style default, but a later setBarStyle call overwrites it again.
        barBgColor = color;
        rootTitleBar.setBackgroundColor(color);
    }

    /**
     * 设置标题栏背景
     *
     * @param drawable 图片资源
     */
    public void setBarBgDrawable(Drawable drawable) {
        // A background drawable does not fix the height, so the root bar gets an explicit height
        // of status bar plus indicator plus title. For example, a measured status bar of 72, an
        // indicator of 1 and a title of 132 give 205. The measured height is 0 before the first
        // measure pass.
        rootTitleBar.setBackground(drawable);
        ViewGroup.LayoutParams lp = rootTitleBar.getLayoutParams();
        lp.height = (int) (fakeStatusBar.getMeasuredHeight() + indicatorHeight + titleHeight);
        rootTitleBar.setLayoutParams(lp);
    }

    /**
     * 设置标题栏下划线颜色
     *
     * @param color 颜色
     */
    public void setBarIndicatorColor(int color) {
        indicatorColor = color;
        indicatorView.setBackgroundColor(color);
    }

    /**
     * 设置标题栏底部下划线高度
     *
     * @param height 下划线的高度
     */
    public void setBarIndicatorHeight(float height) {
        indicatorHeight = height;
        // A height of 0 or less hides the indicator with GONE; a positive fraction is truncated,
        // so 0.5 keeps the view VISIBLE at height 0.
        if (indicatorHeight > 0) {
            indicatorView.setVisibility(VISIBLE);
            ViewGroup.LayoutParams lp = indicatorView.getLayoutParams();
            lp.height = (int) indicatorHeight;
            indicatorView.setLayoutParams(lp);
        } else {
            indicatorView.setVisibility(GONE);
        }
    }

    /**
     * Makes the view visible even if it was hidden; the back click handler stays attached, so the
     * new icon still triggers the back action.
     */
    public void setBarLeftView(int leftIcon) {
        leftIconView.setVisibility(VISIBLE);
        leftIconView.setImageResource(leftIcon);
    }

    public void setBarRightView(int rightIcon) {
        rightIconView.setVisibility(VISIBLE);
        rightIconView.setImageResource(rightIcon);
    }

    /**
     * Resets the background, back icon and title colour to the style defaults, discarding earlier
     * custom values; the indicator, title text and heights are left as they are.
     */
    public void setBarStyle(int style) {
        barStyle = style;
        barBgColor = style == 1 ? darkBgColor : lightBgColor;
        backIconRes = style == 1 ? R.drawable.icon_common_back_black : R.drawable.icon_common_back_white;
        titleColor = Color.parseColor(StringDecoder.decode(style == 1 ? "" : ""));
        rootTitleBar.setBackgroundColor(barBgColor);
        leftIconView.setImageResource(backIconRes);
        titleView.setTextColor(titleColor);
        //修改状态栏样式
        if (getContext() instanceof Activity) StatusBarHelper.setStatusBarStyle((Activity) getContext(), style == 2);
    }

    public void setBarTitle(String title) {
        barTitle = title;
        titleView.setText(title);
    }

    public void setBarTitleColor(int color) {
        titleColor = color;
        titleView.setTextColor(color);
    }

    /**
     * 设置标题栏高度
     *
     * @param height 标题的高度
     */
    public void setBarTitleHeight(float height) {
        titleHeight = height;
        // Sizes the title's background container rather than the TextView, truncating the value to
        // whole pixels.
        ViewGroup.LayoutParams lp = titleBgView.getLayoutParams();
        lp.height = (int) titleHeight;
        titleBgView.setLayoutParams(lp);
    }

    /**
     * 设置标题位置
     *
     * @param position <li data-value="0">居左显示</li>
     *                 <li data-value="1">居中显示</li>
     *                 <li data-value="2">居右显示</li>
     */
    @SuppressLint("RtlHardcoded")
    public void setBarTitlePosition(int position) {
        // Any value other than 0, 1 or 2 leaves the current gravity unchanged.
        switch (position) {
            case 0:
                titleView.setGravity(Gravity.LEFT);
                break;
            case 1:
                titleView.setGravity(Gravity.CENTER);
                break;
            case 2:
                titleView.setGravity(Gravity.RIGHT);
                break;
        }
    }
}
