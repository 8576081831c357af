// Stand-in for the xiang.yun scene SDK's debug-tool page: an empty page.
package com.xiang.yun.debugtools;

import android.app.Activity;

public class DebugToolPageActivity extends Activity {
}
