/*
 * Shows one floating tip, a message plus an optional icon, by adding a view straight to the
 * WindowManager of the current top activity, and removes it again. A process-wide singleton holds
 * that view through a weak reference. Each show calls dismiss first, so at most one tracked tip
 * exists at a time. The icon comes either from an image URL through ImageLoader or from a drawable
 * resource. When there is no top activity, getWindowManager returns null, so show adds nothing and
 * dismiss skips the removal.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.telravik.tool.base.R;

import java.lang.ref.WeakReference;

public class FloatTipWindow {
    /**
     * Weak so the singleton does not keep an added tip view reachable by itself; every use must
     * check get() for null.
     */
    private WeakReference<View> tipViewRef;
    private static volatile FloatTipWindow instance = null;
    /**
     * Computed once at class load, converting 100 dp for the current screen density.
     */
    private static final int TIP_Y_OFFSET = SizeUtils.dp2px(100.0f);

    private FloatTipWindow() {
    }

    private WindowManager getWindowManager() {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            return null;
        }
        Object service = activity.getSystemService(XPathConstants.decrypt(""));
        return (WindowManager) service;
    }

    /**
     * Builds a fresh object on every call; show builds one for setLayoutParams and another for
     * addView, and the window uses the one passed to addView.
     */
    private WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.format = -2;
        params.width = -2;
        params.height = -2;
        params.y = TIP_Y_OFFSET;
        params.gravity = 8388659;
        params.windowAnimations = 0;
        params.flags = 8 | 16 | 32;
        params.type = 2;
        return params;
    }

    private void show(boolean useImage, CharSequence text, String imageUrl, @DrawableRes int iconRes) {
        // Nothing is shown, and any current tip stays in place, when the text is empty or an image
        // is wanted without a URL.
        if (TextUtils.isEmpty(text) || (useImage && TextUtils.isEmpty(imageUrl))) {
            return;
        }
        // Removing the previous tip first keeps tipViewRef pointing at the only view this class
        // added.
        dismiss();
        Activity activity = ActivityUtils.getTopActivity();
        View tipView = LayoutInflater.from(activity).inflate(R.layout.huyi_window_video_tip, null);
        this.tipViewRef = new WeakReference<>(tipView);
        TextView messageView = (TextView) tipView.findViewById(R.id.tv_message);
        messageView.setText(text);
        ImageView iconView = (ImageView) tipView.findViewById(R.id.iv_icon);
        if (useImage) {
            ImageLoader.with(activity).load(imageUrl).into(iconView);
        } else if (iconRes != -1) {
            iconView.setImageResource(iconRes);
        }
        tipView.setLayoutParams(createLayoutParams());
        // addView failures are only printed, so a caller cannot tell whether the tip appeared.
        try {
            WindowManager windowManager = getWindowManager();
            if (windowManager == null) {
                return;
            }
            windowManager.addView(tipView, createLayoutParams());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Double-checked locking; the volatile field makes the fully built instance visible to other
     * threads.
     */
    public static FloatTipWindow getInstance() {
        if (instance == null) {
            synchronized (FloatTipWindow.class) {
                if (instance == null) {
                    instance = new FloatTipWindow();
                }
            }
        }
        return instance;
    }

    public void showWithImageUrl(CharSequence text, String imageUrl) {
        show(true, text, imageUrl, -1);
    }

    public void showWithIconRes(CharSequence text, @DrawableRes int iconRes) {
        show(false, text, "", iconRes);
    }

    public void dismiss() {
        if (this.tipViewRef == null) {
            return;
        }
        WindowManager windowManager = getWindowManager();
        // Removal is tried only if the view still exists, has a parent and a WindowManager is
        // available; the reference is cleared either way.
        if (this.tipViewRef.get() != null && this.tipViewRef.get().getParent() != null && windowManager != null) {
            try {
                windowManager.removeView(this.tipViewRef.get());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.tipViewRef.clear();
        ThreadUtils2.removeFromMain(this::dismiss);
    }
}
