/*
 * A web page's callback for a long call: progress data, then the result (WebJsBridge).
 */
package unnamed;

public interface ProgressCallback {
    void complete(String result);

    void setProgressData(String data);

    void complete();
}
