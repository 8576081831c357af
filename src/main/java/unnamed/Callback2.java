/*
 * Callback for an operation that ends in success, failure or cancellation.
 */
package unnamed;

public interface Callback2 {

    void onSuccess();

    void onFailure();

    void onCancel();
}
