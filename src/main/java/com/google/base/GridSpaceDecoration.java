package com.google.base;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing for a grid of spanCount columns: space between columns, edge at the left and right
 * of the grid, and rowSpace below each row.
 */
public class GridSpaceDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int space;
    private final int edge;
    private final int rowSpace;

    public GridSpaceDecoration(int spanCount, int space, int edge, int rowSpace) {
        this.spanCount = spanCount;
        this.space = space;
        this.edge = edge;
        this.rowSpace = rowSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % spanCount;
        // Every cell gives up the same width: the two edges and the spaces between columns are
        // shared out over the columns.
        int total = edge * 2 + space * (spanCount - 1);
        int perCell = total / spanCount;
        outRect.left = edge + column * (space - perCell);
        outRect.right = perCell - outRect.left;
        outRect.bottom = rowSpace;
    }
}
