/*
 * Turns two spacing values into item offsets for staggered grids, grids and linear lists, picking
 * the branch by layout manager type; any other layout manager leaves the rect untouched. In grids,
 * everyOther and restOfThem divide the spacing by orientation. In a vertical grid the outer edges
 * of edge lanes and edge rows get the full value and inner edges get half, so outer margins and
 * inner gaps both equal the spacing.
 */
package com.galrotro.android.ui.adapter.recycler

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Splits spacingHorizontal between lanes and spacingVertical between rows; without
 * spacingVertical every top and bottom offset is zero.
 */
class SpacingItemDecoration(
    val spacingHorizontal: Int,
    val spacingVertical: Int = 0,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(rect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (view.visibility == View.GONE) {
            return
        }

        val layoutManager = parent.layoutManager
        if (layoutManager is StaggeredGridLayoutManager) {
            val spanCount = layoutManager.spanCount
            val layoutParams =
                view.layoutParams as? StaggeredGridLayoutManager.LayoutParams ?: return  // skip this view if there are no params

            val lane = layoutParams.spanIndex
            // Vertical orientation gives everyOther 1 and restOfThem 2. With spacingHorizontal 16
            // and three lanes, lane 0 gets left 16 and right 8, the middle lane 8 and 8, and the
            // last lane 8 and 16.
            val everyOther = if (layoutManager.orientation == RecyclerView.HORIZONTAL) 2 else 1
            val restOfThem = if (layoutManager.orientation == RecyclerView.HORIZONTAL) 1 else 2

            if (spanCount == 1) {
                rect.right = spacingHorizontal / everyOther
                rect.left = rect.right
            } else if (lane == 0) {
                rect.left = spacingHorizontal / everyOther
                rect.right = spacingHorizontal / restOfThem
            } else if (lane == spanCount - 1) {
                rect.left = spacingHorizontal / restOfThem
                rect.right = spacingHorizontal / everyOther
            } else {
                rect.right = spacingHorizontal / restOfThem
                rect.left = rect.right
            }

            val position = parent.getChildAdapterPosition(view)
            // Rows are inferred from adapter positions, not from where the staggered layout places
            // items, so the first spanCount positions count as the top row.
            if (position < spanCount) { //top edge
                rect.top = spacingVertical / everyOther
                rect.bottom = spacingVertical / restOfThem
            } else {
                // Start index of the last row: 10 items in 3 lanes gives 10 / 3 * 3 = 9, so only
                // position 9; 9 items gives 9 - 3 = 6, so positions 6 to 8.
                val itemCount = if (layoutManager.itemCount % spanCount == 0) layoutManager.itemCount - spanCount
                else layoutManager.itemCount / spanCount * spanCount
                if (position >= itemCount) {
                    rect.top = spacingVertical / restOfThem
                    rect.bottom = spacingVertical / everyOther
                } else {
                    rect.bottom = spacingVertical / restOfThem
                    rect.top = rect.bottom
                }
            }
        } else {
            if (layoutManager is GridLayoutManager) {
                val spanCount = layoutManager.spanCount
                val spanSizeLookup = layoutManager.spanSizeLookup
                val position = parent.getChildAdapterPosition(view)

                // Views without grid layout params, or with no adapter position (NO_POSITION is
                // -1), get no offsets.
                if (view.layoutParams !is GridLayoutManager.LayoutParams || position < 0) {
                    return
                }

                val everyOther = if (layoutManager.orientation == RecyclerView.HORIZONTAL) 2 else 1
                val restOfThem = if (layoutManager.orientation == RecyclerView.HORIZONTAL) 1 else 2


                // A single-lane grid, or an item spanning all lanes, is both the first and the
                // last lane, so both of its sides get the outer value.
                if (spanCount == 1 || spanSizeLookup.getSpanSize(position) >= spanCount) {
                    rect.right = spacingHorizontal / everyOther
                    rect.left = rect.right
                } else {
                    val lane = spanSizeLookup.getSpanIndex(position, spanCount)
                    if (lane == 0) {
                        rect.left = spacingHorizontal / everyOther
                        rect.right = spacingHorizontal / restOfThem
                    } else if (lane + spanSizeLookup.getSpanSize(position) >= spanCount) {
                        // An item whose spans reach the last lane counts as the last lane, e.g.
                        // spanIndex 2 with spanSize 2 in 4 spans.
                        rect.left = spacingHorizontal / restOfThem
                        rect.right = spacingHorizontal / everyOther
                    } else {
                        rect.right = spacingHorizontal / restOfThem
                        rect.left = rect.right
                    }
                }

                val spanGroupIndex =
                    spanSizeLookup.getSpanGroupIndex(position, spanCount)

                val adapter = parent.adapter
                if (adapter == null) {
                    throw IllegalStateException("RecyclerView must have an adapter")
                }

                // Group 0 is checked first, so a grid with a single row takes only the top-edge
                // offsets.
                if (spanGroupIndex == 0) { //top edge
                    rect.top = spacingVertical / everyOther
                    rect.bottom = spacingVertical / restOfThem
                } else if (spanGroupIndex == spanSizeLookup.getSpanGroupIndex(
                        adapter.itemCount - 1,
                        spanCount
                    )
                ) {
                    rect.top = spacingVertical / restOfThem
                    rect.bottom = spacingVertical / everyOther
                } else {
                    rect.bottom = spacingVertical / restOfThem
                    rect.top = rect.bottom
                }
            } else if (layoutManager is LinearLayoutManager) {
                // Here the factors are swapped. A vertical list gets spacingVertical / 2 above and
                // below each item, so neighbours are spacingVertical apart, plus the full
                // spacingHorizontal on both sides; a horizontal list gets the reverse.
                val everyOther = if (layoutManager.orientation == RecyclerView.HORIZONTAL) 1 else 2
                val restOfThem = if (layoutManager.orientation == RecyclerView.HORIZONTAL) 2 else 1

                rect.bottom = spacingVertical / everyOther
                rect.top = rect.bottom

                rect.left = spacingHorizontal / restOfThem
                rect.right = rect.left
            }
        }
    }
}
