/*
 * Creates and shows Android toasts, keeping one shared cached Toast that both show methods reuse,
 * changing only its text before each show. On API level 25 (N_MR1), each toast is passed to
 * ToastCompat.hookHandler after creation.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.StringRes;

public class ToastUtils2 {
    private static Toast cachedToast;

    /**
     * Replaces the shared toast that both show methods reuse, and returns the toast passed in.
     */
    public static Toast setCachedToast(Toast toast) {
        cachedToast = toast;
        return cachedToast;
    }

    public static Toast makeToast(Context context, CharSequence text, int duration) {
        Toast toast = Toast.makeText(context, text, duration);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            ToastCompat.hookHandler(toast);
        }
        return toast;
    }

    public static Toast getCachedToast() {
        return cachedToast;
    }

    public static void showLongToast(final Context context, final String text) {

        ThreadUtils.postWithFlag(new Runnable() {
            @Override
            public void run() {
                if (getCachedToast() == null) {
                    synchronized (ToastUtils2.class) {
                        if (getCachedToast() == null) {
                            // Built with the application context, so the static cache does not
                            // keep the caller's context. The duration is fixed here, when the
                            // toast is first created.
                            Toast newToast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG);
                            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                                ToastCompat.hookHandler(newToast);
                            }
                            setCachedToast(newToast);
                        }
                    }
                }
                // Later calls only swap the text, so the toast keeps the duration it was first
                // created with. For example, after showToastWithDuration(..., false) creates it
                // short, showLongToast still shows a short toast.
                getCachedToast().setText(text);
                getCachedToast().show();
            }
        },false);
    }

    public static Toast makeToastFromResource (Context context, @StringRes int resId, int duration) {
        return makeToast(context, context.getResources().getText(resId), duration);

    }

    public static void showToastWithDuration(final Context context, final String text, final boolean slow) {

        ThreadUtils.postWithFlag(new Runnable() {
            @Override
            public void run() {
                if (getCachedToast() == null) {
                    synchronized (ToastUtils2.class) {
                        if (getCachedToast() == null) {
                            // slow selects LENGTH_LONG and otherwise LENGTH_SHORT, but only when
                            // no toast is cached yet.
                            Toast newToast = Toast.makeText(context.getApplicationContext(), "",slow ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                                ToastCompat.hookHandler(newToast);
                            }
                            setCachedToast(newToast);
                        }
                    }
                }
                getCachedToast().setText(text);
                getCachedToast().show();
            }
        },false);
    }
}
