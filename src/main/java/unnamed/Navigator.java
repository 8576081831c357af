package unnamed;

import android.app.Activity;
import android.content.Context;

public class Navigator {
    public static void openWithUrl(Context context, String url, boolean fullScreenDialog) {
        WebPageLauncher.openWebPageInDialog(context, url, true, false, "", true, false);
    }

    public static void openAppLinkWithChannel(Context context) {
        String url = StringDecoder.decrypt("");
        if (DebugFlag.isEnabled()) {
            url = StringDecoder.decrypt("");
        }

        if (BuildCodeChecks.isAnyOfGroupA() || BuildCodeChecks.isBuild110712Alias()) {
            WebPageLauncher.openWebPageActivity(context, url, true, false, "", true, false);
            return;
        }

        url += StringDecoder.decrypt("");
        WebPageLauncher.openWebPageActivity(context, url, true, false, "", true, false);
    }

    public static void openAppLink(Context context) {
        String url = StringDecoder.decrypt("");
        if (DebugFlag.isEnabled()) {
            url = StringDecoder.decrypt("");
        }

        WebPageLauncher.openWebPageActivity(context, url, true, false, "", true, false);
    }

    public static void openUrlInActivity(Activity activity, String url) {
        openWithUrl(activity, url, false);
    }

    public static void openUrl(Context context, String url, boolean newTask) {
        WebPageLauncher.openWebPageActivity(context, url, true, false, "", true, false);
    }

    public static void openLink(Context context, String url, boolean newTask) {
        openUrl(context, url, newTask);
    }

    public static void navigate(Context context, String url, boolean newTask) {
        openUrl(context, url, newTask);
    }

    public static void navigate(Context context, String url) {
        openUrl(context, url, false);
    }

    public static void navigateFromActivity(Activity activity, String url, boolean newTask) {
        openUrl(activity, url, newTask);
    }

    public static void open(Context context, String url, boolean newTask) {
        openUrl(context, url, newTask);
    }

    public static void openPage(Context context, String url, boolean newTask) {
        openUrl(context, url, newTask);
    }

    public static void openVip(Context context, String url, boolean newTask) {
        openUrl(context, url, newTask);
    }

    public static void openWebPage(Context context, String url, boolean newTask) {
        openUrl(context, url, newTask);
    }

    public static void openWebPage(Context context, String url) {
        openUrl(context, url, false);
    }

    public static void openForLoggedIn(Context context) {
        openAppLinkWithChannel(context);
    }

    public static void openForGuest(Context context) {
        openAppLink(context);
    }

    public static void openOnlineService(Context context) {
        openAppLink(context);
    }
}
