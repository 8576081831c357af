// Stand-in for the xiang.yun scene SDK's integration checklist dialog (debug builds): shows the text.
package com.xiang.yun.standard;

import android.app.Activity;
import android.app.AlertDialog;

public class CheckStandardDialog {
    private final Activity activity;

    public CheckStandardDialog(Activity activity) {
        this.activity = activity;
    }

    public void showContent(String content) {
        new AlertDialog.Builder(activity).setMessage(content).setPositiveButton(android.R.string.ok, null).show();
    }
}
