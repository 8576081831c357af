package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

public interface ListChangeListener<T> {

    void onCurrentListChanged(@NonNull List<T> previousList, @NonNull List<T> currentList);
}
