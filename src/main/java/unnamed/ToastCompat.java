package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.Toast;

import java.lang.reflect.Field;

/**
 * Android 7.1 (API 25) crashes with BadTokenException when a toast is shown after its window token
 * went away: hookHandler wraps the toast's internal handler so that this exception is dropped.
 */
public final class ToastCompat {
    private ToastCompat() {
    }

    public static void hookHandler(Toast toast) {
        try {
            Field tnField = Toast.class.getDeclaredField("mTN");
            tnField.setAccessible(true);
            Object tn = tnField.get(toast);
            Field handlerField = tn.getClass().getDeclaredField("mHandler");
            handlerField.setAccessible(true);
            Handler original = (Handler) handlerField.get(tn);
            handlerField.set(tn, new SafeHandler(original));
        } catch (Throwable ignored) {
        }
    }

    private static final class SafeHandler extends Handler {
        private final Handler original;

        SafeHandler(Handler original) {
            super(original.getLooper());
            this.original = original;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                super.dispatchMessage(msg);
            } catch (WindowManager.BadTokenException ignored) {
            }
        }

        @Override
        public void handleMessage(Message msg) {
            original.handleMessage(msg);
        }
    }
}
