/*
 * Callbacks for swipeable RecyclerView items: swipe completion, custom drawing at the dX/dY
 * offsets, selection changes, and clearing an item once interaction ends.
 */
package unnamed;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

public interface TouchCallback {
    void onSwiped(RecyclerView.ViewHolder viewHolder, int direction);

    void onChildDraw(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive);

    void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState);

    void onItemClear(RecyclerView.ViewHolder viewHolder,int actionState);
}
