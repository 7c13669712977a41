/*
 * Spaces items evenly in a grid laid out by GridLayoutManager, which the cast requires. Edges at
 * the sides of the grid get twice the divider and inner edges get one divider. Two neighbours
 * therefore add up to the same gap as the outer margin.
 */
package com.galrotro.android.ui.util;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SimpleGridSpaceDividerDecoration extends RecyclerView.ItemDecoration {

    private int divider;

    /**
     * Simple grid divider
     * @param divider The pixel width of the divider, divided by 2 though because each elements adds twice the amount.
     */
    public SimpleGridSpaceDividerDecoration(int divider) {
        this.divider = divider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.SpanSizeLookup lookup = layoutManager.getSpanSizeLookup();
        int spanCount = layoutManager.getSpanCount();
        int adapterPosition = parent.getChildAdapterPosition(view);
        int spanIndex = lookup.getSpanIndex(adapterPosition, spanCount);

        if (spanIndex == 0) {
            outRect.left = divider*2;
        } else {
            outRect.left = divider;
        }
        // Example with divider 4 and 3 spans: an item at span index 2 with size 1 reaches the last
        // column, so its right offset is 8. Between columns the gap is 4 + 4 = 8.
        if (spanIndex + lookup.getSpanSize(adapterPosition) >= spanCount) {
            outRect.right = divider*2;
        } else {
            outRect.right = divider;
        }

        // Top and bottom get one divider each, so rows sit twice the divider apart.
        outRect.bottom = divider;
        outRect.top = divider;
    }
}
