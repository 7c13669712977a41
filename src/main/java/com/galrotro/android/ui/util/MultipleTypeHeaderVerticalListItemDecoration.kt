/*
 * Draws a divider drawable above RecyclerView items that start a list in a multi-list adapter.
 * getItemOffsets reserves room above each qualifying child and onDrawOver paints into it; both ask
 * shouldDraw, so reserved space and drawn dividers pick the same positions.
 */
package com.galrotro.android.ui.util

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.galrotro.android.adapters.recycler.holder.MultipleTypeHeaderRecyclerAdapter

class MultipleTypeHeaderVerticalListItemDecoration(
    val adapter: MultipleTypeHeaderRecyclerAdapter<*>,
    val drawable: Drawable,
    val boundsPadding: Rect
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (shouldDraw(position)) {
            // Reserves the drawable's height plus top and bottom padding; left and right padding
            // only inset the drawn bounds.
            outRect.top = drawable.intrinsicHeight + boundsPadding.top + boundsPadding.bottom
        }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (shouldDraw(position)) {
                val layoutManager = parent.layoutManager
                if (layoutManager != null) {
                    // Adding translation keeps the divider with a child that is offset, as during
                    // item animations.
                    val top =
                        (layoutManager.getDecoratedTop(child) + ViewCompat.getTranslationY(child)).toInt()

                    val left =
                        (layoutManager.getDecoratedLeft(child) + ViewCompat.getTranslationX(child)).toInt()
                    val right =
                        (layoutManager.getDecoratedRight(child) + ViewCompat.getTranslationX(child)).toInt()
                    // The top edge sits below the decorated top by the top padding,
                    // inside the space reserved by getItemOffsets.
                    drawable.setBounds(
                        left + boundsPadding.left,
                        top + boundsPadding.top,
                        right - boundsPadding.right,
                        top + boundsPadding.top + drawable.intrinsicHeight
                    )
                    drawable.draw(canvas)
                }
            }
        }
    }

    /**
     * We ignore draw divider if
     * 1. current position is `0`
     * 2. current position is an empty header
     * 3. previous position is an empty header
     */
    fun shouldDraw(position: Int): Boolean {
        // Position 0 and NO_POSITION (-1), which a detached or removed child reports, never get a
        // divider.
        if (position <= 0) {
            return false
        }

        var index = 0
        val myData = adapter.data
        for ((j, _) in adapter.data.withIndex()) {
            if (position == index) {
                val myIndex = adapter.getListIndexForPosition(position)
                // List 0 draws unconditionally; any other list draws only when it and the list
                // before it both hold items.
                return myIndex == 0 || (myData[myIndex - 1].size > 0 && myData[myIndex].size > 0)
            }
            // Each list spans its size plus two positions, so with sizes 3 and 2 the lists start
            // at 0 and 5, and only such start positions can draw.
            index += adapter.data[j].size + 2
        }
        // Positions inside a list, or past the last list, get no divider.
        return false
    }
}
