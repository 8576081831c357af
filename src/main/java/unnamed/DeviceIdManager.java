package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import com.xiang.yun.common.base.services.IUserService;

import org.json.JSONObject;

public class DeviceIdManager {

    private static volatile DeviceIdManager instance;
    private Context context;
    private int retryCount = 0;

    private String pendingCdid;

    public static DeviceIdManager getInstance() {
        if (DeviceIdManager.instance == null) {
            synchronized (DeviceIdManager.class) {
                if (DeviceIdManager.instance == null) {
                    DeviceIdManager.instance = new DeviceIdManager();
                }
            }
        }
        return DeviceIdManager.instance;
    }


    private void requestDeviceId() {
        Main.getQueryID(context, SdkFacade.getAppKey(), null, 1,
                this::onQueryIdResult);
    }


    private void uploadCdid(String cdid) {
        IUserService userService = ServiceLoader.getService(IUserService.class);
        userService.updateUserCdid(cdid,
                jsonObject -> onCdidUpdated(cdid, jsonObject),
                error -> DebugLogger2.logText(
                        StringDecoder.decrypt(""),
                        StringDecoder.decrypt("") + error.networkResponse));
    }


    private void onCdidUpdated(String cdid, JSONObject jsonObject) {
        PrefsStore prefsHelp = new PrefsStore(context, StringDecoder.decrypt(""));
        prefsHelp.putString(StringDecoder.decrypt(""), cdid);
        DebugLogger2.logText(StringDecoder.decrypt(""),
                StringDecoder.decrypt(""));
    }


    private void onQueryIdResult(String responseString) {
        boolean isZero = true;
        if (!TextUtils.isEmpty(responseString)) {

            char[] charArray = responseString.trim().toCharArray();
            for (char c : charArray) {

                if (c != '0') {
                    isZero = false;
                    break;
                }
            }
        }

        final String logTag = StringDecoder.decrypt("");
        DebugLogger2.logText(logTag, StringDecoder.decrypt("") + responseString);

        if (isZero) {

            String msg = StringDecoder.decrypt("");

            DebugLogger2.logMessage(StringDecoder.decrypt(""), msg);
            if (SdkFacade.isDebug() && DeviceInfoHelper.isNetworkConnected(context)) {
                ToastUtils2.showToastWithDuration(context, msg, true);
            }
            retryCount++;

            if (retryCount <= 1) {
                requestDeviceId();
                return;
            }
        } else {
            DebugLogger2.logText(logTag, StringDecoder.decrypt(""));
            saveCdid(responseString);
        }

        AdListener2 listener = SdkFacade.getConfig().getAdListener();
        if (listener != null) {
            listener.onResult(!isZero, SdkFacade.getRequestParams().getCdid());
        }


        AdLogger.logChannel(!isZero);
    }


    private void saveCdid(String cdid) {

        if (!cdid.equals(SdkFacade.getRequestParams().getCdid())) {

            SdkFacade.setTag(cdid);

            IUserService userService = ServiceLoader.getService(IUserService.class);
            if (userService.getWxUserInfo() == null) {

                pendingCdid = cdid;
                DebugLogger2.logIfEnabled(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
            } else {

                uploadCdid(cdid);
            }
        } else {
            DebugLogger2.logIfEnabled(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
        }
    }


    public void init(Application application, AdConfig2 config) {

        String privacy = config.getPrivacyUrl();
        if (TextUtils.isEmpty(privacy)) {


            AdListener2 listener = config.getAdListener();
            if (listener != null) {
                listener.onResult(false, null);
            }
            DebugLogger2.logIfEnabled(null, StringDecoder.decrypt(""));
            return;
        }

        this.context = application;

        PrefsStore prefsHelp = new PrefsStore(application, StringDecoder.decrypt(""));
        String cdid = prefsHelp.getString(StringDecoder.decrypt(""));
        if (!TextUtils.isEmpty(cdid)) {
            SdkFacade.setTag(cdid);
        }


        Main.init(application, privacy);

        Main.setConfig(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
        Main.setConfig(StringDecoder.decrypt(""), StringDecoder.decrypt(""));


        requestDeviceId();
    }


    public void flushPendingCdid() {

        if (!TextUtils.isEmpty(pendingCdid)) {

            uploadCdid(pendingCdid);
            pendingCdid = null;
        }
    }

}
