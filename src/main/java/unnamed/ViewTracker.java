package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.app.ListFragment;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.location.Location;
import android.preference.PreferenceFragment;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.webkit.WebViewFragment;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;

import java.lang.reflect.InvocationTargetException;

// Used to track view events
public class ViewTracker {

    public static float touchRawX;
    public static float touchRawY;

    public static int[] screenLocation = new int[2];

    public static TouchRecord lastTouchedTarget;

    public static void recordTouch(MotionEvent me) {
        if (me.getAction() == MotionEvent.ACTION_UP) {
            if (DownloadEnvironment.debuggable) {
                DownloadEnvironment.logError("tracker:enter dispatchTouchEvent", null);
            }
            touchRawX = me.getRawX();
            touchRawY = me.getRawY();
        }
    }

    public static void trackClick(View view) {
        if (view != null && TrackerController.isEnabled()) {
            TouchRecord touchedTarget = ViewFinder.findTouchRecord(view, true);
            if (touchedTarget != null) {
                if (DownloadEnvironment.debuggable) {
                    lastTouchedTarget = touchedTarget;
                }

                view.getLocationOnScreen(screenLocation);
                final int screenLocationX = screenLocation[0];
                final int screenLocationY = screenLocation[1];
                final int targetTouchX = (int) (touchRawX - screenLocationX);
                final int targetTouchY = (int) (touchRawY - screenLocationY);
                if (targetTouchX >= 0 && targetTouchX <= view.getWidth() && targetTouchY >= 0 && targetTouchY <= view.getHeight()) {
                    touchedTarget.touchX = targetTouchX;
                    touchedTarget.touchY = targetTouchY;
                }
                touchRawX = 0;
                touchRawY = 0;

                if (DownloadEnvironment.debuggable) {
                    DownloadEnvironment.logError("tracker:on click: width = " + view.getWidth() + " height = " + view.getHeight() + " touchX = " + touchedTarget.touchX + " touchY = " + touchedTarget.touchY, null);
                }
                TrackerController.report(touchedTarget);
            } else {
                DownloadEnvironment.logError("U SHALL NOT PASS!", null);
            }
        }
    }

    public static void onDialogButtonClick(DialogInterface dialog, int which) {
        if (dialog instanceof AlertDialog) {
            AlertDialog alertDialog = (AlertDialog) dialog;
            Button clickedButton = alertDialog.getButton(which);
            trackClick(clickedButton);
        } else if (CompatFlags.appCompatDialogs && dialog instanceof androidx.appcompat.app.AlertDialog) {
            androidx.appcompat.app.AlertDialog alertDialog = (androidx.appcompat.app.AlertDialog) dialog;
            Button clickedButton = alertDialog.getButton(which);
            trackClick(clickedButton);
        } else if (CompatFlags.appCompatAlertDialogs && dialog instanceof androidx.appcompat.app.AlertDialog) {
            androidx.appcompat.app.AlertDialog alertDialog = (androidx.appcompat.app.AlertDialog) dialog;
            Button clickedButton = alertDialog.getButton(which);
            trackClick(clickedButton);
        }
    }

    public static boolean trackMenuItem(MenuItem menuItem) {
        View targetView = null;
        if (menuItem != null) {
            ScreenHelper.refresh();
            View[] allViews = ScreenHelper.getAllViews();
            try {
                for (View decorView : allViews) {
                    if (decorView.getClass() == ScreenHelper.targetClass) {
                        targetView = ViewFinder.findMenuView(decorView, menuItem);
                        if (targetView != null) {
                            break;
                        }
                    }
                }
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        trackClick(targetView);
        return false;
    }

    public static void trackMenuSelect(MenuItem item) {
        trackMenuItem(item);
    }

    public static void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        trackItemClick(adapterView, view, position, id);
    }

    public static boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        trackClick(v);
        return false;
    }

    public static void trackSeekBar(SeekBar seekBar) {
        trackClick(seekBar);
    }

    public static void trackCheckedChange(CompoundButton buttonView, boolean isChecked) {
        trackClick(buttonView);
    }

    public static void trackRadioGroupChange(RadioGroup group, int checkedId) {
        RadioButton checkedRadioButton = group.findViewById(group.getCheckedRadioButtonId());
        trackClick(checkedRadioButton);
    }

    public static void trackRatingChange(RatingBar ratingBar, float rating, boolean fromUser) {
        if (fromUser) {
            trackClick(ratingBar);
        }
    }

    public static void trackItemClick(AdapterView<?> adapterView, View viewClicked, int position, long id) {
        trackClick(viewClicked);
    }

    public static void trackTextViewVisibility(View view, boolean visible) {
        if (view instanceof TextView) {
            trackClick(view);
        }
    }

    public static void trackViewAttached(View view) {

    }

    public static void trackDialogShow(Dialog dialog) {

    }

    public static void trackDialogDismiss(Dialog dialog) {

    }

    public static void trackDialogCancel(Dialog dialog) {

    }

    public static void onLocationChanged(Location location) {

    }

    public static boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        trackClick(v);
        return true;
    }

    public static boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        return false;
    }

    public static void trackFragmentVisibility(Fragment fragment, boolean visible) {
        if (visible) {
            FragmentUtils.fragmentShown(fragment);
        } else {
            FragmentUtils.fragmentHidden();
        }
    }

    public static void trackFragmentResume(Fragment fragment) {
        FragmentUtils.fragmentShown(fragment);
    }

    public static void trackFragmentPause(Fragment fragment) {
        FragmentUtils.fragmentHidden();
    }

    public static void trackFragmentHidden(Fragment fragment, boolean hidden) {
        if (hidden) {
            FragmentUtils.fragmentHidden();
        } else {
            FragmentUtils.fragmentShown(fragment);
        }
    }

    public static void trackSupportFragmentVisibility(androidx.fragment.app.Fragment fragment, boolean visible) {
        if (visible) {
            FragmentUtils.fragmentShown(fragment);
        } else {
            FragmentUtils.fragmentHidden();
        }
    }

    public static void trackSupportFragmentResume(androidx.fragment.app.Fragment fragment) {
        FragmentUtils.fragmentShown(fragment);
    }

    public static void trackSupportFragmentPause(androidx.fragment.app.Fragment fragment) {
        FragmentUtils.fragmentHidden();
    }

    public static void trackSupportFragmentHidden(androidx.fragment.app.Fragment fragment, boolean hidden) {
        if (hidden) {
            FragmentUtils.fragmentHidden();
        } else {
            FragmentUtils.fragmentShown(fragment);
        }
    }

    public static void trackListFragmentVisibility(ListFragment fragment, boolean visible) {
        if (visible) {
            FragmentUtils.fragmentShown(fragment);
        } else {
            FragmentUtils.fragmentHidden();
        }
    }

    public static void trackListFragmentResume(ListFragment fragment) {
        FragmentUtils.fragmentShown(fragment);
    }

    public static void trackListFragmentPause(ListFragment fragment) {
        FragmentUtils.fragmentHidden();
    }

    public static void trackListFragmentHidden(ListFragment fragment, boolean hidden) {
        if (hidden) {
            FragmentUtils.fragmentHidden();
        } else {
            FragmentUtils.fragmentShown(fragment);
        }
    }

    public static void trackPreferencePause(PreferenceFragment fragment) {
        FragmentUtils.fragmentHidden();
    }

    public static void trackPreferenceVisibility(PreferenceFragment fragment, boolean visible) {
        if (visible) {
            FragmentUtils.fragmentShown(fragment);
        } else {
            FragmentUtils.fragmentHidden();
        }
    }

    public static void trackPreferenceResume(PreferenceFragment fragment) {
        FragmentUtils.fragmentShown(fragment);
    }

    public static void trackPreferenceHidden(PreferenceFragment fragment, boolean hidden) {
        if (hidden) {
            FragmentUtils.fragmentHidden();
        } else {
            FragmentUtils.fragmentShown(fragment);
        }
    }

    public static void trackWebFragmentHidden(WebViewFragment fragment, boolean hidden) {
        if (hidden) {
            FragmentUtils.fragmentHidden();
        } else {
            FragmentUtils.fragmentShown(fragment);
        }
    }

    public static void trackWebFragmentResume(WebViewFragment fragment) {
        FragmentUtils.fragmentShown(fragment);
    }

    public static void trackWebViewFragment(WebViewFragment fragment) {
        FragmentUtils.fragmentHidden();
    }

    public static void trackWebFragmentVisibility(WebViewFragment fragment, boolean visible) {
        if (visible) {
            FragmentUtils.fragmentShown(fragment);
        } else {
            FragmentUtils.fragmentHidden();
        }
    }

    public static void onWebPageStarted(
            WebViewClient webViewClient, WebView webView, String url) {
        WebViewHelper.pageStarted(webView);
    }

    public static void onWebPageStartedWithIcon(
            WebViewClient webViewClient, WebView webView, String url, Bitmap favicon) {
        WebViewHelper.pageStartedWithIcon(webView);
    }
}
