/*
 * Adds outer margins around a GridLayoutManager grid as item offsets. Each call clears the item's
 * rect, then uses the span index and span size to find items on the first or last span. It uses
 * the span groups of the item and of the adapter's last item to find the first or last row or
 * column. Vertical grids get marginTop on the first row and marginBottom on the last, swapped
 * under reverseLayout; horizontal grids also split spacingHorizontal between neighbouring columns.
 */
package com.galrotro.android.ui.adapter.recycler

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration : RecyclerView.ItemDecoration() {
    var marginTop = 0
    var marginBottom = 0
    var marginLeft = 0
    var marginRight = 0

    /**
     * Space between neighbouring items of a horizontal grid, split evenly between their facing
     * sides.
     */
    var spacingHorizontal = 0

    override fun getItemOffsets(rect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (view.visibility == View.GONE) {
            return
        }

        val layoutManager = parent.layoutManager //get parent recyclerview layout manager
        parent.getChildViewHolder(view) //get child viewholder

        // we currently only support GridLayoutManager
        if (layoutManager !is GridLayoutManager) {
            return
        }

        if (view.layoutParams !is GridLayoutManager.LayoutParams) {
            return
        }
        val params = view.layoutParams as GridLayoutManager.LayoutParams

        val gridLayoutManager = layoutManager
        val orientation = gridLayoutManager.orientation
        val spanSizeLookup = gridLayoutManager.spanSizeLookup
        if (orientation == RecyclerView.VERTICAL) {
            val itemPosition = parent.getChildAdapterPosition(view)
            val spanCount = gridLayoutManager.spanCount
            val group = spanSizeLookup.getSpanGroupIndex(itemPosition, spanCount)

            val adapter = parent.adapter
            if (adapter == null) {
                throw IllegalStateException("RecyclerView must have an adapter")
            }
            // Kotlin turns this into Rect.set(0, 0, 0, 0), clearing all four offsets before the
            // conditional ones below.
            rect[0, 0, 0] = 0

            // The rect was just cleared, so these two checks keep both side offsets at zero, and
            // vertical grids get only top and bottom margins.
            if (params.spanIndex == 0) {
                if ((parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) xor gridLayoutManager.reverseLayout) {
                    rect.right = 0
                } else {
                    rect.left = 0
                }
            }
            // True when the item's last span is the grid's last span, e.g. spanIndex 2 and
            // spanSize 2 with spanCount 4 gives 3.
            if (params.spanIndex + params.spanSize - 1 == spanCount - 1) {
                if ((parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) xor gridLayoutManager.reverseLayout) {
                    rect.left = 0
                } else {
                    rect.right = 0
                }
            }

            // Group 0 is the first row; reverseLayout draws it at the bottom, so it gets
            // marginBottom there.
            if (group == 0) {
                if (gridLayoutManager.reverseLayout) {
                    rect.bottom = marginBottom
                } else {
                    rect.top = marginTop
                }
            }
            // The row holding the adapter's last item is the last row; a single-row grid matches
            // both checks and gets both margins.
            if (spanSizeLookup.getSpanGroupIndex(
                    adapter.itemCount - 1,
                    spanCount
                ) == group
            ) {
                if (gridLayoutManager.reverseLayout) {
                    rect.top = marginTop
                } else {
                    rect.bottom = marginBottom
                }
            }
        } else {
            val itemPosition = parent.getChildAdapterPosition(view)
            val spanCount = gridLayoutManager.spanCount

            val group = spanSizeLookup.getSpanGroupIndex(itemPosition, spanCount)

            val adapter = parent.adapter
            if (adapter == null) {
                throw IllegalStateException("RecyclerView must have an adapter")
            }
            rect[0, 0, 0] = 0

            // In horizontal grids spans run top to bottom, reversed or not. The first span gets
            // marginTop and the last gets marginBottom.
            if (params.spanIndex == 0) {
                rect.top = marginTop
            }
            if (params.spanIndex + params.spanSize - 1 == spanCount - 1) {
                rect.bottom = marginBottom
            }

            // Half the spacing goes on each side, with the odd pixel on the right:
            // spacingHorizontal 5 gives left 2 and right 3, so neighbours end up 5 apart.
            rect.left = spacingHorizontal / 2
            rect.right = spacingHorizontal - spacingHorizontal / 2

            // Group 0 is the first column. Its outer edge is on the left unless RTL or
            // reverseLayout, but not both, flips it, and that side gets the outer margin in place
            // of half spacing.
            if (group == 0) {
                if (!((parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) xor gridLayoutManager.reverseLayout)) {
                    rect.left = marginLeft
                } else {
                    rect.right = marginRight
                }
            }
            if (spanSizeLookup.getSpanGroupIndex(
                    adapter.itemCount - 1,
                    spanCount
                ) == group
            ) {
                if ((parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) xor gridLayoutManager.reverseLayout) {
                    rect.left = marginLeft
                } else {
                    rect.right = marginRight
                }
            }
        }
    }

    class Builder {
        val decoration: GridSpacingItemDecoration = GridSpacingItemDecoration()
    }
}
