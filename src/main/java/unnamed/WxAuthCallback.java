/*
 * The WeChat sign-in result for a web page (WebJsBridge.callWxAuthorize): the SDK listener's
 * startWxLogin hands the result here and it goes back to the page.
 */
package unnamed;

public class WxAuthCallback {
    private final ProgressCallback callback;

    public WxAuthCallback(ProgressCallback callback) {
        this.callback = callback;
    }

    public void onResult(String result) {
        if (callback != null) {
            callback.complete(result);
        }
    }
}
