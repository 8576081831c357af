package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoginRequest extends ApiClient {

    public LoginRequest(Context context) {
        super(context);
    }

    @Override
    public String buildModuleUrl(String path) {
        return AppParams.buildSignedString(getBaseUrl(), getModulePath(), path);
    }

    @Override
    public String getModulePath() {
        return StringDecoder.decrypt("");
    }

    /** 上报整数 */
    public void sendIntReport(int errorCode) {
        String url = buildModuleUrl(StringDecoder.decrypt(""));
        try {
            JSONObject body = new JSONObject();
            body.put(StringDecoder.decrypt(""), errorCode);

            createLoader()
                    .setUrl(url)
                    .setParams(body)
                    .setSuccessListener(response -> DebugLogger2.logLongMessage(StringDecoder.decrypt(""),
                            StringDecoder.decrypt("")))
                    .setErrorListener(error -> DebugLogger2.logLongMessage(StringDecoder.decrypt(""),
                            StringDecoder.decrypt("") + error.getMessage()))
                    .setMethod(1)
                    .build()
                    .enqueueSign();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 上报整数和字符串 */
    public void sendIntStringReport(int errorCode, String errorString) {
        String url = buildModuleUrl(StringDecoder.decrypt(""));
        try {
            JSONObject body = new JSONObject();
            body.put(StringDecoder.decrypt(""), errorCode);
            body.put(StringDecoder.decrypt(""), errorString);

            createLoader()
                    .setUrl(url)
                    .setParams(body)
                    .setSuccessListener(response -> {
                        DebugLogger2.logLongMessage(StringDecoder.decrypt(""),
                                StringDecoder.decrypt("") + errorCode + StringDecoder.decrypt("") + errorString + StringDecoder.decrypt(""));
                        AdLogger.logErrorCode(errorCode, errorString, false, true);
                    })
                    .setErrorListener(error -> {
                        DebugLogger2.logLongMessage(StringDecoder.decrypt(""),
                                StringDecoder.decrypt("") + error.getMessage());
                        AdLogger.logErrorCode(errorCode, errorString, false, false);
                    })
                    .setMethod(1)
                    .build()
                    .enqueueSign();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendDeviceInfo(Response.Listener<JSONObject> onSuccess,
                               Response.ErrorListener onFailure) {
        String url = buildModuleUrl(StringDecoder.decrypt(""));

        try {
            JSONObject params = new JSONObject();

            String webUa = DeviceInfoHelper.getWebUserAgent();
            String sysUa = DeviceInfoHelper.getSystemUserAgent();

            if (!TextUtils.isEmpty(webUa)) {
                params.put(StringDecoder.decrypt(""), URLEncoder.encode(webUa));
            }
            if (!TextUtils.isEmpty(sysUa)) {
                params.put(StringDecoder.decrypt(""), URLEncoder.encode(sysUa));
            }

            long installTime = DeviceInfoHelper.getFirstInstallTime(context);
            params.put(StringDecoder.decrypt(""), installTime);

            params.put(StringDecoder.decrypt(""), DeviceInfoHelper.isSecureFlagOn(context));

            params.put(StringDecoder.decrypt(""), DeviceInfoHelper.isSecureSettingOn(context));

            params.put(StringDecoder.decrypt(""), DeviceIdProvider.isNetworkConnected(context));

            if (!FeatureFlags.SwitchChecker.isOutOfRange()) {
                params.put(StringDecoder.decrypt(""), DeviceInfoHelper.isSimCardReady());
            }

            if (!FeatureFlags.SwitchChecker.isWhitelistChannel()) {
                String adCfg = ConfigManager.getInstance().getServerHost();
                if (!TextUtils.isEmpty(adCfg)) {
                    JSONArray list = new JSONArray();
                    list.put(adCfg);
                    params.put(StringDecoder.decrypt(""), list);
                }
            }

            params.put(StringDecoder.decrypt(""), DeviceInfoHelper.isDevelopmentSettingsEnabled(context));

            // 打印日志
            DebugLogger2.logLongMessage(StringDecoder.decrypt(""),
                    StringDecoder.decrypt("") + params.toString());

            ((RequestBuilder2) RequestBuilder2.newBuilder(context)
                    .url(url)
                    .json(params)
                    .success(onSuccess)
                    .fail(onFailure)
                    .method(1)
                    .build())
                    .request();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
