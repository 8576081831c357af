/*
 * Callback given a failed method's name and its cause.
 */
package unnamed;

/**
 * 失败回调
 */
public interface FailureCallback {
    void onFailure(String methodName, String cause);
}
