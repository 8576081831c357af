package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.wk.wallpapersdk.R;

@TargetApi(19)
public class StatusBarUtil2 {
    private static final String MARGIN_TAG = StringDecoder.decrypt("");
    private static final String FAKE_STATUS_BAR_TAG = StringDecoder.decrypt("");

    /**
     * 设置透明状态栏，同时将布局绘制到状态栏
     */
    public static void setTranslucent(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        View child = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        removeFakeStatusBar(activity);
        removeTopMargin(child, getStatusBarHeight(activity));
        if (child != null) {
            child.setFitsSystemWindows(false);
        }
    }

    /**
     * 设置状态栏颜色，不将布局绘制到状态栏
     */
    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        ViewGroup decorView = (ViewGroup) window.findViewById(android.R.id.content);
        View child = decorView.getChildAt(0);

        int statusBarHeight = getStatusBarHeight(activity);
        removeFakeStatusBar(activity);
        addFakeStatusBar(activity, color, statusBarHeight);
        applyTopMargin(child, statusBarHeight);
        if (child != null) {
            child.setFitsSystemWindows(false);
        }
        // 检查 Action Bar 是否存在
        View actionBar = activity.findViewById(activity.getResources().getIdentifier(StringDecoder.decrypt(""), StringDecoder.decrypt(""), activity.getPackageName()));
        if (actionBar != null) {
            TypedValue tv = new TypedValue();
            if (activity.getTheme().resolveAttribute(R.attr.actionBarSize, tv, true)) {
                int actionBarHeightDp = TypedValue.complexToDimensionPixelSize(tv.data, activity.getResources().getDisplayMetrics());
                StatusBarUtil.setContentTopPadding(activity, actionBarHeightDp);
            }
        }
    }

    private static void applyTopMargin(View view, int statusBarHeight) {
        if (view == null) return;
        if (!MARGIN_TAG.equals(view.getTag())) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
            lp.topMargin += statusBarHeight;
            view.setLayoutParams(lp);
            view.setTag(MARGIN_TAG);
        }
    }

    private static void removeTopMargin(View view, int statusBarHeight) {
        if (view == null) return;
        if (MARGIN_TAG.equals(view.getTag())) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
            lp.topMargin -= statusBarHeight;
            view.setLayoutParams(lp);
            view.setTag(null);
        }
    }

    private static View addFakeStatusBar(Activity activity, int color, int statusBarHeight) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        View fakeStatusBarView = new View(activity);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        lp.gravity = Gravity.TOP;
        fakeStatusBarView.setLayoutParams(lp);
        fakeStatusBarView.setBackgroundColor(color);
        fakeStatusBarView.setTag(FAKE_STATUS_BAR_TAG);
        decorView.addView(fakeStatusBarView);
        return fakeStatusBarView;
    }

    private static void removeFakeStatusBar(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        View fakeView = decorView.findViewWithTag(FAKE_STATUS_BAR_TAG);
        if (fakeView != null) {
            decorView.removeView(fakeView);
        }
    }

    private static int getStatusBarHeight(Context activity) {
        int resId = activity.getResources().getIdentifier(StringDecoder.decrypt(""),
                StringDecoder.decrypt(""),
                StringDecoder.decrypt(""));
        if (resId > 0) {
            return activity.getResources().getDimensionPixelOffset(resId);
        }
        return 0;
    }
}
