// Stand-in for the xiang.yun scene SDK's privacy agreement dialog: a plain agree / disagree dialog.
package com.xiang.yun.privacyAgreement;

import android.app.Activity;
import android.app.AlertDialog;

public class PrivacyAgreementDialog {
    private final Activity activity;

    public PrivacyAgreementDialog(Activity activity) {
        this.activity = activity;
    }

    public void showWithCallbacks(Runnable onAgree, Runnable onDisagree) {
        new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setPositiveButton("同意", (d, w) -> { if (onAgree != null) onAgree.run(); })
                .setNegativeButton("不同意", (d, w) -> { if (onDisagree != null) onDisagree.run(); })
                .show();
    }
}
