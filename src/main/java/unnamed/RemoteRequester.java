package unnamed;

import android.content.Context;

import com.telravik.tool.network.response.IResponse;

public class RemoteRequester {

    public RemoteRequester(Context context) {
    }

    public void requestData(IResponse iResponse) {
        String decrypt = StringDecoder.decrypt("");
        HttpRequestBuilder builder = HttpRequestBuilder.getRoute(ApiUrlProvider.getApiUrl(decrypt));
        builder.request(iResponse);
    }

    public void requestLongData(IResponse<Long> iResponse) {
        String decrypt = StringDecoder.decrypt("");
        HttpRequestBuilder builder = HttpRequestBuilder.getRoute(ApiUrlProvider.getApiUrl(decrypt));
        builder.request(iResponse);
    }
}
