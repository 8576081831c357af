/*
 * Callback that sets up a RefreshLayout with a Context.
 */
package unnamed;

import android.content.Context;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import androidx.annotation.NonNull;

public interface ContextInitializer{
    void initialize(@NonNull Context context, @NonNull RefreshLayout layout);
}
