package unnamed;

import androidx.annotation.NonNull;

public  interface Publisher<V> {
    void subscribe(@NonNull ListChangeListener<V> listener);
}
