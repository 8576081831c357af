package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.xiang.yun.common.base.beans.wx.WxUserLoginResult;
import com.xiang.yun.common.base.services.IModuleSceneAdService;
import com.xiang.yun.common.base.services.IUserService;
import com.xiang.yun.encode.AESUtils;
import com.xiang.yun.encode.EncodeUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppParams {

    @Deprecated
    public static final int DEPRECATED_VALUE = 0;
    public static final int DEFAULT_VALUE = 0;


    public static String getNetModeApiHost() {
        IModuleSceneAdService adService = getAdService();
        if (adService.getNetMode() == 0) {
            return StringDecoder.decrypt("");
        }
        if (adService.getNetMode() == 2) {
            return StringDecoder.decrypt("");
        }
        if (adService.getNetMode() == 3) {
            return StringDecoder.decrypt("");
        }
        return StringDecoder.decrypt("");
    }

    public static String getNetModeCdnHost() {
        IModuleSceneAdService adService = getAdService();
        if (adService.getNetMode() == 0) {
            return StringDecoder.decrypt("");
        }
        if (adService.getNetMode() == 2) {
            return StringDecoder.decrypt("");
        }
        if (adService.getNetMode() == 3) {
            return StringDecoder.decrypt("");
        }
        return StringDecoder.decrypt("");
    }

    public static String getNetModeLogHost() {
        IModuleSceneAdService adService = getAdService();
        if (adService.getNetMode() == 0) {
            return StringDecoder.decrypt("");
        }
        if (adService.getNetMode() == 2) {
            return StringDecoder.decrypt("");
        }
        if (adService.getNetMode() == 3) {
            return StringDecoder.decrypt("");
        }
        return StringDecoder.decrypt("");
    }

    public static String getNetModeStatHost() {
        IModuleSceneAdService adService = getAdService();
        if (adService.getNetMode() == 0) {
            return StringDecoder.decrypt("");
        }
        if (adService.getNetMode() == 2) {
            return StringDecoder.decrypt("");
        }
        if (adService.getNetMode() == 3) {
            return StringDecoder.decrypt("");
        }
        return StringDecoder.decrypt("");
    }

    private static IModuleSceneAdService getAdService() {
        return ServiceLoader.getService(IModuleSceneAdService.class);
    }

    public static String getNetModeAdHost() {
        IModuleSceneAdService adService = getAdService();
        if (adService.getNetMode() == 0) {
            return StringDecoder.decrypt("");
        }
        if (adService.getNetMode() == 2) {
            return StringDecoder.decrypt("");
        }
        if (adService.getNetMode() == 3) {
            return StringDecoder.decrypt("");
        }
        return StringDecoder.decrypt("");
    }

    public static String getNetModeBaseUrl() {
        IModuleSceneAdService adService = getAdService();
        if (adService.getNetMode() == 0) {
            return StringDecoder.decrypt("");
        }
        if (adService.getNetMode() == 2) {
            return StringDecoder.decrypt("");
        }
        if (adService.getNetMode() == 3) {
            return StringDecoder.decrypt("");
        }
        return StringDecoder.decrypt("");
    }

    public static String getNetModeConfigHost() {
        IModuleSceneAdService adService = getAdService();
        if (adService.getNetMode() == 0) {
            return StringDecoder.decrypt("");
        }
        if (adService.getNetMode() == 2) {
            return StringDecoder.decrypt("");
        }
        if (adService.getNetMode() == 3) {
            return StringDecoder.decrypt("");
        }
        return StringDecoder.decrypt("");
    }

    public static String getNetModeDefaultHost() {
        IModuleSceneAdService adService = getAdService();
        if (adService.getNetMode() == 0) {
            return StringDecoder.decrypt("");
        }
        return StringDecoder.decrypt("");
    }

    public static String getNetModeImageHost() {
        IModuleSceneAdService adService = getAdService();
        if (adService.getNetMode() == 0) {
            return StringDecoder.decrypt("");
        }
        if (adService.getNetMode() == 2) {
            return StringDecoder.decrypt("");
        }
        if (adService.getNetMode() == 3) {
            return StringDecoder.decrypt("");
        }
        return StringDecoder.decrypt("");
    }

    /**
     * 公共参数，设备型号等
     *
     * @param context 上下文环境
     * @return 配置参数
     */
    public static JSONObject buildDeviceInfo(Context context) {
        JSONObject param = new JSONObject();
        IModuleSceneAdService adService = ServiceLoader.getService(IModuleSceneAdService.class);
        IUserService service = ServiceLoader.getService(IUserService.class);
        if (context == null) {
            return param;
        }
        try {
            String androidId;
            // 获取 android id
            if (adService.isDisableAndroidId()) {
                androidId = StringDecoder.decrypt("");
            } else {
                androidId = adService.getMidInfoDeviceId();
                if (TextUtils.isEmpty(androidId)) {
                    androidId = DeviceInfoHelper.getDeviceId(context);
                }
            }
            try {
                // 设备 id 加密的值
                String param_device_id_aes;
                if (!TextUtils.isEmpty(androidId)) {
                    param_device_id_aes = AESUtils.encrypt(androidId);
                } else {
                    param_device_id_aes = "";
                }
                // 获取设备Id(打乱字符串)
                param.put(StringDecoder.decrypt(""), param_device_id_aes);
                // 设备 id 加密的值
                String param_device_id;
                if (!TextUtils.isEmpty(androidId)) {
                    param_device_id = EncodeUtils.encryptAesWeb(androidId);
                } else {
                    param_device_id = "";
                }
                // 获取设备Id(打乱字符串)
                param.put(StringDecoder.decrypt(""), param_device_id);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                String imei = DeviceInfoHelper.getImei(context);
                // imei 加密的值
                String param_device_id_aes_imei;
                if (!TextUtils.isEmpty(imei)) {
                    param_device_id_aes_imei = AESUtils.encrypt(imei);
                } else {
                    param_device_id_aes_imei = "";
                }
                param.put(StringDecoder.decrypt(""), param_device_id_aes_imei);
            } catch (Exception e) {
                e.printStackTrace();
            }
            param.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
            param.put(StringDecoder.decrypt(""), adService.getPrdId());
            param.put(StringDecoder.decrypt(""), adService.getActivityChannel());
            param.put(StringDecoder.decrypt(""), adService.getCurChannel());
            param.put(StringDecoder.decrypt(""), adService.getSDKVersionName());
            param.put(StringDecoder.decrypt(""), adService.getSDKVersionCode());
            param.put(StringDecoder.decrypt(""), PermissionChecker.getVersionName(context, context.getPackageName()));
            param.put(StringDecoder.decrypt(""), adService.getAppVersionCode());
            param.put(StringDecoder.decrypt(""), adService.getAppPversionCode());
            try {
                String oaId = adService.getOaId();
                if (!TextUtils.isEmpty(oaId)) {
                    oaId = AESUtils.encrypt(oaId);
                    param.put(StringDecoder.decrypt(""), oaId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            String startFrom = adService.getStartFrom();
            param.put(StringDecoder.decrypt(""), !TextUtils.isEmpty(startFrom) ? URLEncoder.encode(startFrom, StringDecoder.decrypt("")) : "");

            param.put(StringDecoder.decrypt(""), Build.BRAND);
            param.put(StringDecoder.decrypt(""), Build.MANUFACTURER);
            param.put(StringDecoder.decrypt(""), Build.MODEL);
            param.put(StringDecoder.decrypt(""), Build.VERSION.RELEASE);
            param.put(StringDecoder.decrypt(""), context.getPackageName());

            if (!TextUtils.isEmpty(adService.getCdId())) {
                param.put(StringDecoder.decrypt(""), adService.getCdId());
            }
            if (service != null) {
                WxUserLoginResult wxUserInfo = service.getWxUserInfo();
                if (wxUserInfo != null) {
                    param.put(StringDecoder.decrypt(""), wxUserInfo.getUserId());
                }
            }
            param.put(StringDecoder.decrypt(""), adService.getShumeiDeviceId());
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return param;
    }

    /**
     * 包装 JSONArray
     */
    public static JSONObject wrapArray(JSONArray array) {
        JSONObject src = new JSONObject();
        try {
            src.put(StringDecoder.decrypt(""), array);
        } catch (Exception e) {
        }
        return src;
    }

    /**
     * 包装 JSONObject
     */
    public static JSONObject wrapInData(JSONObject object) {
        JSONObject src = new JSONObject();
        try {
            src.put(StringDecoder.decrypt(""), object);
        } catch (Exception e) {
            return object;
        }
        return src;
    }

    /**
     * 解包
     */
    @Nullable
    public static JSONObject getDataObject(JSONObject object) {
        if (object == null) {
            return null;
        }
        return object.optJSONObject(StringDecoder.decrypt(""));
    }

    public static String buildUrl(String path) {
        return AppParams.getNetModeBaseUrl() + path;
    }

    public static JSONObject putDeviceInfo(JSONObject src, Context context) {
        try {
            src.put(StringDecoder.decrypt(""), AppParams.buildDeviceInfo(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return AppParams.wrapInData(src);
    }

    public static String buildSignedString(String url, String param1, String param2) {
        StringBuilder builder = new StringBuilder();
        builder.append(url);
        builder.append(param1);
        builder.append(param2);
        if (builder.indexOf(StringDecoder.decrypt("")) == -1) {
            builder.append(StringDecoder.decrypt(""));
        } else {
            builder.append(StringDecoder.decrypt(""));
        }
        builder.append(StringDecoder.decrypt(""));
        builder.append(System.currentTimeMillis());
        return builder.toString();
    }

    /**
     * 得到设备唯一id
     */
    public static String getDeviceId(Context context) {
        IModuleSceneAdService adService = ServiceLoader.getService(IModuleSceneAdService.class);
        // 获取 mid
        String androidId = adService.getMidInfoDeviceId();
        if (TextUtils.isEmpty(androidId)) {
            androidId = DeviceInfoHelper.getDeviceId(context);
        }
        return androidId;
    }

    // names the callers use for the members above

    /** The scene SDK's base URL (pages, config). */
    public static String getHost() {
        return getNetModeBaseUrl();
    }

    public static String getApiHost() {
        return getNetModeApiHost();
    }

    /** The product id of the app at the scene SDK. */
    public static String getAppId() {
        return getAdService().getPrdId();
    }

    public static String getAppKey() {
        return getAdService().getAk();
    }

    public static String getAndroidId(Context context) {
        return com.blankj.utilcode.util.DeviceUtils.getAndroidID();
    }

    public static JSONObject getParams(Context context) {
        return buildDeviceInfo(context);
    }

    public static JSONObject createBaseParams(Context context) {
        return buildDeviceInfo(context);
    }

    public static JSONObject getAdHead(Context context) {
        return buildDeviceInfo(context);
    }

    public static JSONObject getBaseParams() {
        return buildDeviceInfo(SdkFacade.getApp());
    }

    public static JSONObject buildFromArray(JSONArray array) {
        return wrapArray(array);
    }

    public static JSONObject buildFromObject(JSONObject object) {
        return wrapInData(object);
    }

    public static String buildUrl(String host, String modulePath, String endpoint) {
        return buildSignedString(host, modulePath, endpoint);
    }
}
