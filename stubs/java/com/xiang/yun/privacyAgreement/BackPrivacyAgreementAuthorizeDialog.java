// Stand-in for the xiang.yun scene SDK's withdraw-consent dialog: keep (first action) or withdraw (second action).
package com.xiang.yun.privacyAgreement;

import android.app.Activity;
import android.app.AlertDialog;

public class BackPrivacyAgreementAuthorizeDialog {
    public static void show(Activity activity, Runnable onKeep, Runnable onWithdraw) {
        new AlertDialog.Builder(activity)
                .setPositiveButton("同意", (d, w) -> { if (onKeep != null) onKeep.run(); })
                .setNegativeButton("撤回", (d, w) -> { if (onWithdraw != null) onWithdraw.run(); })
                .show();
    }
}
