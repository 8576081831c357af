package unnamed;

/**
 * An ad source of the ad engine (one ad network's adapter config). ThirdAdLoaderFactory makes the
 * network sources (GDTSource, ...) by class name; each reports its network's source type.
 */
public class AdRequest {
    protected String sourceType;
    protected String versionName;

    public AdRequest() {
    }

    public String getSourceType() {
        return sourceType;
    }

    /** The network the source really loads from (the same as its source type). */
    public String getRealSourceType() {
        return sourceType;
    }

    public String getVersionName() {
        return versionName;
    }
}
