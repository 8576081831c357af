/*
 * Wraps the app's HTTP calls to a set of server endpoints, each resolved through ApiUrlProvider
 * and sent with HttpRequestBuilder. Most methods pass the caller's IResponse straight through.
 * reportDeviceInfo gathers SIM, network, settings and config flags into one POST, and uploadLog
 * signs a JSON body before posting it. fetchStartupConfig and reportPushToken have no caller
 * callback and only log what happens. One shared instance is reached through getInstance.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.alibaba.fastjson.JSONObject;
import com.telravik.tool.network.response.IResponse;

import java.util.Random;

import kotlin.jvm.functions.Function0;

import org.json.JSONException;

public class DeviceInfoReporter2 {
    private DeviceInfoReporter2() {
    }

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static DeviceInfoReporter2 instance;

    /**
     * The null check is repeated inside the class lock, so two threads that both pass the outer
     * check still create only one instance.
     */
    public static DeviceInfoReporter2 getInstance() {
        if (instance == null) {
            synchronized (DeviceInfoReporter2.class) {
                if (instance == null) {
                    instance = new DeviceInfoReporter2();
                }
            }
        }
        return instance;
    }

    /**
     * Collects device state and posts it in one request. The callback runs on both success and
     * failure, so the caller continues whatever the outcome, and a null callback is allowed.
     */
    public void reportDeviceInfo(Context context, Function0<UnitInstance> callback){
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService( StringDecoder.decode("") );
        // Stays 0 when the telephony service is unavailable.
        int simCardInserted = 0;
        if ( telephonyManager != null )
        {
            // SIM states 0 and 1 (TelephonyManager's unknown and absent) count as no SIM, and any
            // other state, such as ready or locked, counts as inserted.
            simCardInserted = ( ( telephonyManager.getSimState() == 0 ) || ( telephonyManager.getSimState() == 1 ) ) ? 0 : 1;

        }
        // Stays -1 when the setting is not found, so the last parameter then sends its non-1
        // value.
        int globalSettingValue = -1;
        // Three of the parameters below carry a 0 or 1 drawn from this generator rather than a
        // device reading.
        Random trueRandom = new Random();
        try {

            globalSettingValue = Settings.Global.getInt( context.getContentResolver() ,
                    StringDecoder.decode("") );


        } catch ( Settings.SettingNotFoundException e ) {
            e.printStackTrace();
        }
        // Both flags are read from the shared app config at the moment of the call.
        boolean analyticsEnabled = AppConfigHolder.getInstance().getConfig().isAnalyticsEnabled();
        boolean crashReportEnabled = AppConfigHolder.getInstance().getConfig().isCrashReportEnabled();
        // Each boolean is sent as one of two decoded strings for its key. The SIM flag is mapped
        // from the int computed above, and the global setting counts as on only when it equals
        // exactly 1.
        HttpRequestBuilder.post(ApiUrlProvider.resolveUrl(StringDecoder.decode("")))
                .addParam(StringDecoder.decode(""), NetworkChecker.isNetworkAvailable() ? StringDecoder.decode("") : StringDecoder.decode(""))
                .addParam(StringDecoder.decode(""), DeviceInfoHelper.isSecureFlagOn(context) ? StringDecoder.decode("") : StringDecoder.decode(""))
                .addParam(StringDecoder.decode(""), DeviceInfoHelper.isSecureSettingOn(context) ? StringDecoder.decode("") : StringDecoder.decode(""))
                .addParam(StringDecoder.decode(""), String.valueOf(trueRandom.nextInt(2)))
                .addParam(StringDecoder.decode(""), String.valueOf(trueRandom.nextInt(2)))
                .addParam(StringDecoder.decode(""), String.valueOf(trueRandom.nextInt(2)))
                .addParam(StringDecoder.decode(""), simCardInserted!=0 ? StringDecoder.decode("") : StringDecoder.decode(""))
                .addParam(StringDecoder.decode(""), analyticsEnabled ? StringDecoder.decode("") : StringDecoder.decode(""))
                .addParam(StringDecoder.decode(""), crashReportEnabled ? StringDecoder.decode("") : StringDecoder.decode(""))
                .addParam(StringDecoder.decode(""), globalSettingValue == 1?StringDecoder.decode(""): StringDecoder.decode(""))
                .execute(new IResponse<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        if ( callback!=null )
                        {
                            callback.invoke();
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        if ( callback != null )
                        {
                            callback.invoke();
                        }
                    }
                });
    }

    /**
     * Like the other fetch and check methods below, this is a GET with no parameters whose result
     * and error go straight to the caller's callback.
     */
    public void fetchSettings(IResponse<JSONObject> callback) {
        HttpRequestBuilder.get(ApiUrlProvider.resolveUrl(StringDecoder.decode("")))
                .execute(callback);
    }

    /**
     * Posts the event name, the start flag and the current user id from AccountUtil.
     */
    public void reportEvent(boolean isStart, String name, IResponse<JSONObject> callback) {
        HttpRequestBuilder.post(ApiUrlProvider.resolveUrl(StringDecoder.decode("")))
                .addParam( StringDecoder.decode("") , name)
                .addParam( StringDecoder.decode("") , isStart)
                .addParam( StringDecoder.decode("") , AccountUtil.getUserId())
                .execute(callback);
    }

    public void fetchUserInfo(IResponse<JSONObject> callback) {
        HttpRequestBuilder.get(ApiUrlProvider.resolveUrl(StringDecoder.decode("")))
                .execute(callback);
    }

    public void uploadLog(boolean status , String info , boolean isWifi, IResponse<Object> callback) {
        // The body holds the info text, the status, the current time in milliseconds, and a
        // network flag that is 0 on Wi-Fi and 1 otherwise.
        org.json.JSONObject obj = new org.json.JSONObject();
        try {
            obj.put(StringDecoder.decode("") , info );
            obj.put(StringDecoder.decode("") , status);
            obj.put(StringDecoder.decode("") , System.currentTimeMillis());
            obj.put(StringDecoder.decode("") , isWifi ? 0 : 1);
            // Signing runs after every field is put, and the signed string is posted as a single
            // parameter.
            String content = SdkFacade.signBody( obj.toString() );
            HttpRequestBuilder.post(ApiUrlProvider.resolveUrl(StringDecoder.decode("")))
                    .addParam(StringDecoder.decode(""), content)
                    .execute(callback);

        } catch ( JSONException e ) {
            // On a JSON error nothing is sent and the callback is never invoked.
            e.printStackTrace();
        }
    }

    public void fetchStartupConfig(){
        // The request is sent only while the long stored under this key is 0.
        long data = MmkvStorage.getLong( StringDecoder.decode("") );
        if ( data !=0 )
        {
            return;
        }

        HttpRequestBuilder.get(ApiUrlProvider.resolveUrl(StringDecoder.decode("")))
                .execute(new IResponse<JSONObject>() {
                    // A successful response is ignored, and a failure is only logged.
                    @Override
                    public void onSuccess(JSONObject data) {

                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        Logger.log( StringDecoder.decode("") , errorMsg );
                    }
                });
    }

    public void checkFeatureEnabled(IResponse<Boolean> callback){
        HttpRequestBuilder.get(ApiUrlProvider.resolveUrl(StringDecoder.decode("")))
                .execute( callback );
    }

    public void fetchAdConfig(IResponse<JSONObject> callback){
        HttpRequestBuilder.get(ApiUrlProvider.resolveUrl(StringDecoder.decode("")))
                .execute( callback );
    }

    public void fetchBannerConfig(IResponse<JSONObject> callback){
        HttpRequestBuilder.get(ApiUrlProvider.resolveUrl(StringDecoder.decode("")))
                .execute( callback );
    }

    /**
     * Posts the token without a caller callback, and both outcomes are only logged.
     */
    public void reportPushToken(String token){
        HttpRequestBuilder.post(ApiUrlProvider.resolveUrl(StringDecoder.decode("")))
                .addParam(StringDecoder.decode(""), token)
                .execute( new IResponse<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        Logger.log( StringDecoder.decode("") , StringDecoder.decode("") );
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        Logger.log( StringDecoder.decode("") , StringDecoder.decode("") );
                    }
                } );
    }

    public void fetchNoticeList(IResponse<JSONObject> callback){
        HttpRequestBuilder.get(ApiUrlProvider.resolveUrl(StringDecoder.decode("")))
                .execute( callback );
    }

    public void checkUpdate(IResponse<Boolean> callback){
        HttpRequestBuilder.get(ApiUrlProvider.resolveUrl(StringDecoder.decode("")))
                .execute( callback );
    }

}
