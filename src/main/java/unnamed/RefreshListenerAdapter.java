package unnamed;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public class RefreshListenerAdapter implements WidgetLayoutListener {

    @Override
    public void onItemSelected(LoadMoreView loadMoreView, boolean selected) {

    }

    @Override
    public void onGroupSelected(SharedLoader sharedLoader, boolean selected) {

    }

    @Override
    public void onItemMoved(LoadMoreView loadMoreView, int fromIndex, int toIndex) {

    }

    @Override
    public void onGroupPositionChanged(SharedLoader sharedLoader, int fromIndex, int toIndex) {

    }

    @Override
    public void onItemScrolled(LoadMoreView loadMoreView, boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onGroupScrolled(SharedLoader sharedLoader, boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onItemSizeChanged(LoadMoreView loadMoreView, int width, int height) {

    }

    @Override
    public void onGroupSizeChanged(SharedLoader sharedLoader, int width, int height) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }
}
