/*
 * Stand-in for DSBridge's CompletionHandler (wendu.dsbridge), which no registry here serves: how a
 * native method called from JavaScript hands back its result (complete) or interim data
 * (setProgressData).
 */
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void complete(T retValue);

    void complete();

    void setProgressData(T value);
}
