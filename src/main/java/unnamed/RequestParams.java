/*
 * The device parameters the scene SDK sends with its requests (SdkFacade.getRequestParams).
 */
package unnamed;

public class RequestParams {
    private final String oaid;
    private final String cdid;
    private final String deviceToken;

    public RequestParams(String oaid, String cdid, String deviceToken) {
        this.oaid = oaid;
        this.cdid = cdid;
        this.deviceToken = deviceToken;
    }

    public String getOaid() {
        return oaid;
    }

    public String getCdid() {
        return cdid;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    /** Whether the SDK falls back to refreshing its ids: the stand-in SDK does not. */
    public boolean fallbackRefreshEnabled() {
        return false;
    }
}
