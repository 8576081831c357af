/*
 * Callback that receives a non-null RefreshLayout from the smartrefresh library.
 */
package unnamed;

import androidx.annotation.NonNull;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface Callback3 {
    void onResult(@NonNull RefreshLayout refreshLayout);
}
