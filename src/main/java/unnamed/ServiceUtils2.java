/*
 * Static helpers around system settings and services. One checks whether this app's component
 * appears in a colon-separated secure settings list. Another launches a page through an intent
 * action, with a fallback action. The third looks for a running service by class name.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.ArrayList;

public final class ServiceUtils2 {

    /**
     * 读取系统安全设置，判断指定组件是否在已启用的组件列表中
     *
     * @param mContext Context
     * @param componentClass 组件类
     */
    public static boolean isComponentEnabled(Context mContext, Class<?> componentClass) {
        if (mContext == null) {
            return false;
        }
        // The value stays 0 when the setting is missing, so the list is never read and the method
        // returns false.
        int isSecureSettingEnabled = 0;
        try {
            isSecureSettingEnabled = android.provider.Settings.Secure.getInt(mContext.getApplicationContext()
                            .getContentResolver(), StringDecoder.decode(""));
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }

        String packageName = mContext.getPackageName();
        // The entry to find is the package name, a separator, then the component's full class
        // name. Matching against each split entry ignores case.
        String mCnName = packageName + StringDecoder.decode("") + componentClass.getName();
        String mCnStringAN = null;


        if (isSecureSettingEnabled == 1) {
            // 列表中的组件名以 ':' 分隔
            TextUtils.SimpleStringSplitter sensitiveCnNameSplitter = new TextUtils.SimpleStringSplitter(':');
            mCnStringAN = android.provider.Settings.Secure.getString(mContext.getApplicationContext().getContentResolver(), StringDecoder.decode(""));

            if (mCnStringAN != null) {
                sensitiveCnNameSplitter.setString(mCnStringAN);
                while (sensitiveCnNameSplitter.hasNext()) {
                    String componentNameString = sensitiveCnNameSplitter.next();
                    if (componentNameString.equalsIgnoreCase(mCnName)) {
                        return true;
                    }
                }
            }


        }

        return false;
    }

    /**
     * 启动指定 action 的页面，失败时改用备用 action
     *
     * @param context Context
     */
    public static void startActivityWithFallback(Context context) {
        try {
            Intent I = new Intent(StringDecoder.decode(""));
            // NEW_TASK is needed because context may not be an Activity.
            I.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(I);
        } catch (Exception e) {
            // Only the first start is guarded; if the fallback intent also fails, its exception
            // propagates to the caller.
            Intent I = new Intent(StringDecoder.decode(""));
            I.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(I);
            e.printStackTrace();
        }
    }


    /**
     * 判断服务是否正在运行
     *
     * @param serviceName 服务的全路径名（包含包名和类名）
     */
    public static Boolean isServiceRunning(Context accessorContext, String serviceName) {
        if (TextUtils.isEmpty(serviceName)) {
            return false;
        }

        ActivityManager myManager = (ActivityManager) accessorContext.getSystemService(StringDecoder.decode(""));
        // At most 1000 entries are returned. A match must equal the service's class name exactly,
        // so callers must pass the full class name.
        ArrayList<ActivityManager.RunningServiceInfo> runningService = (ArrayList<ActivityManager.RunningServiceInfo>) myManager.getRunningServices(1000);
        for (int i = 0; i < runningService.size(); i++) {

            if (serviceName.equals(runningService.get(i).service.getClassName())) {


                return true;
            }

        }

        return false;
    }

}
