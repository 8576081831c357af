package unnamed;

public interface ResultCallback2<T> {

    void onSuccess(T t);

    void onError(String message);
}
