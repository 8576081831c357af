/*
 * The answer of RemoteStringCache.fetchValue: whether a value was found, and the value.
 */
package unnamed;

public interface ResultCallback5 {
    void onResult(boolean isValid, String value);
}
