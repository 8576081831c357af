// Stand-in for the xiang.yun scene SDK's debug-tool detail page: an empty page.
package com.xiang.yun.debugtools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.xiang.yun.debugtools.model.DebugModel;

public class DebugToolSecondPageActivity extends Activity {
    public static void start(Context context, DebugModel model) {
        Intent intent = new Intent(context, DebugToolSecondPageActivity.class);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
