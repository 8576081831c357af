package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.Utils;

public class SoftKeyboardHelper {

    private View bottomView;

    private View contentView;

    private FrameLayout.LayoutParams contentLayoutParams;

    private int extraPadding = 40;

    private int contentHeight;

    private int lastVisibleHeight;

    private boolean shouldAdjust = true;

    private SoftKeyboardHelper(Activity activity, View bottomView) {
        this.bottomView = bottomView;
        this.extraPadding = StatusBarHelper.getStatusBarHeight(activity.getResources());
        contentView = ((FrameLayout)activity.findViewById(android.R.id.content)).getChildAt(0);
        contentView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (shouldAdjust) {
                            setContentHeight(SoftKeyboardHelper.this, contentView.getHeight());
                            setShouldAdjust(SoftKeyboardHelper.this, false);
                        }
                        onLayoutChanged(SoftKeyboardHelper.this);
                    }
                });
        contentLayoutParams = (FrameLayout.LayoutParams)contentView.getLayoutParams();

    }

    private void adjustLayout() {
        int visibleHeight = this.computeVisibleHeight();
        if (visibleHeight != this.lastVisibleHeight) {
            int screenHeight = this.contentView.getRootView().getHeight();
            // 计算可见高度和屏幕高度的差值，这个差值实际上就是键盘高度
            int keyboardHeight = screenHeight - visibleHeight;
            //分辨率高度的1 / 4视为键盘弹起状态
            if (keyboardHeight > screenHeight / 4) {
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                    contentLayoutParams.height = screenHeight - keyboardHeight + this.extraPadding;
                } else {
                    contentLayoutParams.height = screenHeight - keyboardHeight + this.extraPadding;
                }
                this.bottomView.setVisibility(View.GONE);
            } else {
                this.bottomView.setVisibility(View.VISIBLE);
                contentLayoutParams.height = this.contentHeight;
            }
            //请求重新布局

            this.contentView.requestLayout();
            this.lastVisibleHeight = visibleHeight;
        }

    }

    /**
     * 获取可见高度
     */
    private int computeVisibleHeight() {
        Rect r = new Rect();
        this.contentView.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }


    /**
     * @param bottomView 键盘弹起时隐藏的视图
     */
    public static void attach(Activity activity, View bottomView) {
        new SoftKeyboardHelper(activity, bottomView);
    }


    private static void hideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager manager = (InputMethodManager)Utils.getApp()
                    .getSystemService("input_method");
            manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private static boolean isOutsideView(View view, MotionEvent event) {
        if (view != null && view instanceof EditText) {
            int[] location = new int[]{0, 0};
            view.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            return event.getX() > (float)left && event.getX() < (float)right
                    && event.getY() > (float)top && event.getY() < (float)bottom ? false : true;
        } else {
            return false;
        }
    }

    public static void hideKeyboardIfOutside(View view, MotionEvent ev) {
        if (isOutsideView(view, ev)) {
            hideSoftInput(view.getWindowToken());
        }

    }

    public static void onLayoutChanged(SoftKeyboardHelper helper) {
        helper.adjustLayout();
    }

    public static View getContentView(SoftKeyboardHelper helper) {
        return helper.contentView;
    }

    public static int setContentHeight(SoftKeyboardHelper helper, int contentHeight) {
        helper.contentHeight = contentHeight;
        return contentHeight;
    }

    public static boolean isShouldAdjust(SoftKeyboardHelper helper) {
        return helper.shouldAdjust;
    }

    public static boolean setShouldAdjust(SoftKeyboardHelper helper, boolean shouldAdjust) {
        helper.shouldAdjust = shouldAdjust;
        return shouldAdjust;
    }

}
