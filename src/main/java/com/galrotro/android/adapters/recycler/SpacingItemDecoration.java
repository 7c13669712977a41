/*
 * Computes per-item offsets so items in a staggered grid, grid or linear layout get spacing
 * between them and around the outer edges. Views that are GONE or whose holder view type is in the
 * excluded list get no offset. Each branch picks two divisors, 1 and 2, swapped when the layout is
 * horizontal; in a vertical layout outer edges get the full spacing and inner edges half, so two
 * neighbouring halves add up to one full gap.
 */
package com.galrotro.android.adapters.recycler;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private static final String TAG = SpacingItemDecoration.class.getSimpleName();

    private int spacingHorizontal;
    private int spacingVertical;

    // List of item types to exclude spacing.
    private List<Integer> excludedViewTypes = new ArrayList<>();

    /**
     * Adjust spacing horizontally only; no vertical spacing is applied.
     */
    public SpacingItemDecoration(int paddingHorizontal) {
        this.spacingHorizontal = paddingHorizontal;
        this.spacingVertical = 0;
    }

    /**
     * Adjust spacing so there is equal padding between items, and around the first items and last items - horizontally and vertically.
     */
    public SpacingItemDecoration(int paddingBothDimensions, byte notUsedJustToSpecifyConstructor) {
        // The byte argument is never read; it only gives this overload a different signature from
        // the one-int constructor.
        this.spacingHorizontal = paddingBothDimensions;
        this.spacingVertical = paddingBothDimensions;
    }

    /**
     * Spacing between columns is defined by spacingHorizontal. Spacing between rows is defined by spacingVertical.
     *
     * @param viewTypesToExclude Pass an integer of view types to not apply any padding to.
     */
    public SpacingItemDecoration(int spacingHorizontal, int spacingVertical, Integer... viewTypesToExclude) {
        this.spacingHorizontal = spacingHorizontal;
        this.spacingVertical = spacingVertical;
        // Entries are matched against holder.getItemViewType(), so with a
        // MultiRecyclerAdapterAdapter they must be encoded types such as those from
        // getAdjustedItemViewTypeForAdapter.
        Collections.addAll(this.excludedViewTypes, viewTypesToExclude);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Returns before any offset is set, so a GONE view takes no extra space.
        if (view.getVisibility() == View.GONE) {
            return;
        }

        RecyclerView.LayoutManager manager = parent.getLayoutManager();

        if (!excludedViewTypes.isEmpty()) {
            RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
            if (holder != null && excludedViewTypes.contains(holder.getItemViewType())) {
                return;
            }
        }

        if (manager instanceof StaggeredGridLayoutManager) {
            int spans = ((StaggeredGridLayoutManager) manager).getSpanCount();
            if (!(view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams)) {
                return;
            }

            final int span = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();

            // Vertical layout: horizontalDivisor 1 applies the full spacing to outer edges and
            // verticalDivisor 2 halves inner edges; a horizontal layout swaps them.
            int horizontalDivisor = 1;
            int verticalDivisor = 2;
            if (((StaggeredGridLayoutManager) manager).getOrientation() == StaggeredGridLayoutManager.HORIZONTAL) {
                horizontalDivisor = 2;
                verticalDivisor = 1;
            }

            // A single column gets the outer value on both sides, the first span on the left, the
            // last span on the right, and middle spans the inner value on both sides.
            if (spans == 1) {
                outRect.left = spacingHorizontal / horizontalDivisor;
                outRect.right = spacingHorizontal / horizontalDivisor;
            } else if (span == 0) {
                outRect.left = spacingHorizontal / horizontalDivisor;
                outRect.right = spacingHorizontal / verticalDivisor;
            } else if (span == spans - 1) {
                outRect.left = spacingHorizontal / verticalDivisor;
                outRect.right = spacingHorizontal / horizontalDivisor;
            } else {
                outRect.left = spacingHorizontal / verticalDivisor;
                outRect.right = spacingHorizontal / verticalDivisor;
            }

            int position = parent.getChildAdapterPosition(view);

            // Positions below the span count are treated as the first row and get the outer value
            // on top.
            if (position < spans) {
                outRect.top = spacingVertical / horizontalDivisor;
                outRect.bottom = spacingVertical / verticalDivisor;
            } else {
                int offset;
                // Start of the last row: 10 items in 3 spans gives 9, and 9 items in 3 spans gives
                // 6; items from there on get the outer value at the bottom.
                if (manager.getItemCount() % spans == 0) {
                    offset = manager.getItemCount() - spans;
                } else {
                    offset = (manager.getItemCount() / spans) * spans;
                }

                if (position >= offset) {
                    outRect.top = spacingVertical / verticalDivisor;
                    outRect.bottom = spacingVertical / horizontalDivisor;
                } else {
                    outRect.top = spacingVertical / verticalDivisor;
                    outRect.bottom = spacingVertical / verticalDivisor;
                }
            }
        } else if (manager instanceof GridLayoutManager) {
            int spans = ((GridLayoutManager) manager).getSpanCount();
            GridLayoutManager.SpanSizeLookup lookup = ((GridLayoutManager) manager).getSpanSizeLookup();

            if (!(view.getLayoutParams() instanceof GridLayoutManager.LayoutParams)) {
                return;
            }

            int position = parent.getChildAdapterPosition(view);

            int horizontalDivisor = 1;
            int verticalDivisor = 2;
            if (((GridLayoutManager) manager).getOrientation() == GridLayoutManager.HORIZONTAL) {
                horizontalDivisor = 2;
                verticalDivisor = 1;
            }

            // An item spanning the whole width is treated like a single column and gets the outer
            // value on both sides.
            if (spans == 1 || lookup.getSpanSize(position) >= spans) {
                outRect.left = spacingHorizontal / horizontalDivisor;
                outRect.right = spacingHorizontal / horizontalDivisor;
            } else if (lookup.getSpanIndex(position, spans) == 0) {
                outRect.left = spacingHorizontal / horizontalDivisor;
                outRect.right = spacingHorizontal / verticalDivisor;
            } else if (lookup.getSpanIndex(position, spans) + lookup.getSpanSize(position) >= spans) {
                outRect.left = spacingHorizontal / verticalDivisor;
                outRect.right = spacingHorizontal / horizontalDivisor;
            } else {
                outRect.left = spacingHorizontal / verticalDivisor;
                outRect.right = spacingHorizontal / verticalDivisor;
            }

            // The span group index is the item's row, and it is compared with the row of the
            // adapter's last item to detect the final row.
            int groupId = lookup.getSpanGroupIndex(position, spans);
            if (groupId == 0) {
                outRect.top = spacingVertical / horizontalDivisor;
                outRect.bottom = spacingVertical / verticalDivisor;
            } else if (groupId == lookup.getSpanGroupIndex(parent.getAdapter().getItemCount() - 1, spans)) {
                outRect.top = spacingVertical / verticalDivisor;
                outRect.bottom = spacingVertical / horizontalDivisor;
            } else {
                outRect.top = spacingVertical / verticalDivisor;
                outRect.bottom = spacingVertical / verticalDivisor;
            }
        }
        else if (manager instanceof LinearLayoutManager) {
            int horizontalDivisor = 1;
            int verticalDivisor = 2;
            if (((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.HORIZONTAL) {
                horizontalDivisor = 2;
                verticalDivisor = 1;
            }

            // No first or last check is made here, so every item gets the same offsets, with the
            // inner value along the scroll axis and the outer value across it.
            outRect.top = spacingVertical / verticalDivisor;
            outRect.bottom = spacingVertical / verticalDivisor;
            outRect.right = spacingHorizontal / horizontalDivisor;
            outRect.left = spacingHorizontal/ horizontalDivisor;
        }
    }
}
