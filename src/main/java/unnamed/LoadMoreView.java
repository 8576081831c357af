package unnamed;

import androidx.annotation.RestrictTo;

public interface LoadMoreView extends RefreshKernel {

    /**
     * 设置无数据状态
     * @param noMoreData 是否无数据
     * @return 是否设置成功
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    boolean setNoMoreData(boolean noMoreData);

}
