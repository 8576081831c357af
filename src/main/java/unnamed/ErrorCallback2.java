package unnamed;

public interface ErrorCallback2 {
    void onError(Throwable e, ErrorContext errorContext);
}
