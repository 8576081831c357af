/*
 * Singleton that sends one report request per sendReport call. The URL joins a resolved base
 * address, the device id encrypted with the AES helper, and the product id from the app config.
 * The outcome is only logged.
 */
package unnamed;

import android.content.Context;

import com.telravik.tool.network.response.IResponse;

public class ProductReporter {

    private Context appContext;
    private static ProductReporter instance;

    private ProductReporter(Context context) {
        this.appContext = context.getApplicationContext();
    }

    /**
     * The context passed by the first caller decides which application context is stored; later
     * contexts are ignored.
     */
    public static ProductReporter getInstance(Context context) {
        if (instance == null) {
            synchronized (ProductReporter.class) {
                if (instance == null) {
                    instance = new ProductReporter(context);
                }
            }
        }
        return instance;
    }

    public void sendReport() {
        try {
            // The URL is built from decoded separators: resolved base, encrypted device id, then
            // product id, in that order.
            String url = ApiUrlProvider.resolveUrl(StringDecoder.decode("")) +
                    StringDecoder.decode("") + AesCipher2.getInstance().encrypt(AppParams.getDeviceId(appContext),
                    StringDecoder.decode(""))
                    + StringDecoder.decode("") + AppConfigHolder.getInstance().getConfig().getPrdId();
            HttpRequestBuilder.create(url).execute(new IResponse<Object>() {
                @Override
                public void onFailure(String errCode, String errMsg) {
                    Logger.info(StringDecoder.decode("") + errCode + StringDecoder.decode("") + errMsg);
                }

                @Override
                public void onSuccess(Object data) {
                    Logger.info(StringDecoder.decode(""));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
