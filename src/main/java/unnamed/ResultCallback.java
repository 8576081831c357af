package unnamed;

/** Gets the result of a task (the downloaded file of {@link com.tools.base.utils.FileDownloadUtil}, null on failure). */
public interface ResultCallback<T> {
    void accept(T result);
}
