package unnamed;

import android.app.Application;

public class HttpRequestBuilder {

  private HttpRequestBuilder() {
  }

  private static ValueLookup createRegistry() {
    return new ApiRequest4();
  }

  public static RequestBuilder findRoute(String adSceneName) {
    ValueLookup registry = createRegistry();
    return registry.find(adSceneName);
  }

  /**
   * Initializes the {@link HttpManager} with the application and returns a new builder.
   *
   * @param context the application.
   */
  public static RouteRequest.RouteRequestBuilder init(Application context) {
    HttpManager.getInstance().init(context);
    return new RouteRequest.RouteRequestBuilder();
  }

  public static RequestBuilder getRoute(String adSceneName) {
    ValueLookup registry = createRegistry();
    return registry.get(adSceneName);
  }

}
