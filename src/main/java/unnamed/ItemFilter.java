package unnamed;

import androidx.annotation.NonNull;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 元素过滤器
 */
public interface ItemFilter {

    boolean accept(@NonNull RefreshLayout layout);
}
