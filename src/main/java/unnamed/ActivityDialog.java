package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.wk.wallpaper.view.LoadingDialog;
import com.xiang.yun.R;

public class ActivityDialog extends Dialog {

    private static final String logTag = StringDecoder.decrypt("");

    /**
     * dialog activity
     */
    public Activity activity;
    /**
     * dialog içeriği için dialog
     */
    public Dialog dialog;
    /**
     * contentView
     */
    public View contentView;
    /**
     * onStop çağrıldığında true, onStart çağrıldığında false olur.
     */
    private boolean stopped;
    /**
     * dialog itemi için layout id
     */
    private int layoutId;

    public View getContentView() {
        return contentView;
    }

    public boolean isStopped() {
        return stopped;
    }

    public ActivityDialog(Context context) {
        this(context, R.style.SceneSdkCustomDialog, 0);
    }

    public ActivityDialog(Context context, int layoutId) {
        this(context, R.style.SceneSdkCustomDialog, layoutId);
    }

    /**
     * sınıf yapıcı
     */
    public ActivityDialog(Context context, int themeResId, int layoutId) {
        super(context, themeResId);
        this.activity = (Activity) context;
        this.layoutId = layoutId;
    }

    public Dialog createDialog() {
        return new LoadingDialog(activity);
    }

    /**
     * dialog göster ise doğru gelecek
     */
    public boolean isDialogShowing() {
        return dialog != null && dialog.isShowing();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (layoutId > 0) {
            contentView = LayoutInflater.from(getContext()).inflate(layoutId, null);
            setContentView(contentView);
        }
    }

    @Override
    public void onStart() {
        stopped = false;
        super.onStart();
    }

    @Override
    public void onStop() {
        stopped = true;
        super.onStop();
    }

    /**
     * dialog gizle
     */
    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * dialog göster
     */
    public void showDialog() {
        if (stopped) {
            return;
        }
        if (dialog == null) {
            dialog = createDialog();
        }
        if (!isDialogShowing()) {
            dialog.show();
        }
    }

    @Override
    public void setContentView(@NonNull View view) {
        super.setContentView(view);
        contentView = view;
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            DebugLogger2.logException(logTag, e);
        }
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            DebugLogger2.logLongMessage(logTag, e.getMessage());
        }
    }
}
