package unnamed;

import androidx.annotation.NonNull;

public interface Callback3 {
    void onResult(@NonNull RefreshLayout refreshLayout);
}
