package com.galrotro.android.ui.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class SimpleHorizontalSpaceDividerDecoration extends RecyclerView.ItemDecoration {

    private int divider;

    /**
     * Simple horizontal divider
     * @param divider The pixel width of the divider, divided by 2 though because each elements adds twice the amount.
     */
    public SimpleHorizontalSpaceDividerDecoration(int divider) {
        this.divider = divider;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Each item adds divider on both sides, so neighbours sit 2*divider apart while the two
        // outer ends get only divider.
        outRect.left = divider;
        outRect.right = divider;
    }
}
