package unnamed;

/** The data provider the SDK config holds (AdConfig2.withDataProvider); nothing calls into it. */
public interface DataProvider {
}
