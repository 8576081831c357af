package unnamed;

import androidx.annotation.Nullable;

public interface AdCallback2 {
    void onResult(@Nullable LoadResult loadResult);
}
