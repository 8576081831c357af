/*
 * Declares a source of an ad's id and its metadata.
 */
package unnamed;

public interface AdInfoProvider {

    String getAdId();

    AdMetadata getAdMetadata();
}
