package unnamed;

import android.view.View;

import com.google.android.flexbox.FlexItem;

import java.util.ArrayList;
import java.util.List;

public class FlexLine {

    public float totalFlexGrow;

    public float totalFlexShrink;

    // Bounds of the views on this line including margins and decorations, grown by updateBounds
    public int top = Integer.MAX_VALUE;

    public int left = Integer.MAX_VALUE;

    public int right = Integer.MIN_VALUE;

    public int bottom = Integer.MIN_VALUE;


    public int mainSize;

    public int crossSize;

    public int firstIndex;

    public int lastIndex;

    public int itemCount;

    public List<Integer> indices = new ArrayList<>();

    public boolean lastLine;

    public int maxCrossSize;

    public int crossPadding;

    public int crossPaddingEnd;

    public int mainPadding;

    public boolean empty;


    public int getItemCount() {
        return itemCount;
    }

    public int getCrossSize() {
        return crossSize;
    }

    public int getMainSize() {
        return mainSize;
    }

    public int getMainSizeWithoutPadding() {
        return mainSize - mainPadding;
    }

    public float getTotalFlexGrow() {
        return totalFlexGrow;
    }

    public float getTotalFlexShrink() {
        return totalFlexShrink;
    }

    public int getLastIndex() {
        return lastIndex;
    }


    public void updateBounds(View view, int leftDecoration, int topDecoration, int rightDecoration, int bottomDecoration) {
        FlexItem flexItem = (FlexItem) view.getLayoutParams();
        left = Math.min(left, view.getLeft() - flexItem.getMarginLeft() - leftDecoration);
        top = Math.min(top, view.getTop() - flexItem.getMarginTop() - topDecoration);
        right = Math.max(right, view.getRight() + flexItem.getMarginRight() + rightDecoration);
        bottom = Math.max(bottom, view.getBottom() + flexItem.getMarginBottom() + bottomDecoration);
    }
}
