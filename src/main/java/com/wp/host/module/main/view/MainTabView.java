/*
 * Tab bar that draws each tab from a MainTabBean. setTabs stores the list, tags every existing Tab
 * with its bean, inflates the custom layout and binds the icon and title, giving position 0 the
 * selected look. It then registers a listener that, on each selection, resets every tab to the
 * unselected look, restyles the chosen tab and records tracking events. currentTabId records the
 * selected bean's id, and getCurrentTabPosition maps it back to a position. A static flag shared
 * by all instances can make the view consume every touch.
 */
package com.wp.host.module.main.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tools.base.ui.MainSectionsPagerAdapter;
import com.wp.host.R;
import com.wp.host.module.main.bean.MainTabBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.BuildCodeChecks;
import unnamed.CacheStrategy;
import unnamed.EventTracker;
import unnamed.ImageLoader;
import unnamed.ImageTarget;
import unnamed.ImageTransition;
import unnamed.StringDecoder;

public class MainTabView extends TabLayout {

    /**
     * Set by setTabs and cleared on detach. While it is null, getTabBean returns null.
     */
    private List<MainTabBean> tabBeans;
    /**
     * True when the first bean's aroundStyle is 1. It then makes applyClipChildren turn off
     * clipping for every tab, not only center tabs.
     */
    private boolean aroundStyle;
    /**
     * Starts as the resource color, may be replaced by the alternate skin, and is then overwritten
     * by the first bean's text color in setTabs or by setmTabColorSelected.
     */
    private int tabColorSelected;
    private int tabColorNormal;
    //当前选中tab
    private int currentTabId;

    /**
     * Static, so setting it blocks touches on every instance at once.
     */
    private static boolean stopTabClick;
    private MainSectionsPagerAdapter fragmentAdapter;


    public MainTabView(Context context) {
        super(context);
        initColors(context);
    }

    public MainTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initColors(context);
    }

    public MainTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initColors(context);
    }

    /**
     * Runs in every constructor. It loads the resource colors first, then replaces both with fixed
     * skin colors when the alternate skin is active.
     */
    private void initColors(Context context) {
        tabColorNormal = getResources().getColor(R.color.main_tab_color_normal);
        tabColorSelected = getResources().getColor(R.color.main_tab_color_selected);

        if (BuildCodeChecks.isAlternateSkin()) {
            tabColorSelected = Color.parseColor(StringDecoder.decode(""));
            tabColorNormal = Color.parseColor(StringDecoder.decode(""));
        }
    }

    /**
     * Walks all tabs and skips any that lack a custom view, a bean tag or an icon view. Each
     * remaining tab gets its unselected icon, the normal color and the regular typeface.
     */
    private void updateUnselectedTabs() {
        for (int i = 0; i < getTabCount(); i++) {
            Tab view = getTabAt(i);
            if (view == null)
                continue;
            View customView;
            customView = view.getCustomView();
            if(customView == null)continue;
            MainTabBean bean = (MainTabBean)view.getTag();
            ImageView iv = customView.findViewById(R.id.tab_icon);
            if (bean == null || iv == null)
                continue;
            bean.getId();
            iv.setVisibility(View.VISIBLE);

            loadTabIcon(iv.getContext(), iv, bean.getIconUnSelect(), bean.getIconIdUnSelect());
            TextView tv = customView.findViewById(R.id.tab_name);
            tv.setTextColor(tabColorNormal);
            tv.setTypeface(Typeface.DEFAULT);
        }
    }

    /**
     * Ignores the bean and inflates the shared tab layout. This replaces any custom view the tab
     * already had.
     */
    private void inflateTabView(Tab tab, MainTabBean bean) {
        tab.setCustomView(R.layout.view_main_tab);
    }

    /**
     * Position 0 gets the selected look here and also sets the activity title and currentTabId.
     * Every other position gets the unselected look. The title text is set in both cases.
     */
    private void bindTabView(final int index, MainTabBean bean, View customView) {
        ImageView iv = customView.findViewById(R.id.tab_icon);
        TextView tv = customView.findViewById(R.id.tab_name);
        if (bean == null || iv == null || tv == null)
            return;
        // Under the alternate skin, the tab's content area is painted with a fixed background
        // color.
        if (BuildCodeChecks.isAlternateSkin()) {
            View rlContent = customView.findViewById(R.id.rl_tab_content);
            rlContent.setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
        }

        Context context = getContext();
        bean.getId();
        if (index == 0) {
            if (context instanceof Activity) {
                ((Activity)context).setTitle(bean.getTitle());
            }
            currentTabId = bean.getId();
            //选中图标
            loadTabIcon(context, iv, bean.getIconSelected(), bean.getIconIdSelected());
            tv.setTextColor(tabColorSelected);
            tv.setTypeface(Typeface.DEFAULT_BOLD);

        }
        if (index != 0) {
            //默认图标
            loadTabIcon(context, iv, bean.getIconUnSelect(), bean.getIconIdUnSelect());
            tv.setTextColor(tabColorNormal);
            tv.setTypeface(Typeface.DEFAULT);
        }
        tv.setText(bean.getTitle());
    }

    /**
     * Precedence: a nonzero resource id wins, then a URL with the special suffix goes through the
     * alternate-format loader, and any other URL goes through the normal loader. A null URL with a
     * resource id of 0 throws inside the try, is only printed, and leaves the previous image in
     * place.
     */
    private void loadTabIcon(Context context, ImageView iv, String icon, int iconId) {
        try {
            if (iconId != 0) {
                iv.setImageResource(iconId);
            } else if (icon.toLowerCase().endsWith(StringDecoder.decode(""))) {
                ImageLoader.with(context).asAlternateFormat().load(icon).into(iv);
            } else {
                ImageLoader.with(context).load(icon).into(iv);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sets the activity title and currentTabId before checking for a custom view, so the tracked
     * id changes even when the tab has no view to restyle.
     */
    private void selectTabView(Tab tab) {
        if (tab == null) return;
        MainTabBean bean = (MainTabBean) tab.getTag();
        if (bean == null)
            return;
        if (getContext() instanceof Activity) {
            ((Activity)getContext()).setTitle(bean.getTitle());
        }
        currentTabId = bean.getId();
        View customView = tab.getCustomView();
        if (customView == null) return;
        ImageView iv = customView.findViewById(R.id.tab_icon);
        if (iv == null)
            return;
        bean.getId();

        loadTabIcon(iv.getContext(), iv, bean.getIconSelected(), bean.getIconIdSelected());
        TextView tv = customView.findViewById(R.id.tab_name);
        tv.setTextColor(tabColorSelected);
        tv.setTypeface(Typeface.DEFAULT_BOLD);

        // Clears the red-point flag on the bean once its tab is selected. The red-dot view, if
        // any, is not changed here.
        if (bean.isShowRedPoint()) {
            bean.clearRedPoint();
        }
    }

    /**
     * While true, both touch handlers return true for every event on every instance.
     */
    public static void setStopTabClick(boolean stop) {
        stopTabClick = stop;
    }

    //设置底部切换栏背景
    private void setTabLayoutBg(MainTabBean bean) {
        // Does nothing for a null or empty URL. Otherwise it loads the image sized to the screen
        // width by 57dp and sets it as the background in onResourceReady. Because setTabs ends by
        // setting a transparent background, the image shows only if that callback runs after that
        // call.
        String url = bean.getBgImage();
        if (!TextUtils.isEmpty(url)) {
            int width = getResources().getDisplayMetrics().widthPixels;
            ImageLoader.with(getContext()).load(url).resize(width, SizeUtils.dp2px(57)).intoTarget(new ImageTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable ImageTransition<? super Drawable> transition) {
                    setBackground(resource);
                }

                // Left empty, so the last background stays when the image is cleared.
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
        }
    }

    /**
     * 设置Tab数据。
     *
     * @param tabBeans tab数据。
     */
    public void setTabs(List<MainTabBean> tabBeans) {
        // The list must be non-null, since size() is called on it directly.
        this.tabBeans = tabBeans;

        for (int i = 0; i < tabBeans.size(); i++) {
            MainTabBean tab = tabBeans.get(i);
            // The first bean sets aroundStyle, the background and the selected color before any
            // tab is bound, so its color applies to every tab, including tab 0 in this same
            // iteration.
            if (i == 0) {
                aroundStyle = tab.getAroundStyle() == 1;
                setTabLayoutBg(tab);

                tabColorSelected = tab.getTextColor();
            }
            // Tabs must already have been added; positions without a Tab are skipped, so extra
            // beans stay unbound.
            Tab view = getTabAt(i);
            if (view == null)
                continue;
            // The bean is kept as the tab's tag; the selection listener and updateUnselectedTabs
            // read it back.
            view.setTag(tab);
            inflateTabView(view, tab);
            View customView = view.getCustomView();
            if (customView != null) {
                // 设置TabView的ClipChildren属性
                applyClipChildren(customView, tab.isCenter());
                bindTabView(i, tab, customView);
            }
        }
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(Tab tab) {
                // Resets all tabs before styling the chosen one, so only that tab ends up with the
                // selected look.
                updateUnselectedTabs();
                selectTabView(tab);
                MainTabBean bean = (MainTabBean) tab.getTag();
                // A tab without a bean gets only the generic tab tracking call and none of the
                // custom events.
                if (bean == null){
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                    return;

                } else {
                    EventTracker.trackActivityState(StringDecoder.decode(""), StringDecoder.decode("") + bean.getTitle());
                    EventTracker.trackPageView(bean.getTitle());
                }
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        });
        // Runs synchronously at the end of setTabs, clearing any earlier background.
        setBackgroundResource(android.R.color.transparent);
    }

    /**
     * Linear search for the first bean whose id equals currentTabId. For ids [3, 7, 9] and
     * currentTabId 7 it returns 1. It returns 0 when nothing matches.
     */
    public int getCurrentTabPosition() {
        for (int i = 0; i < tabBeans.size(); i++) {
            if (tabBeans.get(i).getId() == currentTabId) {
                return i;
            }
        }

        return 0;
    }

    /**
     * Returns early for a null or empty list and skips null entries. For each tab it builds cache
     * requests for both icon URLs with the REMOTE_CACHEABLE disk strategy, using the application
     * context.
     */
    public void preloadIcons(List<MainTabBean> tabs) {
        if (tabs == null || tabs.size() == 0) return;
        Context ctx = getContext().getApplicationContext();
        for (MainTabBean tab : tabs) {
            if (tab == null){
                continue;
            }
            ImageLoader.with(ctx).asCacheRequest().load(tab.getIconUnSelect()).diskCacheStrategy(CacheStrategy.REMOTE_CACHEABLE);
            ImageLoader.with(ctx).asCacheRequest().load(tab.getIconSelected()).diskCacheStrategy(CacheStrategy.REMOTE_CACHEABLE);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Drops the adapter and the bean list, then unregisters this view from the default EventBus.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        fragmentAdapter = null;
        tabBeans = null;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Intercepting while the flag is set keeps the touch from reaching the tab children.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return stopTabClick || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return stopTabClick || super.onTouchEvent(event);
    }

    /**
     * 获得给定下标 index 的{@link MainTabBean}。
     *
     * @param index 下标 index
     * @return {@link MainTabBean}
     */
    public MainTabBean getTabBean(int index) {
        // Returns null when the list is unset or the index is outside 0 to size-1. For example,
        // index 3 on a list of 3 returns null.
        if (tabBeans != null && index > -1 && index < tabBeans.size()) {
            return tabBeans.get(index);
        }
        return null;
    }

    /**
     * Skipped unless the bar uses aroundStyle or the tab is a center tab. It turns off clipping on
     * the tab view's parent, its grandparent, this bar and the bar's parent, so oversized content
     * can draw outside its bounds. A missing parent or a non-ViewGroup parent throws; the
     * exception is printed and any earlier changes stay.
     */
    public void applyClipChildren(View tabView, boolean custom) {
        if (!aroundStyle && !custom)
            return;
        try {
            ViewGroup location = (ViewGroup) tabView.getParent();
            location.setClipChildren(false);
            ViewGroup container = (ViewGroup) location.getParent();
            container.setClipChildren(false);
            setClipChildren(false);
            ((ViewGroup) getParent()).setClipChildren(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only affects tabs styled after this call; tabs already drawn keep their current color.
     */
    public void setmTabColorSelected(int mTabColorSelected) {
        this.tabColorSelected = mTabColorSelected;
    }

    public void setFragmentAdapter(MainSectionsPagerAdapter fragmentAdapter) {
        this.fragmentAdapter = fragmentAdapter;
    }
}
