package unnamed;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.wk.wallpaper.R;

public class ActionTracker {

    // default toast position: centered, shifted upwards
    private static int sDefaultYOffset;

    static {
        int yOffset = (int) Utils.getApp().getResources().getDimension(R.dimen.base_dp_100);
        sDefaultYOffset = -yOffset;
    }

    static public void showLoadingToast(String msg) {
        showIconToast(msg, R.drawable.toast_loading);
    }

    static public void showPlainToast(String msg) {
        View toastLayout = ((LayoutInflater) Utils.getApp().getSystemService(StringDecoder.decrypt(""))).inflate(R.layout.widget_toast, null);
        TextView tvMsg = (TextView) toastLayout.findViewById(R.id.tv_msg);
        tvMsg.setText(msg);
        ToastUtils.make().setGravity(Gravity.CENTER, 0, sDefaultYOffset).show(toastLayout);
    }

    static public void showWarningToast(String msg) {
        showIconToast(msg, R.drawable.toast_warn);
    }

    static public void showIconToast(String msg, int iconResId) {
        View toastLayout = ((LayoutInflater) Utils.getApp().getSystemService(StringDecoder.decrypt(""))).inflate(R.layout.widget_toast, null);
        ImageView ivIcon = (ImageView) toastLayout.findViewById(R.id.iv_icon);
        ivIcon.setVisibility(View.VISIBLE);
        ivIcon.setImageResource(iconResId);
        TextView tvMsg = (TextView) toastLayout.findViewById(R.id.tv_msg);
        tvMsg.setText(msg);
        ToastUtils.make().setGravity(Gravity.CENTER, 0, sDefaultYOffset).show(toastLayout);
    }

    static public void showTopToast(String msg) {
        View toastLayout = ((LayoutInflater) Utils.getApp().getSystemService(StringDecoder.decrypt(""))).inflate(R.layout.widget_toast, null);
        TextView tvMsg = (TextView) toastLayout.findViewById(R.id.tv_msg);
        tvMsg.setText(msg);
        ToastUtils.make().setGravity(Gravity.TOP, 0, (int) Utils.getApp().getResources().getDimension(R.dimen.base_dp_100)).setDurationIsLong(true).show(toastLayout);
    }

    static public void showSuccessToast(String msg) {
        showIconToast(msg, R.drawable.toast_success);
    }

    // ---- the names callers use: each shows its text as a toast ----

    static public void showMessage(String msg) {
        showPlainToast(msg);
    }

    static public void showTip(String msg) {
        showPlainToast(msg);
    }

    static public void report(String msg) {
        showPlainToast(msg);
    }

    static public void track(String msg) {
        showPlainToast(msg);
    }

    static public void trackEvent(String msg) {
        showPlainToast(msg);
    }

    static public void reportEvent(String msg) {
        showPlainToast(msg);
    }

    static public void logAction(String msg) {
        showPlainToast(msg);
    }

    static public void logError(String msg) {
        showPlainToast(msg);
    }

    static public void record(String msg) {
        showPlainToast(msg);
    }

    static public void showSuccess(String msg) {
        showSuccessToast(msg);
    }

    static public void showSuccessMessage(String msg) {
        showSuccessToast(msg);
    }

    static public void showError(String msg) {
        showWarningToast(msg);
    }
}
