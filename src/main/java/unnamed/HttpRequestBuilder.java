package unnamed;

import android.app.Application;

public class HttpRequestBuilder {

  private HttpRequestBuilder() {
  }

  private static ApiRequest4 createRegistry() {
    return new ApiRequest4();
  }

  public static ApiRequest4 findRoute(String adSceneName) {
    ApiRequest4 registry = createRegistry();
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

  public static ApiRequest4 getRoute(String adSceneName) {
    ApiRequest4 registry = createRegistry();
    return registry.get(adSceneName);
  }

  /** A POST request to the url (same as {@link #findRoute}): the names most callers use. */
  public static ApiRequest4 post(String url) {
    return findRoute(url);
  }

  public static ApiRequest4 create(String url) {
    return findRoute(url);
  }

  /** A GET request to the url (same as {@link #getRoute}). */
  public static ApiRequest4 get(String url) {
    return getRoute(url);
  }

}
