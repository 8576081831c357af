package unnamed;

/** The attribution part of a login/config response (LoginResponse.pageInfo): whether the install is attributed, and when. */
public class AttributionData {
    public boolean attributed;
    public long timestamp;
}
