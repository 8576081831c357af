/*
 * Runs runtime permission requests through PermissionX inside a small activity pinned to the top
 * of the screen, which shows an explanation text. launch first checks every permission and calls
 * back at once when all are held. Otherwise it parks the callback in a static map under a
 * timestamp tag, puts the tag, message and list in the intent, and starts the activity. onCreate
 * shows the message and starts the request; the result path looks the callback up by that tag,
 * finishes the activity and then delivers the result. A static weak reference points at the live
 * instance from onCreate until onDestroy.
 */
package com.google.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionX;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PermissionHelperActivity extends AppCompatActivity {

    public static interface ResultCallback {
        void onResult(boolean granted, List<String> granteds, List<String> denieds);
    }

    private static final String KEY_MESSAGE = "EXTRA_MESSAGE";
    private static final String KEY_PERMISSIONS = "EXTRA_PERMISSIONS";
    private static final String KEY_TAG = "EXTRA_TAG";
    public static WeakReference<Activity> currentActivity;
    /**
     * Entries are added by launch and removed only in onPermissionResult.
     */
    private static final HashMap<Long, ResultCallback> pendingCallbacks = new HashMap<>();

    private void onPermissionResult(boolean granted, List<String> granteds, List<String> denieds) {
        // A missing tag reads as 0, and remove then returns null unless a callback was stored
        // under 0.
        final long tag = getIntent().getLongExtra(KEY_TAG, 0);
        ResultCallback callback = pendingCallbacks.remove(tag);
        // The activity finishes before the callback runs, and the callback runs only if one was
        // registered under this tag.
        finish();
        if (callback != null) {
            callback.onResult(granted, granteds, denieds);
        }
    }

    public static void launch(
        FragmentActivity activity,
        String message,
        ResultCallback callback,
        ArrayList<String> permissions
    ) {
        // A caller that is finishing or destroyed gets no callback at all.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Stops at the first permission not yet held. An empty list counts as all granted and is
        // answered at once with empty lists.
        boolean granted = true;
        for (String permission : permissions) {
            if (!PermissionX.isGranted(activity, permission)) {
                granted = false;
                break;
            }
        }
        if (granted) {
            if (callback != null) {
                callback.onResult(true, permissions, new ArrayList<>());
            }
            return;
        }
        Intent intent = new Intent(activity, PermissionHelperActivity.class);
        intent.putExtra(KEY_MESSAGE, message);
        intent.putStringArrayListExtra(KEY_PERMISSIONS, permissions);
        // Two launches in the same millisecond share a tag, and the later callback replaces the
        // earlier one in the map.
        long tag = System.currentTimeMillis();
        intent.putExtra(KEY_TAG, tag);
        pendingCallbacks.put(tag, callback);
        activity.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("PermissionGuideActivity", "onCreate");
        // NOT_TOUCHABLE and NOT_TOUCH_MODAL let touches pass through to the windows behind this
        // one.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        attrs.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attrs.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(attrs);
        setContentView(R.layout.layout_permission_guide);
        if (getIntent() != null && getIntent().hasExtra(KEY_MESSAGE)) {
            ((TextView) findViewById(R.id.text)).setText(getIntent().getStringExtra(KEY_MESSAGE));
        }
        // Without the permissions extra no request starts and no result is delivered.
        if (getIntent() != null && getIntent().hasExtra(KEY_PERMISSIONS)) {
            PermissionX
                    .init(this)
                    .permissions(getIntent().getStringArrayListExtra(KEY_PERMISSIONS))
                    .request((allGranted, grantedList, deniedList) -> {
                        onPermissionResult(allGranted, grantedList, deniedList);
                    });
        }
        currentActivity = new WeakReference<>(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        currentActivity = null;
    }
}
