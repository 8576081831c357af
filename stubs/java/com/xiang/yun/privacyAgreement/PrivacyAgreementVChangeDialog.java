// Stand-in for the xiang.yun scene SDK's privacy-policy-changed notice: shows the message.
package com.xiang.yun.privacyAgreement;

import android.app.Activity;
import android.app.AlertDialog;

public class PrivacyAgreementVChangeDialog {
    public static void show(Activity activity, String message) {
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }
}
