package unnamed;

/** The token provider the SDK config holds (AdConfig2.withTokenProvider/getTokenProvider); nothing calls into it. */
public interface TokenProvider<T> {
}
