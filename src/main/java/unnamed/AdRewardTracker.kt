package unnamed

import android.content.Context
import android.text.TextUtils
import com.android.volley.Response
import com.blankj.utilcode.util.NetworkUtils
import com.xiang.yun.common.base.services.IModuleSceneAdService
import org.json.JSONObject

class AdRewardTracker(@JvmField val context2: Context) :
    ApiClient(context2) {


    fun reportSceneAd(
        hasPermission: Boolean, extShumeng: String?, isRequestAdSuccess: Boolean, isGetMarkSuccess: Boolean?,
        isCloseAdDialog: Boolean, isCloseAdAutoDialog: Boolean, uploadListener: Response.Listener<JSONObject>?, errorListener: Response.ErrorListener?
    ) {
        val params = JSONObject()
        val extShumengName = "ext_shumeng_json"
        val isRootName = "ext_is_root"
        val isAccessibilityEnabledName = "ext_is_accessibility_enabled"
        val isUsbDebugSettingName = "ext_is_usb_debug_setting"
        val isSimCardReadyName = "ext_is_sim_card_ready"
        val isXposedExistName = "ext_is_xposed_exist"
        val isWifiName = "ext_is_wifi"
        val isVpnConnectedName = "ext_is_vpn_connected"
        val extShareName = "ext_shumeng_json"

        val sceneAdExt = PrefsStore(context2, "SceneAdExt_SP")
        try {
            if (isRequestAdSuccess) params.put("00000", "1")
            val saveExtShumeng = sceneAdExt.getString(extShumengName)
            if (!TextUtils.isEmpty(extShumeng) && (hasPermission
                || TextUtils.isEmpty(saveExtShumeng)
                || saveExtShumeng != extShumeng)
            ) {
                params.put("11001", extShumeng)
                sceneAdExt.putString(extShareName, extShumeng)
            }
            if (isGetMarkSuccess != null) params.put("11002", if (isGetMarkSuccess) "1" else "0")
            val isRoot = sceneAdExt.getBoolean(isRootName)
            val isDeviceRoot = DeviceStateUtils.isDeviceSupported()
            if (hasPermission || isRoot != isDeviceRoot) {
                params.put("11003", if (isDeviceRoot) "1" else "0")
                sceneAdExt.putBoolean(isRootName, isDeviceRoot)
            }

            val isAccessibilityEnabled = sceneAdExt.getBoolean(isAccessibilityEnabledName)
            val isThirdPartyAccessibilityEnabled =
                DeviceStateUtils.isThirdPartyAccessibilityEnabled(
                    context2
                )
            if (hasPermission || isAccessibilityEnabled != isThirdPartyAccessibilityEnabled) {
                params.put("11004", if (isThirdPartyAccessibilityEnabled) "1" else "0")
                sceneAdExt.putBoolean(
                    isAccessibilityEnabledName,
                    isThirdPartyAccessibilityEnabled
                )
            }
            val isUsbDebugSetting = sceneAdExt.getBoolean(isUsbDebugSettingName)
            val enableUSBMode = DeviceStateUtils.isSettingEnabled(context2)
            if (hasPermission || isUsbDebugSetting != enableUSBMode) {
                params.put("11005", if (enableUSBMode) "1" else "0")
                sceneAdExt.putBoolean(isUsbDebugSettingName, enableUSBMode)
            }
            val isSimCardReady = sceneAdExt.getBoolean(isSimCardReadyName)
            val isSimReady = DeviceStateUtils.isSimReady()
            if (hasPermission || isSimCardReady != isSimReady) {
                params.put("11006", if (isSimReady) "1" else "0")
                sceneAdExt.putBoolean(isSimCardReadyName, isSimReady)
            }
            val isXposedExist = sceneAdExt.getBoolean(isXposedExistName)
            val enableHiddenFlag = DeviceStateUtils.enableHiddenFlag()
            if (hasPermission || isXposedExist != enableHiddenFlag) {
                params.put("11007", if (enableHiddenFlag) "1" else "0")
                sceneAdExt.putBoolean(isXposedExistName, enableHiddenFlag)
            }
            val isWifi = sceneAdExt.getBoolean(isWifiName)
            val isNetworkAvailable = NetworkUtils.isWifiConnected()
            if (hasPermission || isWifi != isNetworkAvailable) {
                params.put("11008", if (isNetworkAvailable) "1" else "0")
                sceneAdExt.putBoolean(isWifiName, isNetworkAvailable)
            }

            val isVpnConnected = sceneAdExt.getBoolean(isVpnConnectedName)
            val hasVpnConnection = DeviceStateUtils.hasVpnConnection(context2)
            if (hasPermission || isVpnConnected != hasVpnConnection) {
                params.put("11020", if (hasVpnConnection) "1" else "0")
                sceneAdExt.putBoolean(isVpnConnectedName, hasVpnConnection)
            }
            if (isCloseAdDialog) params.put("11023", "1")
            if (hasPermission || isCloseAdAutoDialog) params.put(
                "11024",
                if (!DeviceStateUtils.isCharging(context2)) "0" else "1",
            )
            if (hasPermission) {
                params.put("11010", NetworkUtils.getNetworkOperatorName())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        DebugLogger2.logText("SceneAdExt", "接口传参：" + params)
        val sceneAdManager = ServiceLoader.getService(IModuleSceneAdService::class.java) as IModuleSceneAdService
        val host = if (sceneAdManager.netMode == 1)
            "https://api.example/"
        else "http://test.example/"
        val path = "/api/indicator/collect/uploadIndicator"
        val uploadAdRecordUrl = AppParams.buildSignedString(host, "publish_indicator_collect_service", path)
        RequestBuilder2.newBuilder(SdkFacade.getApp()).url(uploadAdRecordUrl).params(params).listener(uploadListener).errorListener(errorListener)
            .successCode(1).build().execute()
    }

    override fun getModulePath(): String? = null
}
