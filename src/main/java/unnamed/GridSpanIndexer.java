package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 计算条目在网格中的 span 下标
 */
public interface GridSpanIndexer {
    int getSpanIndex(@NonNull GridLayoutManager layoutManager, int position, int spanCount);
}
