// Stand-in for the xiang.yun scene SDK's permission statement page: shown while a permission is asked;
// callers post DismissEvent when it should go (the stand-in page closes on a tap).
package com.xiang.yun.component.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class PermissionStatementActivity extends Activity {
    public static class DismissEvent {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = new View(this);
        view.setOnClickListener(v -> finish());
        setContentView(view);
    }
}
