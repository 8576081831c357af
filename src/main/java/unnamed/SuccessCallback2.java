package unnamed;

public interface SuccessCallback2<T> {
    void onSuccess(T response);
}
